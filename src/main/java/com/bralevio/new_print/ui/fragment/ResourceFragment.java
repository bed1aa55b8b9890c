/*
 * Shows the resource screen: a tab row of labels fetched for the current grade, with a list of
 * content items for the chosen label. initView wires the adapters, the grade popup, tab listeners
 * and the retry button, and pairs its EventBus.getDefault().register(this) call with unregister(this) in onDestroy. loadLabels
 * finds sceneId from the cached grade matching the stored "gradeId", fetches the labels, keeps
 * them in contentList and rebuilds the tabs. Selecting a tab passes that label's id to
 * loadContents, which fills the right list. A loading view is shown before a reload and hidden
 * when contents arrive or a request fails.
 */
package com.bralevio.new_print.ui.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.bralevio.new_print.bean.ContentDetailsBean;
import com.bralevio.new_print.bean.MainTypeBean;
import com.bralevio.new_print.event.PopupTypeEvent;
import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.new_print.ui.adapter.ResourceLeftAdapter;
import com.bralevio.new_print.ui.adapter.ResourceRightAdapter;
import com.bralevio.new_print.ui.popup.MainTypePopup;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.FragmentResourceBinding;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

import com.bralevio.new_print.data.typecache.MainTypeCache;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResourceFragment extends BaseViewBindingFragment<FragmentResourceBinding> {
    //学段
    public MainTypePopup typePopup;
    public ResourceLeftAdapter leftAdapter;
    public ResourceRightAdapter rightAdapter;

    /**
     * Starts empty and is overwritten only when a cached grade matches the stored gradeId, so an
     * unmatched grade reuses the previous scene.
     */
    public String sceneId = "";
    /**
     * Kept in tab order, so a tab's position indexes the label it shows; replaced on each
     * successful label fetch.
     */
    public List<ContentDetailsBean> contentList=new ArrayList<>();

    @Override
    public void initData() {
        // Chooses between the content area and the default placeholder from the network result,
        // without starting a request.
        InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
            @Override
            public void result(boolean aBoolean) {
                if (aBoolean) {
                    binding.contentView.setVisibility(View.VISIBLE);
                    binding.defaultLayout.setVisibility(View.GONE);
                } else {
                    binding.contentView.setVisibility(View.GONE);
                    binding.defaultLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        //左侧列表
        leftAdapter = new ResourceLeftAdapter();
        binding.rvLeft.setAdapter(leftAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvLeft.setLayoutManager(manager);
        //右侧列表
        rightAdapter = new ResourceRightAdapter();
        binding.rvRight.setAdapter(rightAdapter);
        binding.rvRight.setLayoutManager(new LinearLayoutManager(getContext()));
        //学段
        typePopup = new MainTypePopup(getContext());
        // The handler reads typePopup, so the popup has to be created before this listener is
        // attached.
        binding.btType.setOnClickListener(this::showTypePopup);
        //左侧列表点击
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the highlight changes and the loading view appears here; no request is
                // started.
                leftAdapter.setSelectedPosition(position);
                showLoadView();
            }
        });
        binding.tlFl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabUnselected(TabLayout.Tab tab) { updateTabStyle(ResourceFragment.this, tab, false); }
            @Override public void onTabReselected(TabLayout.Tab tab) { }
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes contentList, so this depends on contentList being
                // assigned before any tab is added.
                loadContents(contentList.get(tab.getPosition()).getId()+"" );
                updateTabStyle(ResourceFragment.this, tab,true);
            }

        });
        binding.btnRetry.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                    @Override
                    public void result(boolean aBoolean) {
                        if (aBoolean) {
                            if (leftAdapter != null) {
                                // Resets the left highlight to the first item before reloading,
                                // the same reset getType performs.
                                leftAdapter.setSelectedPosition(0);
                            }
                            loadLabels();
                        } else{
                            ToastUtil.showToast("无网络，请检查网络");
                        }
                    }
                });

            }
        });
    }


    @Subscribe
    public void getType(PopupTypeEvent event){
        if (leftAdapter!=null){
            leftAdapter.setSelectedPosition(0);
        }
        loadLabels();
    }

    private void showTypePopup(View v) {
        // The connectivity check runs first; TypePopupCallback opens the popup only when a
        // connection is reported.
        InternetCheckUtil.checkInternet(new TypePopupCallback(this));
    }

    /**
     * Expects the tab's custom view to be the item_resource_left layout set in loadLabels, since
     * it looks up R.id.tv_name inside it. Selected tabs get a purple fill with white text, and
     * unselected tabs get a white fill with grey text.
     */
    private void tabLayout(TabLayout.Tab tab, boolean isSelect) {
        // 获取自定义布局中的ShapeTextView
        View customView = tab.getCustomView();
        ShapeTextView shapeTextView = customView.findViewById(R.id.tv_name);
        if (isSelect) {
            shapeTextView.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#8757F2"))
            .intoBackground();
            shapeTextView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            shapeTextView.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .intoBackground();
            shapeTextView.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * A static entry point to the private tabLayout, called from the listener and observer classes
     * with the owning fragment passed in.
     */
    public static void updateTabStyle(ResourceFragment fragment, TabLayout.Tab tab, boolean isSelected) {
        fragment.tabLayout(tab, isSelected);
    }



    public void loadLabels(){
        showLoadView();
        // Scans every grade in every cached type; if several match, the last one's name and
        // sceneId are kept.
        for (MainTypeBean mainTypeBean: MainTypeCache.typeList){
            for (MainTypeBean.GradeTypeListDTO dto:mainTypeBean.getGradeTypeList()){
                if (dto.getGradeId().toString().equals(SharedPrefUtil.getString("gradeId"))){
                    binding.tvType.setText(dto.getName());
                    sceneId= dto.getSceneId()+"";
                }
            }
        }

        MyHttpRetrofit.getLeftLabel(sceneId, new BaseObserver<PageResult<ContentDetailsBean>>() {
            @Override
            public void onSuccess(PageResult<ContentDetailsBean> contentDetailsListBean) {
                binding.contentView.setVisibility(View.VISIBLE);
                binding.defaultLayout.setVisibility(View.GONE);
                // Assigned before the tabs are rebuilt because onTabSelected reads contentList by
                // tab position.
                contentList=contentDetailsListBean.getList();
                if (contentList.isEmpty()) {
                    binding.tlFl.removeAllTabs();
                    rightAdapter.setList(new ArrayList<>());
                    hideLoadView();
                    return;
                }
                // Loads the first label's contents right away; the loading view stays up until
                // loadContents hides it.
                loadContents(contentDetailsListBean.getList().get(0).getId()+"" );
                // 清空所有Tab
                binding.tlFl.removeAllTabs();

                for (int i = 0; i < contentDetailsListBean.getList().size(); i++) {
                    TabLayout.Tab tab = binding.tlFl.newTab();
                    // 设置自定义布局
                    tab.setCustomView(R.layout.item_resource_left);
                    // 获取自定义布局中的ShapeTextView并设置文本
                    ShapeTextView shapeTextView = tab.getCustomView().findViewById(R.id.tv_name);
                    shapeTextView.setText(contentDetailsListBean.getList().get(i).getName());
                    binding.tlFl.addTab(tab);
                    // 第一个Tab为选中样式，其余为未选中样式
                    if(i == 0) {
                        updateTabStyle(ResourceFragment.this, binding.tlFl.getTabAt(i), true);
                    }else {
                        updateTabStyle(ResourceFragment.this, binding.tlFl.getTabAt(i), false);
                    }
                }
            }

            @Override
            public void onComplete(boolean isSuccess) {}

            @Override
            public void onFailure(int code, Throwable throwable) {
                // On failure the placeholder replaces the content area, and the loading view is
                // hidden here because loadContents is never reached.
                binding.contentView.setVisibility(View.GONE);
                binding.defaultLayout.setVisibility(View.VISIBLE);
                hideLoadView();
            }
        });
    }

    /**
     * id is the label id as a string. On success the right adapter's whole list is replaced with
     * the page's items.
     */
    public void loadContents(String  id){
        MyHttpRetrofit.getDatabaseContents(id, new BaseObserver<PageResult<ContentDetailsBean>>() {
            @Override
            public void onSuccess(PageResult contentResultBeanPageResult) {
                rightAdapter.setList(contentResultBeanPageResult.getList());
                hideLoadView();
            }

            @Override
            public void onComplete(boolean isSuccess) {}

            @Override
            public void onFailure(int code, Throwable throwable) {
                // Checks the network again to choose the message: the request error when online, a
                // no-network notice otherwise.
                InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                    @Override
                    public void result(boolean aBoolean) {
                        if (aBoolean){
                            ToastUtil.showToast(throwable.getMessage());
                        }else {
                            ToastUtil.showToast("无网络，请检查网络");
                        }
                    }
                });

                // Runs straight away, without waiting for the asynchronous network check, so the
                // loading view closes whichever message follows.
                hideLoadView();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the q(this) call made at the start of initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
