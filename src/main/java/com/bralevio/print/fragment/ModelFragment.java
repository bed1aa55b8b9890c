/*
 * Builds a tabbed screen of material categories read from a bundled JSON asset. init parses
 * material/material.json into a MaterialBean. For each type it adds one custom-view tab and one
 * ModelMaterialFragment holding that type's content list, in the same order, so a tab's index
 * equals its page index. A FragmentPagerAdapter serves the page list, and two listeners keep
 * TabLayout and ViewPager selection in step in both directions. tabLayout restyles a tab's custom
 * view as selected or unselected whenever the selection changes.
 */
package com.bralevio.print.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bralevio.print.bean.MaterialBean;
import com.bralevio.print.ui.material.MaterialRecordActivity;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseFragment;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ModelFragment extends BaseFragment {
    @Override
    public int getContentView() {
        return R.layout.frag_tab3;
    }

    @Override
    public void init(View view) {
        view.findViewById(R.id.imgBtnBack).setOnClickListener(v -> mActivity.onBackPressed());
        view.findViewById(R.id.imgBtnRecord).setOnClickListener(v -> startActivity(new Intent(mContext, MaterialRecordActivity.class)));
        // The asset is parsed synchronously each time the view is built, and its type list decides
        // how many tabs and pages exist.
        MaterialBean bean = GsonUtils.fromJson(DownloadUtils.asset2String(mContext, "material/material.json"), MaterialBean.class);
        List<Fragment> fragmentList = new ArrayList<>();
        TabLayout tlFl = view.findViewById(R.id.tl_fl);
        ViewPager viewPager = view.findViewById(R.id.viewPager);

        for (int i = 0; i < bean.getTypeList().size(); i++) {
            TabLayout.Tab tab = tlFl.newTab();
            tab.setCustomView(R.layout.home_tab_layout);
            ((TextView) tab.getCustomView().findViewById(R.id.tv_fl)).setText(bean.getTypeList().get(i).getTitle());
            tlFl.addTab(tab);
            // The first added tab is selected automatically, but the selection listener is
            // attached only after this loop, so the first tab's selected style has to be applied
            // by hand here.
            if (i == 0)
                tabLayout(tlFl.getTabAt(i), true);
            else
                tabLayout(tlFl.getTabAt(i), false);
            ModelMaterialFragment mf=new ModelMaterialFragment(bean.getTypeList().get(i).getContentList());
            fragmentList.add(mf);
        }
        // Setting the limit to the page count keeps every category page alive, so switching tabs
        // never destroys and rebuilds a grid; with 4 types, all 4 fragments are kept.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // The child fragment manager makes the pages owned by this fragment rather than by the
        // host activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });

        tlFl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabLayout(tab, true);
                // This drives the pager from the tab. onPageSelected then calls selectTab on the
                // tab that is already selected, which lands in the empty onTabReselected, so the
                // round trip ends there.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabLayout(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This drives the tab from the pager, which covers swipes; the tab listener then
                // restyles the old and new tabs.
                tlFl.selectTab(tlFl.getTabAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Applies one of two looks. Selected gets dark 18sp fake-bold text and a visible indicator
     * image. Unselected gets grey 14sp normal text and an INVISIBLE indicator, which still keeps
     * its layout space.
     */
    private void tabLayout(TabLayout.Tab tab, boolean is) {
        TextView tvTab = tab.getCustomView().findViewById(R.id.tv_fl);
        ImageView ivTab = tab.getCustomView().findViewById(R.id.iv_fl);
        if (is) {
            tvTab.setTextColor(Color.parseColor("#222222"));
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            tvTab.getPaint().setFakeBoldText(true);
            ivTab.setVisibility(View.VISIBLE);
        } else {
            tvTab.setTextColor(Color.parseColor("#999999"));
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            tvTab.getPaint().setFakeBoldText(false);
            ivTab.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void lazyLoad() {
    }

}
