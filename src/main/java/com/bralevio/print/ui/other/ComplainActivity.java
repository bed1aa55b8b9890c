/*
 * Shows a complaint form with a contact number and a dial button, and sends the entered complaint
 * to the server. On submit, submit() checks the message, phone and model fields in that order. It
 * then waits for the login gate in JumpUtils.jumpNeedLogin before calling MyHttpRetrofit.complaint
 * with those values, the optional order id and the app name. Success shows a toast and closes the
 * screen. Failure checks connectivity again to choose between the server's error message and an
 * offline notice.
 */
package com.bralevio.print.ui.other;

import android.text.TextUtils;
import android.view.View;

import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.print.utils.FeedbackUtils;
import com.bralevio.print.utils.JumpUtils;
import com.bralevio.printer.R;
import com.bralevio.printer.databinding.ActivityComplainBinding;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.InternetCheckUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

/**
 * 投诉
 */
public class ComplainActivity extends BaseViewBindingActivity<ActivityComplainBinding> {

    @Override
    public void init() {
        setStatusBarTextColor(true);
        binding.top.tvTitle.setText("我要投诉");
        binding.top.backBt.setOnClickListener(view -> finish());

        // The same BaseConstants.getKfTell value is read again when dialing, so the label and the
        // dialed number come from one source.
        binding.tvIphoneTxt.setText("手机号：" + BaseConstants.getKfTell());

        binding.tvDial.setOnClickListener(view -> FeedbackUtils.call(mContext, BaseConstants.getKfTell()));
        binding.tvSubmit.setOnClickListener(view -> submit());
        // The result arrives in a callback, so the layout's default visibility applies until then.
        // The tvTellTxt/etTell pair is shown only when the device is online and getKfTell is
        // non-empty; every other case hides it.
        InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
            @Override
            public void result(boolean isConnected) {
                if (isConnected) {

                    if (!TextUtils.isEmpty(BaseConstants.getKfTell())) {
                        binding.tvTellTxt.setVisibility(View.VISIBLE);
                        binding.etTell.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvTellTxt.setVisibility(View.GONE);
                        binding.etTell.setVisibility(View.GONE);
                    }

                } else {
                    binding.tvTellTxt.setVisibility(View.GONE);
                    binding.etTell.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Only the message is trimmed before the empty check. A phone or model made only of spaces
     * passes, because TextUtils.isEmpty only rejects null or zero length. The first empty field
     * shows its toast and stops the submit.
     */
    private void submit() {
        String msg = binding.etMessage.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(getString(R.string.please_input_detail_question));
            return;
        }
        String phone = binding.etPhone.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(getString(R.string.please_input_you_phone_number));
            return;
        }
        String camera = binding.etModel.getText().toString();

        if (TextUtils.isEmpty(camera)) {
            ToastUtil.showToast(getString(R.string.please_input_you_camera_number));
            return;
        }

        // msg, phone and camera are captured before the login gate, but the order id is read
        // inside the callback. A null order id text is sent as an empty string, so that field is
        // optional.
        JumpUtils.jumpNeedLogin(mActivity, () -> {
            MyHttpRetrofit.complaint(msg, camera, binding.etOrderId.getText() == null ? "" : binding.etOrderId.getText().toString(), mActivity.getString(R.string.app_name), phone, new BaseObserver<Object>() {

                @Override
                public void onFailure(int errorCode, Throwable throwable) {
                    // errorCode is not shown. Connectivity decides whether the user sees the
                    // throwable's message or the offline notice.
                    InternetCheckUtil.checkInternet(new InternetCheckUtil.InternetCallback() {
                        @Override
                        public void result(boolean isConnected) {
                            if (isConnected) {
                                ToastUtil.showToast(throwable.getMessage());
                            } else {
                                ToastUtil.showToast("无网络，请检查网络");
                            }
                        }
                    });

                }

                @Override
                public void onSuccess(Object bean) {
                    ToastUtil.showToast("投诉成功！");
                    // The activity closes only on success, so after a failure the form keeps its
                    // input for another try.
                    ComplainActivity.this.finish();
                }
            });
        });
    }
}
