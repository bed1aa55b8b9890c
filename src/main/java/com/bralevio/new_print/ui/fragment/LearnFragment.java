/*
 * Shows a home page with a row of category tabs and a content list beneath them. loadTopData
 * fetches the tab entries, rebuilds the tabs and then requests content for the first entry.
 * Selecting a tab requests content for that tab's entry, and loadBottomContent fills the list and
 * hides the loading view. The fragment stays on EventBus from initView until onDestroy so a
 * PopupTypeEvent reloads everything, and the retry button checks the network before reloading.
 */
package com.bralevio.new_print.ui.fragment;

import com.bralevio.new_print.bean.ContentDetailsBean;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.bralevio.new_print.bean.MainTypeBean;
import com.bralevio.new_print.bean.TopDataBean;
import com.bralevio.new_print.event.PopupTypeEvent;
import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.new_print.ui.activity.MainActivity;
import com.bralevio.new_print.ui.adapter.HomeContentAdapter;
import com.bralevio.new_print.ui.popup.MainTypePopup;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.FragmentLearnBinding;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.InternetCheckUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.bralevio.new_print.data.typecache.MainTypeCache;

public class LearnFragment extends BaseViewBindingFragment<FragmentLearnBinding> {

    public MainTypePopup typePopup;
    public HomeContentAdapter contentAdapter;
    /**
     * Holds the current tab entries in tab order; onTabSelected looks up an entry by tab position,
     * so this list must be replaced together with the tabs.
     */
    public List<TopDataBean> topDataList = new ArrayList<>();

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        //首页底部
        contentAdapter = new HomeContentAdapter();
        binding.rvContent.setAdapter(contentAdapter);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));

        typePopup = new MainTypePopup(getContext());
        binding.btType.setOnClickListener(view -> {
            showTypePopup(view);
        });
        binding.tlFl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //修改格式
                tabLayout(tab, true);

                // The loading view shown here is hidden by loadBottomContent when its request
                // succeeds or fails.
                showLoadView();
                loadBottomContent(topDataList.get(tab.getPosition()).getTopDataId() + "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabLayout(tab, false);
            }
        });
        binding.btZlk.setOnClickListener(view -> {
            openHomeTab(view);
        });
        binding.btnRetry.setOnClickListener(this::onRetryClick);
    }

    private void openHomeTab(View view) {
        ((MainActivity) getActivity()).selectTab(2);
    }

    @Override
    public void initData() {
        loadTopData();
    }

    public void loadTopData() {
        showLoadView();
        MyHttpRetrofit.getHomeTopData(new BaseObserver<PageResult<TopDataBean>>() {
            @Override
            public void onSuccess(PageResult t) {
                // On success with entries the loading view stays visible, because it is hidden
                // only when the content request for the first entry finishes.
                binding.contentView.setVisibility(View.VISIBLE);
                binding.defaultLayout.setVisibility(View.GONE);
                if (t.getList().isEmpty()) {
                    topDataList = t.getList();
                    binding.tlFl.removeAllTabs();
                    contentAdapter.setList(new ArrayList<>());
                    hideLoadView();
                    return;
                }
                // Looks through every cached grade list for the first entry's grade id and shows
                // the matching grade's name. This lookup and the later reads of index 0 need the
                // response to hold at least one entry.
                for (Object top : MainTypeCache.typeList) {
                    for (MainTypeBean.GradeTypeListDTO bean : ((MainTypeBean) top).getGradeTypeList()) {
                        if (bean.getGradeId().equals(((TopDataBean) t.getList().get(0)).getGradeId())) {
                            binding.tvType.setText(bean.getName());
                        }
                    }
                }
                // Assigned before the tabs are rebuilt so that any selection callback fired while
                // tabs are added indexes the new list.
                topDataList = t.getList();
                binding.tlFl.removeAllTabs();
                for (int i = 0; i < t.getList().size(); i++) {
                    TabLayout.Tab tab = binding.tlFl.newTab();
                    tab.setCustomView(R.layout.home_tab_layout);
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_fl);
                    textView.setText(((TopDataBean) t.getList().get(i)).getName());
                    binding.tlFl.addTab(tab);
                    // Only the first tab gets the selected style at build time; the rest get the
                    // unselected style.
                    if (i == 0) {
                        //默认样式
                        tabLayout(binding.tlFl.getTabAt(i), true);
                    } else {
                        tabLayout(binding.tlFl.getTabAt(i), false);
                    }
                }
                loadBottomContent(((TopDataBean) t.getList().get(0)).getTopDataId() + "");

            }

            @Override
            public void onFailure(int code, Throwable e) {
                // Failure swaps to the error layout that holds the retry button, and it hides the
                // loading view here because no content request follows.
                binding.contentView.setVisibility(View.GONE);
                binding.defaultLayout.setVisibility(View.VISIBLE);
                hideLoadView();
            }

            @Override
            public void onComplete(boolean success) {

            }
        });
    }

    /**
     * Replaces the whole list with the response rather than appending, so each tab shows only its
     * own content.
     */
    public void loadBottomContent(String topDataId) {
        MyHttpRetrofit.getHomeBottomData(topDataId, new BaseObserver<PageResult<ContentDetailsBean>>() {
            @Override
            public void onSuccess(PageResult t) {
                contentAdapter.setList(t.getList());

                hideLoadView();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                hideLoadView();
            }

            @Override
            public void onComplete(boolean success) {

            }
        });
    }

    private void showTypePopup(View view) {
        // The popup gets the cached type list each time it opens, so it shows whatever the cache
        // holds at that moment.
        typePopup.showList(MainTypeCache.typeList);
        typePopup.showPopupWindow();
    }

    /**
     * Expects a custom view inflated from home_tab_layout, as loadTopData sets up. An unselected
     * tab hides its image with INVISIBLE rather than GONE, so the image keeps its space and
     * switching tabs does not shift the layout.
     */
    private void tabLayout(TabLayout.Tab tab, boolean isSelect) {
        View customView = tab.getCustomView();
        TextView textView = customView.findViewById(R.id.tv_fl);
        ImageView imageView = customView.findViewById(R.id.iv_fl);
        if (isSelect) {
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.getPaint().setFakeBoldText(true);
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.getPaint().setFakeBoldText(false);
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the EventBus default thread mode, so it runs on whatever thread posted the event and
     * rebuilds the tabs from scratch.
     */
    @Subscribe
    public void getType(PopupTypeEvent popupTypeEvent) {
        loadTopData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    private void onRetryClick(View view) {
        // The callback keeps this fragment and calls loadTopData only when the check reports a
        // connection.
        InternetCheckUtil.checkInternet(new LearnFragmentRetryCallback(this));
    }
}
