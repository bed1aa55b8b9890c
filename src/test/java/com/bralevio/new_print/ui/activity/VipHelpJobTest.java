/*
 * Opens the VIP help list, taps its first topic and checks that the detail screen it starts puts
 * HTML text into its WebView. The list is measured and laid out by hand because RecyclerView
 * creates no rows until it has a size.
 */
package com.bralevio.new_print.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevio.printer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VipHelpJobTest {

    /** J17 help pages: the VIP help list opens a topic, whose page comes from the app's assets. */
    @Test
    public void helpListOpensTopicPage() {
        VipHelpMoreActivity list = Robolectric.buildActivity(VipHelpMoreActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvVipHelp);
        // A MeasureSpec of 0 is UNSPECIFIED; the layout call gives a 1080x1920 area, so the first
        // row exists for getChildAt(0).
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipHelpDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The started Intent is replayed into a real detail activity so its extras pick the topic.
        VipHelpDetailActivity page = Robolectric.buildActivity(VipHelpDetailActivity.class, detail).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The page text reaches the WebView through loadData, not as a loaded URL.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("customer service"));
    }
}
