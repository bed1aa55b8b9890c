/*
 * Goes from SplashActivity through MainActivity's tab 3 to SetUpActivity, then on to
 * PrivacySetActivity and the cancellation notice page, building each screen from the intent the
 * screen before it started. For the privacy rows, permissions are granted through the application
 * shadow, and the activity is paused and resumed so each row's label is read again. For the
 * notice, the web view must load the URL from BaseConstants.getLogoutNotice, and fetching that URL
 * must return text about deleting print records.
 */
package com.bralevio.new_print.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import com.bralevio.print.SplashActivity;
import com.bralevio.printer.R;
import com.bralevio.stubserver.StubServers;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.yhxy.YhxyWebShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** J23: the privacy rows and the cancellation notice page (sign out and account cancelling: AccountJobTest). */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    /**
     * Takes started intents one by one until one targets the wanted class and throws away any
     * others. Tries 150 times with 20 ms sleeps and 50 ms looper steps, then fails with the
     * screen's name.
     */
    private static Intent next(Activity activity, Class<?> screen) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && started.getComponent() != null && screen.getName().equals(started.getComponent().getClassName())) return started;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    @Test
    public void privacyRowsFromTheStart() throws Exception {
        StubServers.start();
        SharedPrefUtil.saveBoolean("flag", true);
        SharedPrefUtil.saveBoolean("type", false);
        SharedPrefUtil.saveBoolean("yd", false);
        Intent intent = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Tab 3 is the fragment tagged "f3", which holds the settings button.
        main.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("f3").getView().findViewById(R.id.bt_set).performClick();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class, next(main, SetUpActivity.class)).setup().get();
        setUp.findViewById(R.id.bt_privacy_set).performClick();
        ActivityController<PrivacySetActivity> privacy = Robolectric.buildActivity(PrivacySetActivity.class, next(setUp, PrivacySetActivity.class)).setup();
        TextView audio = privacy.get().findViewById(R.id.tv_allow2);
        // Before any grant the row shows the first of the two labels checked here; after the grant
        // it must show the second.
        assertEquals("去设置", audio.getText().toString());

        audio.performClick(); // the row opens the app's permission settings, where the user allows recording
        shadowOf(Looper.getMainLooper()).idle();
        // The row uses startActivityForResult with the application-details settings action.
        ShadowActivity.IntentForResult settings = shadowOf(privacy.get()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Pause, then the result, then resume repeats what happens when the user comes back from
        // the settings screen, and the label updates on that path.
        privacy.pause();
        shadowOf(privacy.get()).receiveResult(settings.intent, Activity.RESULT_OK, null);
        privacy.resume();
        assertEquals("已开启", audio.getText().toString());

        TextView camera = privacy.get().findViewById(R.id.tv_allow3);
        assertEquals("去设置", camera.getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA); // as the camera screens ask
        // The camera row is never clicked; pausing and resuming alone make it read the permission
        // again and change its label.
        privacy.pause().resume();
        assertEquals("已开启", camera.getText().toString());

        setUp.findViewById(R.id.bt_zx).performClick(); // 注销须知: the notice's page, as the agreement links
        YhxyWebShowActivity notice = Robolectric.buildActivity(YhxyWebShowActivity.class, next(setUp, YhxyWebShowActivity.class)).setup().get();
        String url = BaseConstants.getLogoutNotice();
        // The web view's last loaded URL must be the configured notice URL itself.
        assertEquals(url, shadowOf((WebView) notice.findViewById(R.id.webView)).getLastLoadedUrl());
        // The page is actually fetched with java.net.URL, so the served content must contain the
        // cancellation text.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Cancelling the account deletes its print records"));
        }
    }
}
