/*
 * Shows a header with the icon and name of the first ContentDetailsBean decoded from the "data"
 * intent extra, and lists that item's getResourcesData below it using an adapter chosen by the
 * "tag" extra. Tag 15 adds a grade selector. Picking an entry in ContentTypePopup stores its type
 * in typeId and reloads the list through MyHttpRetrofit.getIocMoreData with the "id" extra. The
 * loading view is shown during that request and hidden on both success and failure.
 */
package com.bralevio.new_print.ui.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralevio.new_print.bean.ContentDetailsBean;
import com.bralevio.new_print.bean.ContentTypeBean;
import com.bralevio.new_print.bean.PopupTypeBean;
import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.new_print.ui.adapter.ContentType4Adapter;
import com.bralevio.new_print.ui.adapter.ContentType7Adapter;
import com.bralevio.new_print.ui.popup.ContentTypePopup;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ActivityContentType2Binding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ContentType2Activity extends BaseViewBindingActivity<ActivityContentType2Binding> {

    /**
     * This is assigned only in the tag 15 branch, which is also the only branch that sets up the
     * popup that can trigger loadContent.
     */
    public ContentType4Adapter  contentAdapter;
    @Override
    public void initData() {

        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        // The data is decoded once for every tag. All branches and the header below read element
        // 0, so the data extra must hold at least one item.
        List<ContentDetailsBean>gsonList = GsonUtils.fromJsonList(getIntent().getStringExtra("data"), ContentDetailsBean.class);
        if ("2".equals(getIntent().getStringExtra("tag"))) {
            BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> adapter = new ContentType7Adapter();
            binding.rvType.setAdapter(adapter);
            binding.rvType.setLayoutManager(new LinearLayoutManager(ContentType2Activity.this));
            binding.rvType.setPadding(0,LazyUtils.dp2px(mContext,20),0,LazyUtils.dp2px(mContext,20));
            // Only tag 2 adds vertical padding and a white background to the list.
            binding.rvType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            adapter.setList(gsonList.get(0).getResourcesData());
        }else if ("4".equals(getIntent().getStringExtra("tag"))) {
            BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> adapter = new ContentType4Adapter();
            binding.rvType.setAdapter(adapter);
            binding.rvType.setLayoutManager(new LinearLayoutManager(ContentType2Activity.this));
            adapter.setList(gsonList.get(0).getResourcesData());
        }else if ("11".equals(getIntent().getStringExtra("tag"))){
            BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> adapter = new ContentType4Adapter(getIntent().getStringExtra("tag"));
            binding.rvType.setAdapter(adapter);
            binding.rvType.setLayoutManager(new LinearLayoutManager(ContentType2Activity.this));
            adapter.setList(gsonList.get(0).getResourcesData());
        }else if ("13".equals(getIntent().getStringExtra("tag"))) {
            BaseQuickAdapter<ContentDetailsBean, BaseViewHolder> adapter = new ContentType4Adapter(getIntent().getStringExtra("tag"));
            binding.rvType.setAdapter(adapter);
            binding.rvType.setLayoutManager(new LinearLayoutManager(ContentType2Activity.this));
            adapter.setList(gsonList.get(0).getResourcesData());
        }else if ("15".equals(getIntent().getStringExtra("tag"))) {
            binding.llGrad.setVisibility(View.VISIBLE);
            ContentTypePopup contentTypePopup = new ContentTypePopup(ContentType2Activity.this) {
                @Override
                public void onTypeSelected(boolean aboutMe, int position) {
                    ContentType2Activity.this.binding.tvGrad.setText(((PopupTypeBean) buildTypeList().get(position)).getName());
                    typeId = ((PopupTypeBean) buildTypeList().get(position)).getType();
                    // typeId must be assigned before this call, because loadContent reads it when
                    // building the request.
                    refreshContent(ContentType2Activity.this);
                }
            };

            binding.llGrad.setOnClickListener(view ->{
                showGradePopup(contentTypePopup,view);
            });
            // On close, this restores the selector's unselected icon and dark text, undoing what
            // showGradePopup set.
            contentTypePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ContentType2Activity.this.binding.ivGrad.setImageResource(R.mipmap.sxwsz);
                    ContentType2Activity.this.binding.tvGrad.setTextColor(Color.parseColor("#222222"));
                }
            });
            contentAdapter = new ContentType4Adapter(getIntent().getStringExtra("tag"));
            binding.rvType.setAdapter(contentAdapter);
            binding.rvType.setLayoutManager(new LinearLayoutManager(ContentType2Activity.this));
            contentAdapter.setList(gsonList.get(0).getResourcesData());
        }
        // This runs for every tag, including unknown ones, so the header always needs element 0
        // even when no adapter was set.
        GlideUtils.load(ContentType2Activity.this,gsonList.get(0).getIcon(),binding.ivFm);
        binding.tvName.setText(gsonList.get(0).getName());
    }

    @Override
    public void initView() {
        binding.backBt.setOnClickListener(view -> {
            finish();
        });
    }


    /**
     * This is the grade type sent on reload. It stays 0 until the user picks an entry and is
     * passed to updateMode with true each time the popup opens.
     */
    public int typeId = 0;
    public final void showGradePopup(ContentTypePopup contentTypePopup, View view) {
        // The popup gets the current typeId before each show. The selector stays tinted with its
        // selected colour and icon until the dismiss listener resets them.
        contentTypePopup.updateMode(true, typeId);
        binding.tvGrad.setTextColor(Color.parseColor("#8757F2"));
        binding.ivGrad.setImageResource(R.mipmap.sxxz);
        contentTypePopup.showPopupWindow(binding.titleBg);
    }

    public static void refreshContent(ContentType2Activity activity) {
        activity.loadContent();
    }

    public final void loadContent() {
        showLoadView();
        // The request sends the "id" extra, the selected typeId and a fixed 0.
        MyHttpRetrofit.getIocMoreData(getIntent().getStringExtra("id"),typeId,0,new BaseObserver<ContentTypeBean>() {
            @Override
            public void onSuccess(ContentTypeBean baseEntity) {
                // getData is decoded as a list and, as in initData, only element 0's resources are
                // shown; an empty response clears the list.
                List<ContentDetailsBean>gsonList = GsonUtils.fromJsonList(baseEntity.getData(), ContentDetailsBean.class);
                contentAdapter.setList(gsonList.isEmpty() ? null : gsonList.get(0).getResourcesData());
                hideLoadView();
            }
            @Override
            public void onComplete(boolean isSuccess) {

            }
            @Override
            public void onFailure(int code, final Throwable throwable) {

                // If the connection check passes, the throwable's own message is shown; otherwise
                // a fixed no-network message is shown.
                InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                    @Override
                    public void result(boolean isInternetAvailable) {
                        if (isInternetAvailable) {
                            ToastUtil.showToast(throwable.getMessage());
                        } else {
                            ToastUtil.showToast("无网络，请检查网络");
                        }
                    }
                });
                hideLoadView();
            }
        });
    }

}
