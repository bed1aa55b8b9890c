/*
 * Stands in for the WeChat app's reply in Robolectric tests. It packs a response into a bundle,
 * sends it with the SDK's MMessageActV2 to the given entry activity, and takes the intent that
 * send started. It then builds and resumes the activity on that intent and drains the main looper
 * before returning the controller, so callbacks the entry activity posts have already run.
 */
package com.pay.wx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Plays the WeChat app (not here) in tests: sends its answer to the app's wxapi entry activity and returns that activity's controller. */
public final class WeChatHost {
    private WeChatHost() {
    }

    public static ActivityController<? extends Activity> answer(Class<? extends Activity> entry, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        // Robolectric records the intent that send started; the token extra is put on that intent
        // before the entry activity is built from it.
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(entry, intent).setup();
        // Drains queued main-thread work so results the entry activity posts are delivered before
        // the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
