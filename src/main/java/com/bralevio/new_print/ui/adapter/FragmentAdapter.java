/*
 * Feeds ViewPager2 pages from a caller-supplied list: the page count is its size, and position n
 * returns element n cast to Fragment.
 */
package com.bralevio.new_print.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Des : viewpager2中Fragment的适配器
 */
public class FragmentAdapter extends FragmentStateAdapter {

    public List fragments = new ArrayList<>();

    /**
     * fa : 管理fragment的activity
     * frags : fragment的list集合
     */
    public FragmentAdapter(FragmentActivity fa, List frags) {
        super(fa);
        // Keeps the caller's own list, replacing the initial empty one; every element must be a
        // Fragment.
        fragments = frags;
    }

    @Override
    public Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
