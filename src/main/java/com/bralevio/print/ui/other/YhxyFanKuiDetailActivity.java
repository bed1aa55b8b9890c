/*
 * Collects a feedback form (device model, message, contact details and a feature-or-problem type)
 * and posts it as a form body over OkHttp. The submit button first checks connectivity. Then
 * submit() validates the fields into a FanKuiInfo and posts message 102 to mHandler, which calls
 * submitInfo(); that waits for the login gate before submitInfoReal() sends the request. The
 * network callbacks only post 200 or 404 back to mHandler, so dialogs and the loading view are
 * changed from the handler's queue. fanKuiInfo is the state shared between validation and sending,
 * and a retry from the failure dialog resends that same instance.
 */
package com.bralevio.print.ui.other;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevio.print.utils.JumpUtils;
import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.http.HttpUtil;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.ExitDialog;
import com.dalbelia.yhxy.R;
import com.dalbelia.yhxy.YhxyImgSelectAdapter;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class YhxyFanKuiDetailActivity extends BaseActivity {

    private YhxyImgSelectAdapter imgSelectAdapter;

    TextView featureTab;

    TextView problemTab;

    private RadioButton rBtn1;
    private EditText etXinHao;
    private EditText etMessage;
    private EditText etCall;
    private LinearLayout tell_layout;


    /**
     * Selected tab: true means feature suggestion, sent as type 1; false means problem report,
     * sent as type 2. Only the two tab click listeners change it; the radio group does not.
     */
    private boolean flag = true;

    /**
     * Replaced by each submit() call and read by submitInfoReal(); it stays null until the first
     * submit attempt.
     */
    private FanKuiInfo fanKuiInfo = null;

    /**
     * Checked at the top of handleMessage, so replies that arrive after the screen is gone or
     * finishing are dropped instead of opening dialogs.
     */
    private final WeakReference<Activity> weakReference = new WeakReference<>(this);
    // 100: image progress, 101: hide loading, 102: submit, 200: success, 404: network failure
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() == null || weakReference.get().isFinishing()) {
                return;
            }
            Activity activity = weakReference.get();
            switch (msg.what) {
                case 100:
                    // msg.obj is inserted into the progress text as the number of the image being
                    // processed.
                    showLoadView("正在处理第" + msg.obj + "张图片");
                    break;
                case 101:
                    hideLoadView();
                    break;
                case 102:
                    submitInfo();
                    break;
                case 200:
                    hideLoadView();
                    ExitDialog uploadDialog = new ExitDialog(activity);
                    uploadDialog.getTvMessage().setText("非常感谢您的支持，我们会尽快处理。");
                    uploadDialog.setConfirmBtnVisible(false);
                    uploadDialog.getTvBtnCancel().setText("确定");
                    // The single visible button closes both the dialog and the activity.
                    uploadDialog.getTvBtnCancel().setOnClickListener(v -> {
                        uploadDialog.dismiss();
                        finish();
                    });
                    uploadDialog.show();
                    break;
                case 404:
                    hideLoadView();
                    ExitDialog dialog = new ExitDialog(activity);
                    dialog.getTvMessage().setText("网络异常，是否重新提交？");
                    // The exit button abandons the feedback and leaves the screen. The confirm
                    // button below retries with the fanKuiInfo already built, without validating
                    // again.
                    dialog.getTvBtnExit().setOnClickListener(v -> {
                        dialog.dismiss();
                        finish();
                    });
                    dialog.getTvBtnCancel().setText("确定");
                    dialog.getTvBtnCancel().setOnClickListener(v -> {
                        dialog.dismiss();
                        submitInfo();
                    });
                    dialog.show();
                    break;

            }
        }
    };


    /**
     * Starts the screen with no extras; every field begins empty except the prefilled device
     * model.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, YhxyFanKuiDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.yhxy_act_detail;
    }

    @Override
    public void init() {
        findViewById(R.id.imgBtnBack).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tvTitle)).setText("反馈建议");
        TextView tvImgSelect = findViewById(R.id.tvImgSelect);
        TextView tvMessageLength = findViewById(R.id.tvMessageLength);
        rBtn1 = findViewById(R.id.rBtn1);


        etXinHao = findViewById(R.id.etXinHao);
        etMessage = findViewById(R.id.etMessage);
        etCall = findViewById(R.id.etCall);
        featureTab = findViewById(R.id.bt_gnjy);
        problemTab = findViewById(R.id.bt_wtfk);
        tell_layout = findViewById(R.id.tell_layout);
        TextView kf_tell = findViewById(R.id.txt_kefu_tell);
        // The phone row is shown only when a support number is configured. Tapping llCall passes
        // that same number to LazyUtils.cell.
        if (!TextUtils.isEmpty(BaseConstants.getKfTell())) {
            kf_tell.setText("电话客服："+BaseConstants.getKfTell());
            tell_layout.setVisibility(View.VISIBLE);
        }else {
            tell_layout.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.llCall).setOnClickListener(v -> {
            LazyUtils.cell(mContext, BaseConstants.getKfTell());
        });
        // Connectivity is checked before validation. When offline, only a toast appears and
        // nothing is validated or sent.
        findViewById(R.id.btnSubmit).setOnClickListener(v -> InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
            @Override
            public void result(boolean connect) {
                if (connect) {
                    submit();
                } else {
                    ToastUtil.showToast("无网络，请检查网络");
                }
            }
        }));


        RadioGroup group = findViewById(R.id.radioGroup);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rBtn1) {
                    etMessage.setHint("快把你想要的新功能大胆写出来吧，万一下次更新就实现了呢。");
                } else {
                    etMessage.setHint("为加快问题处理效率，请尽可能的详细描述您所发现的问题。");
                }
            }
        });
        // Checking rBtn1 here fires the listener above, so the feature hint is set at start,
        // matching flag's initial true.
        group.check(R.id.rBtn1);

        featureTab.setOnClickListener(v -> {
            flag = true;
            etMessage.setHint("快把你想要的新功能大胆写出来吧，万一下次更新就实现了呢。");
            featureTab.setBackgroundResource(R.drawable.yhxy_bg_lan_c4);
            featureTab.setTextColor(Color.parseColor("#FFFFFF"));
            problemTab.setBackgroundResource(R.drawable.yhxy_bg_white_c4);
            problemTab.setTextColor(Color.parseColor("#111111"));
        });
        problemTab.setOnClickListener(v -> {
            flag = false;
            etMessage.setHint("为加快问题处理效率，请尽可能的详细描述您所发现的问题。");
            featureTab.setBackgroundResource(R.drawable.yhxy_bg_white_c4);
            featureTab.setTextColor(Color.parseColor("#111111"));
            problemTab.setBackgroundResource(R.drawable.yhxy_bg_lan_c4);
            problemTab.setTextColor(Color.parseColor("#FFFFFF"));
        });

        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Shows the live character count against 500, e.g. 12 typed characters display as
                // (12/500).
                tvMessageLength.setText("(" + text.length() + "/500)");
            }
        });
        // Prefills the model field as brand, a space, then model. The user can still edit or clear
        // it.
        etXinHao.setText(android.os.Build.BRAND + " " + android.os.Build.MODEL);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter reports how many images are selected through this callback, which updates
        // the label as count/4.
        recyclerView.setAdapter(imgSelectAdapter = new YhxyImgSelectAdapter(this, count -> tvImgSelect.setText("上传图片 (" + count + "/4)")));
    }

    /**
     * Fields are checked in the order model, message, contact, each after trimming. The first
     * empty one shows a toast and stops, so nothing is sent and fanKuiInfo is left partly filled.
     */
    private void submit() {
        fanKuiInfo = new FanKuiInfo();
        String xinghao = etXinHao.getText().toString().trim();
        if (TextUtils.isEmpty(xinghao)) {
            ToastUtil.showToast("请输入您的手机型号");
            return;
        }
        fanKuiInfo.xinghao = xinghao;
        String message = etMessage.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            ToastUtil.showToast("请详细描述您要反馈的问题");
            return;
        }
        String call = etCall.getText().toString().trim();

        if (TextUtils.isEmpty(call)) {
            ToastUtil.showToast("请输入您的联系方式");
            return;
        }
        fanKuiInfo.message = message;
        fanKuiInfo.type = flag ? 1 : 2;
        fanKuiInfo.call = etCall.getText().toString();
        // Routes the send through mHandler's 102 case rather than calling submitInfo directly, so
        // it runs from the handler's queue.
        mHandler.sendEmptyMessage(102);
    }

    private void submitInfo() {
        // The send proceeds only inside the callback handed to JumpUtils.jumpNeedLogin. The userId
        // added later is read from the stored login info.
        JumpUtils.jumpNeedLogin(mActivity, () -> {
            submitInfoReal();
        });
    }
    private void submitInfoReal() {
        // The loading view stays up until a 200 or 404 message hides it.
        showLoadView("正在提交反馈信息");
        FormBody formBody = new FormBody.Builder()
                .add("versionCode", LazyUtils.getAppVersionCode(mContext)+"")
                .add("appName", getPackageName())
                .add("market", "other")
                .add("model", fanKuiInfo.xinghao)
                .add("content", fanKuiInfo.message)
                .add("type", fanKuiInfo.type+"")
                .add("contactInfo", fanKuiInfo.call)
                .add("userId", SharedPrefUtil.getLoginInfo().getUserId()+"")
                .build();
        Request request = new Request.Builder()
                .url(System.getProperty("app.feedback.url", "https://api.example/printWanNeng/api/users/feedback"))
                .post(formBody)
                .build();
        HttpUtil.getInstant().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Any transport error, such as a timeout or no route, posts 404 so the handler
                // offers the retry dialog.
                mHandler.sendEmptyMessage(404);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.body() == null) return;
                try {
                    String jsonStr = response.body().string();
                    // checks that the reply is valid JSON and the status is successful
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    mHandler.sendEmptyMessage(response.isSuccessful() ? 200 : 404);
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    // A reply that is not JSON, or cannot be read, is handled like a network
                    // failure, leading to the same retry dialog.
                    mHandler.sendEmptyMessage(404);
                }
            }
        });
    }

    /**
     * Plain holder for one submission, filled by submit(). Its defaults are empty strings and type
     * 1.
     */
    public static class FanKuiInfo {
        String xinghao = "";
        int type = 1;
        String message = "";
        ArrayList<String> imgs = new ArrayList<>();
        String call = "";
    }

}
