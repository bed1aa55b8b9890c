/*
 * Shows a four-column grid of saved web shortcuts plus a URL field, and opens PrintHtml2Activity
 * with a typed address, with no address, or with a tapped shortcut's address. The shortcut list
 * lives in a WebCollectBean. It is read as JSON from SharedPrefUtil under "webCollect", or built
 * from built-in presets when nothing is stored. WebCollectAdapter binds each WebCollect and shows
 * or hides delete icons from the activity's manager flag. After each delete or add it writes the
 * whole bean back as JSON under the same key. The final list entry always acts as the add button,
 * so any list edit must keep it last.
 */
package com.bralevio.print.ui.html;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.bralevio.print.dialog.AddWebCollectDialog;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PrintHtmlActivity extends BaseActivity {


    /**
     * Passed to PrintHtml2Activity.startAnimation together with the address when the input button
     * or a shortcut is tapped.
     */
    private ImageView imgSousuo;
    private WebCollectBean webCollectBean;
    /**
     * Manager mode: when true, convert shows the delete icon on every cell except the last; the
     * adapter reads it through isManagerMode.
     */
    private boolean isManager = false;
    private WebCollectAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.act_print_html_sc;
    }

    @Override
    public void init() {
        setStatusBarColor(getResources().getColor(R.color.color_f6f7f8));
        setStatusBarTextColor(true);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("网页打印");

        View btnBack = findViewById(R.id.back_bt);
        btnBack.setOnClickListener(v -> finish());

        EditText etUrl = findViewById(R.id.et_url);
        ShapeTextView mSubmitBt = findViewById(R.id.bt_submit);
        // The trimmed text is both checked and sent, so input of only spaces is rejected and
        // surrounding spaces never reach PrintHtml2Activity.
        mSubmitBt.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etUrl.getText().toString().trim())) {
                ToastUtil.showToast("请先输入网页地址");
                return;
            }
            PrintHtml2Activity.startAnimation(this, etUrl.getText().toString().trim());
        });


        ImageView imgBtnBack = findViewById(R.id.imgBtnBack);
        imgSousuo = findViewById(R.id.imgSousuo);
        TextView tvBtnInput = findViewById(R.id.tvBtnInput);
        TextView tvBtnManager = findViewById(R.id.tvBtnManager);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        imgBtnBack.setOnClickListener(v -> onBackPressed());

        tvBtnInput.setOnClickListener(v -> {
            // Passes a null address, unlike the submit button and the shortcut cells.
            PrintHtml2Activity.startAnimation(this, imgSousuo, null);
        });

        // Only flips the flag and the label; notifyDataSetChanged rebinds every cell so convert
        // re-reads the flag and shows or hides each delete icon.
        tvBtnManager.setOnClickListener(v -> {
            if (isManager) {
                isManager = false;
                tvBtnManager.setText("管理");
                adapter.notifyDataSetChanged();
            } else {
                isManager = true;
                tvBtnManager.setText("取消");
                adapter.notifyDataSetChanged();
            }
        });


        // An empty or missing string means nothing was stored yet; the presets are then built in
        // memory and are first written only after a delete or add.
        String webCollectStr = SharedPrefUtil.getString("webCollect");
        if (TextUtils.isEmpty(webCollectStr)) {
            webCollectBean = new WebCollectBean();
            webCollectBean.init();
        } else {
            webCollectBean = GsonUtils.fromJson(webCollectStr, WebCollectBean.class);
            webCollectBean.refreshIcons();
        }

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter is handed the bean's own list, and every save serializes the bean rather
        // than the adapter.
        adapter = new WebCollectAdapter(webCollectBean.getWebCollectList());
        recyclerView.setAdapter(adapter);
    }


    public class WebCollectAdapter extends BaseQuickAdapter<WebCollect, BaseViewHolder> {

        public WebCollectAdapter(@Nullable List<WebCollect> data) {
            super(R.layout.item_webcollect, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, WebCollect item) {
            ImageView imgIcon = helper.getView(R.id.imgIcon);
            ImageView imgDel = helper.getView(R.id.imgDel);
            TextView tvTitle = helper.getView(R.id.tvTitle);

            imgIcon.setImageResource(item.getResIcon());
            tvTitle.setText(item.getTitle());
            // The last item is the "add" entry and can never be deleted
            if (isManagerMode(PrintHtmlActivity.this) && helper.getAdapterPosition() != getData().size() - 1) {
                imgDel.setVisibility(View.VISIBLE);
            } else {
                imgDel.setVisibility(View.GONE);
            }

            imgDel.setOnClickListener(v -> {
                // WebCollect does not override equals, so this removes this exact object; two
                // shortcuts with the same title and URL are still removed one at a time.
                getData().remove(item);
                notifyDataSetChanged();
                // Saving the bean after removing through getData() relies on getData() being the
                // same list the bean holds, as passed to the constructor.
                SharedPrefUtil.saveString("webCollect",GsonUtils.toJson(getWebCollectBean(PrintHtmlActivity.this)));
            });

            imgIcon.setOnClickListener(v -> {
                // The position is read at click time rather than at bind time, so the check uses
                // the current list size; only the last position opens the add dialog.
                if (helper.getAdapterPosition() == getData().size() - 1) {
                    new AddWebCollectDialog(PrintHtmlActivity.this.mContext, (title, url) -> {
                        // Example: with the six default entries, the new shortcut goes to index 5
                        // and the add entry moves to index 6.
                        getWebCollectBean(PrintHtmlActivity.this).addWeb(title, url);
                        notifyDataSetChanged();
                        SharedPrefUtil.saveString("webCollect",GsonUtils.toJson(getWebCollectBean(PrintHtmlActivity.this)));
                    }).show();
                } else {
                    // Sends the shortcut's URL, which getUrl turns into "" when it is null.
                    PrintHtml2Activity.startAnimation(PrintHtmlActivity.this, getImgSousuo(PrintHtmlActivity.this), item.getUrl());
                }
            });
        }
    }
    /**
     * Static accessors let the inner adapter read the activity's fields; each returns the field's
     * current value at call time.
     */
    public static PrintHtmlActivity.WebCollectBean getWebCollectBean(PrintHtmlActivity printHtmlActivity) {
        return printHtmlActivity.webCollectBean;
    }
    public static boolean isManagerMode(PrintHtmlActivity printHtmlActivity) {
        return printHtmlActivity.isManager;
    }
    public static ImageView getImgSousuo(PrintHtmlActivity printHtmlActivity) {
        return printHtmlActivity.imgSousuo;
    }
    public class WebCollectBean {
        private List<WebCollect> webCollectList;

        // Inserts before the trailing "add" entry
        public void addWeb(String title, String url) {
            webCollectList.add(webCollectList.size() - 1,new WebCollect(R.drawable.moreweb, title, url));
        }

        // Icon IDs in stored data can change between builds, so they are reassigned from each
        // entry's position and address after loading.
        private void refreshIcons() {
            List<WebCollect> list = getWebCollectList();
            for (int i = 0; i < list.size(); i++) {
                WebCollect web = list.get(i);
                web.resIcon = i == list.size() - 1 ? R.drawable.html_tianjiaweb : presetIcon(web.getUrl());
            }
        }

        private int presetIcon(String url) {
            switch (url) {
                case "www.baidu.com": return R.drawable.html_bd;
                case "www.weibo.com": return R.drawable.html_wb;
                case "www.zhihu.com": return R.drawable.html_zh;
                case "www.dxy.com": return R.drawable.html_dx;
                case "https://news.163.com": return R.drawable.html_wyy;
                default: return R.drawable.moreweb;
            }
        }

        /**
         * Creates the list on first access, so the preset path and JSON that lacks the list both
         * get an empty list instead of null.
         */
        public List<WebCollect> getWebCollectList() {
            if (webCollectList == null) {
                webCollectList = new ArrayList<>();
            }
            return webCollectList;
        }

        /**
         * Appends five preset shortcuts and then a blank-titled entry that the adapter treats as
         * the add button because it is last.
         */
        public void init() {
            List<WebCollect> webCollectList = getWebCollectList();
            webCollectList.add(new WebCollect(R.drawable.html_bd, "百度", "www.baidu.com"));
            webCollectList.add(new WebCollect(R.drawable.html_wb, "新浪微博", "www.weibo.com"));
            webCollectList.add(new WebCollect(R.drawable.html_zh, "知乎", "www.zhihu.com"));
            webCollectList.add(new WebCollect(R.drawable.html_dx, "丁香医生", "www.dxy.com"));
            webCollectList.add(new WebCollect(R.drawable.html_wyy, "网易新闻", "https://news.163.com"));
            webCollectList.add(new WebCollect(R.drawable.html_tianjiaweb, "", ""));
        }
    }


    public class WebCollect {
        private int resIcon;
        private String title;
        private String url;

        public WebCollect(int resIcon, String title, String url) {
            this.resIcon = resIcon;
            this.title = title;
            this.url = url;
        }

        public int getResIcon() {
            return resIcon;
        }

        /**
         * A null title or url comes back as "", so setText and the URL passed on never receive
         * null.
         */
        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }
    }

}
