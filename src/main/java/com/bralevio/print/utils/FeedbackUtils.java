/*
 * Gives customer-contact actions built on the support phone number and messaging ID from
 * BaseConstants. call opens the dialer, and copyWxNumber copies the ID to the clipboard and then
 * tries to launch a messaging app so it can be pasted. An empty value or a failed launch shows a
 * toast instead of throwing.
 */
package com.bralevio.print.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bralevio.printer.R;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.ToastUtil;

public class FeedbackUtils {


    public static void call(Context context){
        // An empty or null number skips the intent and shows the empty-phone hint.
        if (TextUtils.isEmpty(BaseConstants.getKfTell())) {
            ToastUtil.showToast(R.string.contact_kf_fun_hint_empty_phone);
        } else {
            try {
                FeedbackUtils.call(context, BaseConstants.getKfTell());
            } catch (Exception e) {
                ToastUtil.showToast(R.string.contact_kf_fun_hint_empty_phone);
            }
        }
    }
    public static void call(Context context,String tel){
        Uri uri = Uri.parse("tel:" + tel);

        // ACTION_DIAL only fills in the number in the dialer; the user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL,uri);
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
    public static void copyTxt(Context context, String text){
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
    }
    public static void copyWxNumber(Context context){
        if (TextUtils.isEmpty(BaseConstants.getKfWx())) {
            ToastUtil.showToast(R.string.contact_kf_fun_hint_empty_wx);
        } else {
            // The text is copied before launching the app, so it stays on the clipboard even if
            // the launch fails.
            copyTxt(context,BaseConstants.getKfWx());
            ToastUtil.showToast(R.string.contact_kf_fun_hint_copy_wx);
            toWxApp(context);
        }
    }
    /**
     * Starts the launcher activity named in the ComponentName directly; if that package is not
     * installed, ActivityNotFoundException is caught and a hint is shown.
     */
    private static void toWxApp(Context context){
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        }catch (ActivityNotFoundException e){
            ToastUtil.showToast(context.getString(R.string.contact_kf_fun_hint_not_wx_app));
        }
    }
}
