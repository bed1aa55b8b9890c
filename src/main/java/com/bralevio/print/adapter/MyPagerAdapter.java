/*
 * Serves a fixed list of fragments to a ViewPager by position, with optional page titles.
 */
package com.bralevio.print.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> titles;

    public MyPagerAdapter(FragmentManager fm,List<Fragment> fragments, List<String> title) {
        super(fm);
        this.mFragments = fragments;
        this.titles = title;
    }

    /**
     * Without titles the list stays null, and getPageTitle returns an empty string for every page.
     */
    public MyPagerAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // When titles are given, their indexes are expected to match the fragment list, since the
        // position is used directly.
        if (titles != null && titles.size() > 0) {
            return titles.get(position);
        } else {
            return "";
        }


    }
}
