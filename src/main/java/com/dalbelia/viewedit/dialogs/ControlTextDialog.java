/*
 * Shows a dialog fragment built around a ViewPager with a single page and a MagicIndicator tab
 * strip tied to that pager. The page is a ControlTextAttFragment that edits the TextView taken
 * from the given TextPropView. onCreateView inflates the layout and hands it to initViews, which
 * wires the clicks, builds the title and page lists and binds pager and indicator. Tapping the
 * parent view only dismisses, while the complete button dismisses and then tells the
 * DismissListener.
 */
package com.dalbelia.viewedit.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.viewedit.R;
import com.dalbelia.viewedit.fragments.ControlTextAttFragment;
import com.dalbelia.viewedit.widget.TextPropView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * describe: 控制文字界面
 */
public class ControlTextDialog extends BaseDialogFragment {
    /**
     * Source of the TextView handed to the attribute page; it is read once in initViews.
     */
    public TextPropView propView;
    /**
     * Notified only by onCompleteClick; it may be null.
     */
    public DismissListener listener;

    public ControlTextDialog() {
    }

    public ControlTextDialog(TextPropView propView,DismissListener listener) {
        this.listener=listener;
        this.propView=propView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system (rotation, process restore) without the text box it edits.
        if (propView == null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Runs on the freshly inflated view from onCreateView; the titles and fragments lists are
     * index-aligned, so the page at position i is labelled titles.get(i).
     */
    public final void initViews(View view) {
        view.findViewById(R.id.parent).setOnClickListener(v->onParentClick(v));
        MagicIndicator magicIndicatorText = view.findViewById(R.id.magicIndicatorText);
        final ViewPager viewPagerText = view.findViewById(R.id.viewPagerText);
        view.findViewById(R.id.tvBtnCompleteText).setOnClickListener(v->onCompleteClick(v));

        final List<String> titles = new ArrayList<>();
        titles.add("属性");

        final List<Fragment> fragments = new ArrayList<>();
        // The page instance is created here once and returned as-is by getItem, so the page edits
        // the same TextView the dialog was built with.
        fragments.add(new ControlTextAttFragment(propView.getTextView()));

        //viewPager设置数据
        viewPagerText.setOffscreenPageLimit(fragments.size());
        // The child fragment manager is used because the pages live inside this fragment's view
        // rather than the activity's.
        viewPagerText.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                LogUtils.showLog("加载Fragment "+position);
                return fragments.get(position);
            }
        });
        //初始化Tab
        final CommonNavigator commonNavigatorText = new CommonNavigator(getContext());
        commonNavigatorText.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setText(titles.get(index));
                // Tapping a tab moves the pager to that index; ViewPagerHelper.bind below carries
                // pager moves back to the strip.
                colorTransitionPagerTitleView.setOnClickListener(v -> selectPage(viewPagerText,index, v));
                return colorTransitionPagerTitleView;
            }

            private void selectPage(ViewPager viewPagerText,int index, View v) {
                viewPagerText.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.bgColor2));
                return indicator;
            }
        });

        magicIndicatorText.setNavigator(commonNavigatorText);
        // Binding forwards the pager's scroll and page-selection events to the indicator, so the
        // highlighted tab and line follow swipes as well as tab taps.
        ViewPagerHelper.bind(magicIndicatorText, viewPagerText);
    }

    /**
     * Closes without calling the listener, so changes already written to the TextView stay but the
     * caller is not told.
     */
    public final void onParentClick(View v) {
        dismiss();
    }
    //完成
    public final void onCompleteClick(View v) {
        // The dialog is dismissed before the listener runs, so listener code sees it already
        // closing.
        dismiss();
        if (listener != null) {
            listener.dismiss();
        }
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.dialog_controltext,container,false);
        initViews(view);
        return view;
    }

    public interface DismissListener{
        void dismiss();
    }
}
