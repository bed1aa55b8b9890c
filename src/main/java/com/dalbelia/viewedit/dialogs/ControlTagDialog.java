/*
 * Shows a paged sticker picker, reports the chosen sticker's drawable id to the TagSelectListener
 * given at construction, and then closes. A static TagCatalog is shared by every instance; the
 * static initializer fills it once with six named groups of eight drawables. bindViews turns each
 * group into a tab title and a ControlTagFragment, gives the fragments to a ViewPager and the
 * titles to a MagicIndicator navigator, so tab index and page index match. Tapping the outer
 * parent view closes the dialog without a choice.
 */
package com.dalbelia.viewedit.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.viewedit.R;
import com.dalbelia.viewedit.fragments.ControlTagFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 *  添加贴纸
 */
public class ControlTagDialog extends BaseDialogFragment {

    private TagSelectListener listener;

    /**
     * 贴纸分组
     */
    private static  class  TagGroup{

        private String name;
        private  List<Integer> icons;

        public TagGroup(String name, Integer... icon) {
            this.name = name;
            // Arrays.asList wraps the varargs array in a fixed-size list, so icons can be read or
            // replaced but not added or removed.
            this.icons = Arrays.asList(icon);
        }

        public String getName() {
            // A null name reads as an empty string, so a tab title is never null.
            return name == null?"":name;
        }

        public List<Integer> getIcons() {
            // An empty list is substituted here so callers can iterate without a null check.
            if (icons==null){
                icons=new ArrayList<>();
            }
            return icons;
        }
    }

    /**
     * 贴纸分类
     */
    private static class TagCatalog{
        private List<TagGroup> tags;

        public List<TagGroup> getTags() {
            // The list is created on first access, and the static initializer relies on this to
            // get a list to fill.
            if (tags==null){
                tags=new ArrayList<>();
            }
            return tags;
        }

    }



    /**
     * Shared by all dialogs and filled once when the class loads, so any change to it shows up in
     * every later dialog.
     */
    private static TagCatalog tagCatalog=new TagCatalog();
    static {
          // The order of the groups here is the order of the tabs in the picker.
          List<TagGroup> tags=tagCatalog.getTags();
          tags.add(new TagGroup("气泡",R.drawable.q1,R.drawable.q2,R.drawable.q3,R.drawable.q4,R.drawable.q5,R.drawable.q6,R.drawable.q7,R.drawable.q8));
          tags.add(new TagGroup("办公文具",R.drawable.bgwj1,R.drawable.bgwj2,R.drawable.bgwj3,R.drawable.bgwj4,R.drawable.bgwj5,R.drawable.bgwj6,R.drawable.bgwj7,R.drawable.bgwj8));
          tags.add(new TagGroup("交通工具",R.drawable.jtgj1,R.drawable.jtgj2,R.drawable.jtgj3,R.drawable.jtgj4,R.drawable.jtgj5,R.drawable.jtgj6,R.drawable.jtgj7,R.drawable.jtgj8));
          tags.add(new TagGroup("儿童用品",R.drawable.myyp1,R.drawable.myyp2,R.drawable.myyp3,R.drawable.myyp4,R.drawable.myyp5,R.drawable.myyp6,R.drawable.myyp7,R.drawable.myyp8));
          tags.add(new TagGroup("生活用品",R.drawable.shyp1,R.drawable.shyp2,R.drawable.shyp3,R.drawable.shyp4,R.drawable.shyp5,R.drawable.shyp6,R.drawable.shyp7,R.drawable.shyp8));
          tags.add(new TagGroup("装饰图标",R.drawable.zstb1,R.drawable.zstb2,R.drawable.zstb3,R.drawable.zstb4,R.drawable.zstb5,R.drawable.zstb6,R.drawable.zstb7,R.drawable.zstb8));

    }

    public ControlTagDialog(){
    }

    public ControlTagDialog(TagSelectListener listener){
        this.listener=listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system (rotation, process restore) without the listener to report to.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }


    public interface  TagSelectListener{
        void onSelected(Integer resId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.dialog_controltag,container,false);

        bindViews(view);

        return view;
    }

    private void bindViews(View view) {
        view.findViewById(R.id.parent).setOnClickListener(v->{closeDialog(v);
        });


        MagicIndicator magicIndicator = (MagicIndicator) view.findViewById(R.id.magicIndicator);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);

        List<String> titles=new ArrayList<>();
        List<Fragment> fragments=new ArrayList<>();

        // One title and one fragment are made per group, in catalog order, so titles.get(i) names
        // fragments.get(i).
        for (TagGroup tagGroup:ControlTagDialog.tagCatalog.getTags()){
            titles.add(tagGroup.getName());
            // Each fragment reports a tapped sticker back through onTagSelected.
            fragments.add(new ControlTagFragment(tagGroup.getIcons(),resId->{
                onTagSelected(resId);
            }));
        }

        // The offscreen limit equals the page count, so with six groups every page stays created
        // once loaded and swiping does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The pages are held by this dialog's child fragment manager, which ties them to the
        // dialog's own lifecycle.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                LogUtils.showLog("加载Fragment "+position);
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // getCount() gives the tab count, getTitleView() builds the title view for an index,
                // and getIndicator() builds the line indicator under the selected tab.
                return titles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView   colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to the same index.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.bgColor2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator,viewPager);
    }

    private void onTagSelected(Integer resId) {
        // The listener is called without a null check, so the constructor must receive one; the
        // dialog closes right after reporting.
        listener.onSelected(resId);
        dismiss();
    }

    private void closeDialog(View v) {
        dismiss();
    }






}
