/*
 * Starts the app from the splash to the My tab and checks where its customer-service, phone, About
 * and agreement rows lead, with stub servers supplying the remote configuration. myPage stores the
 * built MainActivity in the array it is given, because the tests need both the activity, to read
 * started intents, and the My fragment's view, to press rows. next waits up to 5 s for a started
 * activity. Its wait result is not checked, so when nothing starts it returns null and the
 * caller's use of the Intent throws.
 */
package com.bralevio.new_print.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bralevio.new_print.ui.activity.MainActivity;
import com.bralevio.print.SplashActivity;
import com.bralevio.print.ui.other.YhxyFanKuiDetailActivity;
import com.bralevio.printer.R;
import com.bralevio.stubprinter.StubNetwork;
import com.bralevio.stubserver.SignIn;
import com.bralevio.stubserver.StubServers;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.yhxy.Agreement2Activity;
import com.dalbelia.yhxy.YhxyAboutActivity;
import com.dalbelia.yhxy.YhxyWebShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J20/J23 from the start, on the My page: customer service, the phone row, About and the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class MyServiceJobsTest {

    private static Intent next(Activity activity) {
        // peekNextStartedActivity leaves the intent queued, so polling does not lose the intent
        // read on the next line.
        StubNetwork.await(() -> shadowOf(activity).peekNextStartedActivity() != null, 5_000);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Splash → main screen (config fetched) → the My tab; returns the My page's view. */
    private static View myPage(MainActivity[] main) {
        SharedPrefUtil.saveBoolean("flag", true);
        SharedPrefUtil.saveBoolean("type", false);
        SharedPrefUtil.saveBoolean("yd", false);
        // The splash's started Intent is replayed into MainActivity, and selectTab(3) opens the My
        // tab, whose fragment is found under tag "f3".
        main[0] = Robolectric.buildActivity(MainActivity.class, next(Robolectric.buildActivity(SplashActivity.class).setup().get())).setup().get();
        main[0].selectTab(3);
        // The fragment is not there as soon as the tab is selected, so its lookup is polled before
        // getView is used.
        StubNetwork.await(() -> main[0].getSupportFragmentManager().findFragmentByTag("f3") != null, 5_000);
        return main[0].getSupportFragmentManager().findFragmentByTag("f3").getView();
    }

    /** Customer service finds no agent and opens leave-a-message (the feedback form); the phone row dials the configured number. */
    @Test
    public void customerServiceAndPhone() throws InterruptedException {
        // SignIn.wx signs in a user before the screens start; the About test only starts the stub
        // servers.
        SignIn.wx("wx-open-kf");
        MainActivity[] main = new MainActivity[1];
        View my = myPage(main);
        my.findViewById(R.id.bt_kf).performClick();
        assertEquals(YhxyFanKuiDetailActivity.class.getName(), next(main[0]).getComponent().getClassName());

        // The phone row becomes visible only after the configuration arrives, so it is awaited
        // before the press.
        StubNetwork.await(() -> my.findViewById(R.id.bt_dhkf).getVisibility() == View.VISIBLE, 5_000);
        my.findViewById(R.id.bt_dhkf).performClick();
        Intent dial = next(main[0]);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial Intent carries the configured number as a tel: URI.
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    /** About opens the agreement and privacy pages at the configured addresses; Agreement2Activity shows a page as plain text. */
    @Test
    public void aboutAndAgreementPages() {
        StubServers.start();
        MainActivity[] main = new MainActivity[1];
        myPage(main).findViewById(R.id.bt_gywm).performClick();
        Intent about = next(main[0]);
        assertEquals(YhxyAboutActivity.class.getName(), about.getComponent().getClassName());
        YhxyAboutActivity screen = Robolectric.buildActivity(YhxyAboutActivity.class, about).setup().get();
        // Each About row opens the web show screen. The expected URL is picked by row id, so
        // tvYhxy must load the agreement page and tvYszc the privacy page.
        for (int id : new int[]{R.id.tvYhxy, R.id.tvYszc}) {
            screen.findViewById(id).performClick();
            YhxyWebShowActivity page = Robolectric.buildActivity(YhxyWebShowActivity.class, next(screen)).setup().get();
            String url = id == R.id.tvYhxy ? BaseConstants.getYHXY() : BaseConstants.getYSZC();
            assertTrue(url, url.endsWith(id == R.id.tvYhxy ? "agreement.html" : "privacy.html"));
            assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        }

        // Agreement2Activity is started directly with the title and url extras it reads, using the
        // agreement URL from BaseConstants.
        Intent intent = new Intent().putExtra("title", "用户协议").putExtra("url", BaseConstants.getYHXY());
        Agreement2Activity text = Robolectric.buildActivity(Agreement2Activity.class, intent).setup().get();
        TextView content = text.findViewById(R.id.tvContent);
        // The text arrives from the stub server, so the test waits until the view is non-empty
        // before checking how it starts and what it contains.
        StubNetwork.await(() -> content.getText().length() > 0, 5_000);
        assertTrue(content.getText().toString().startsWith("agreement"));
        assertTrue(content.getText().toString().contains("Stand-in text of the agreement page"));
    }
}
