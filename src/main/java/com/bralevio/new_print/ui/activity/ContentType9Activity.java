/*
 * Lists content items for the "9" or "12" tag passed in the intent. The first list is parsed from
 * the "data" extra without any request. A ContentTypePopup lets the user pick a grade, and also a
 * subject for tag 9, which updates `typeId` and `subTypeId` and reloads the list. The reload calls
 * `loadIocData` or `loadSearchData`, chosen by the "page" extra. Each loader replaces the whole
 * adapter list with the server's parsed data. Both toggle the loading view around the request.
 */
package com.bralevio.new_print.ui.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralevio.new_print.bean.ContentDetailsBean;
import com.bralevio.new_print.bean.ContentTypeBean;
import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.new_print.ui.adapter.ContentType7Adapter;
import com.bralevio.new_print.ui.popup.ContentTypePopup;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ActivityContentType9Binding;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * tag 9  || 12 的更多类型
 */
public class ContentType9Activity extends BaseViewBindingActivity<ActivityContentType9Binding> {
    /**
     * These filter ids are shared by the popup callbacks and both loaders. They start at 0, and
     * picking a grade resets `subTypeId` to 0.
     */
    public int typeId = 0;
    public int subTypeId = 0;
    /**
     * This field is assigned only for tag 9. Tag 12 keeps its popup in a local variable.
     */
    public ContentTypePopup popup;
    public ContentType7Adapter adapter;
    /**
     * Set from the "page" extra in `initData`, defaulting to true. It decides which endpoint each
     * filter change calls.
     */
    public boolean isPaged = true;


    /**
     * 分页数据
     */
    private void loadIocData() {
        // Both `onSuccess` and `onFailure` hide this loading view again.
        showLoadView();
        MyHttpRetrofit.getIocMoreData(getIntent().getStringExtra("id"), typeId, subTypeId, new BaseObserver<ContentTypeBean>() {
            @Override
            public void onSuccess(ContentTypeBean t) {
                // `getData()` is parsed as a JSON list, and `setList` replaces the shown items
                // rather than appending them.
                List<ContentDetailsBean> beans = GsonUtils.fromJsonList(t.getData(), ContentDetailsBean.class);
                adapter.setList(beans);
                hideLoadView();
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                // A connected device shows the error's message, and an offline one shows a
                // no-network toast. The loading view is hidden right away, without waiting for
                // this check.
                InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                    @Override
                    public void result(boolean b) {
                        if (b) {
                            ToastUtil.showToast(throwable.getMessage());
                        } else {
                            ToastUtil.showToast("无网络，请检查网络");
                        }
                    }
                });
                hideLoadView();
            }

            @Override
            public void onComplete(boolean result) {

            }
        });
    }

    /**
     * 非分页数据
     */
    public final void loadSearchData() {
        showLoadView();
        // Unlike `loadIocData`, this request also sends the "tag" extra. The success and failure
        // handling is the same.
        MyHttpRetrofit.searchResourcesDataDetails(getIntent().getStringExtra("id"), typeId, subTypeId, getIntent().getStringExtra("tag"), new BaseObserver<ContentTypeBean>() {
            @Override
            public void onSuccess(ContentTypeBean t) {
                List<ContentDetailsBean> beans = GsonUtils.fromJsonList(t.getData(), ContentDetailsBean.class);
                adapter.setList(beans);
                hideLoadView();
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                    @Override
                    public void result(boolean b) {
                        if (b) {
                            ToastUtil.showToast(throwable.getMessage());
                        } else {
                            ToastUtil.showToast("无网络，请检查网络");
                        }
                    }
                });
                hideLoadView();
            }

            @Override
            public void onComplete(boolean result) {

            }
        });
    }

    @Override
    public void initData() {
        // This is read before any popup exists, so every later selection sees the final value.
        isPaged = getIntent().getBooleanExtra("page", true);
        binding.top.tvTitle.setText(getIntent().getStringExtra("title"));
        if ("9".equals(getIntent().getStringExtra("tag"))) {
            popup = new ContentTypePopup(this) {
                @Override
                public void onTypeSelected(boolean isGrad, int id) {
                    if (isGrad) {
                        if (id == 0) {
                            ContentType9Activity.this.binding.tvName2.setText("学科");
                            subTypeId = 0;
                        } else {
                            ContentType9Activity.this.binding.tvName2.setText("学科");
                            subTypeId = 0;
                        }
                        ContentType9Activity.this.binding.tvName.setText(buildTypeList().get(id).getName());
                        typeId = buildTypeList().get(id).getType();
                    } else {
                        // In subject mode only `subTypeId` and its label change, and the current
                        // grade is kept.
                        ContentType9Activity.this.binding.tvName2.setText(buildTypeList().get(id).getName());
                        subTypeId = buildTypeList().get(id).getType();
                    }
                    // Every selection reloads the list with the updated ids.
                    if (isPaged) {
                        loadIocData();
                    } else {
                        loadSearchData();
                    }
                }
            };
            binding.tvName.setText("全部");
            binding.tvName2.setText("学科");
            // One popup serves both bars, so each click passes its mode and current id. It also
            // sets a fresh dismiss listener, so closing the popup restores only the bar that
            // opened it.
            binding.llGrad.setOnClickListener(v -> {
                popup.updateMode(true, typeId);
                popup.showPopupWindow(binding.llType);
                binding.llType.setBackgroundColor(Color.parseColor("#FFFFFF"));
                binding.tvName.setTextColor(Color.parseColor("#8757F2"));
                binding.ivType.setImageResource(R.mipmap.sxxz);
                popup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        binding.ivType.setImageResource(R.mipmap.sxwsz);
                        binding.llType.setBackgroundColor(Color.parseColor("#F6F7F8"));
                        binding.tvName.setTextColor(Color.parseColor("#222222"));
                    }
                });
            });
            // This mirrors the grade bar, passing `subTypeId` and restyling `tvName2` and
            // `ivType2`.
            binding.llSub.setOnClickListener(v -> {
                popup.updateMode(false, subTypeId);
                popup.showPopupWindow(binding.llType);
                binding.llType.setBackgroundColor(Color.parseColor("#FFFFFF"));
                binding.tvName2.setTextColor(Color.parseColor("#8757F2"));
                binding.ivType2.setImageResource(R.mipmap.sxxz);
                popup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        binding.ivType2.setImageResource(R.mipmap.sxwsz);
                        binding.llType.setBackgroundColor(Color.parseColor("#F6F7F8"));
                        binding.tvName2.setTextColor(Color.parseColor("#222222"));
                    }
                });
            });
            // The intent's data is shown at once, and base_kkry is the view for an empty list.
            List<ContentDetailsBean> beans = GsonUtils.fromJsonList(getIntent().getStringExtra("data"), ContentDetailsBean.class);
            adapter = new ContentType7Adapter();
            binding.rvType.setAdapter(adapter);
            binding.rvType.setLayoutManager(new LinearLayoutManager(this));
            // Adds 20dp of padding above and below the list.
            binding.rvType.setPadding(0, LazyUtils.dp2px(mContext, 20), 0, LazyUtils.dp2px(mContext, 20));
            adapter.setEmptyView(com.dalbelia.basemodule.R.layout.base_kkry);
            adapter.setList(beans);
        } else if ("12".equals(getIntent().getStringExtra("tag"))) {
            //有一级分类
            ContentTypePopup popup = new ContentTypePopup(this) {
                @Override
                public void onTypeSelected(boolean isGrad, int id) {
                    ContentType9Activity.this.binding.tvName.setText(buildTypeList().get(id).getName());
                    typeId = buildTypeList().get(id).getType();
                    subTypeId = 0;
                    if (isPaged) {
                        loadIocData();
                    } else {
                        loadSearchData();
                    }
                }
            };
            // With the subject bar gone, only the grade bar can open this popup.
            binding.llSub.setVisibility(View.GONE);
            binding.tvName.setText("全部");
            binding.llGrad.setOnClickListener(v -> {
                popup.updateMode(true, typeId);
                popup.showPopupWindow(binding.llType);
                binding.llType.setBackgroundColor(Color.parseColor("#FFFFFF"));
                binding.tvName.setTextColor(Color.parseColor("#8757F2"));
                binding.ivType.setImageResource(R.mipmap.sxxz);
                popup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        binding.ivType.setImageResource(R.mipmap.sxwsz);
                        binding.llType.setBackgroundColor(Color.parseColor("#F6F7F8"));
                        binding.tvName.setTextColor(Color.parseColor("#222222"));
                    }
                });
            });
            List<ContentDetailsBean> beans = GsonUtils.fromJsonList(getIntent().getStringExtra("data"), ContentDetailsBean.class);
            adapter = new ContentType7Adapter();
            binding.rvType.setAdapter(adapter);
            binding.rvType.setLayoutManager(new LinearLayoutManager(this));
            binding.rvType.setPadding(0, LazyUtils.dp2px(mContext, 20), 0, LazyUtils.dp2px(mContext, 20));
            adapter.setEmptyView(com.dalbelia.basemodule.R.layout.base_kkry);
            adapter.setList(beans);
        }
    }


    @Override
    public void initView() {
        // The back button closes this screen.
        binding.top.backBt.setOnClickListener(v -> finish());
    }
}
