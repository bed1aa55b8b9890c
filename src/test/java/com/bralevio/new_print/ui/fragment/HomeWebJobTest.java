/*
 * Walks Home's web-page screen: a typed URL is trimmed and passed on. A shortcut added through the
 * dialog is saved in preferences and opens the web page screen. Printing from there sends a
 * non-VIP user to VipCenterActivity. The shortcut helper lays out the grid each time it is called,
 * so it sees the grid as it stands after an add.
 */
package com.bralevio.new_print.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevio.new_print.ui.activity.MainActivity;
import com.bralevio.new_print.ui.activity.VipCenterActivity;
import com.bralevio.print.PrintJobs;
import com.bralevio.print.ui.html.PrintHtml2Activity;
import com.bralevio.print.ui.html.PrintHtmlActivity;
import com.bralevio.printer.R;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J10 web pages from Home: the URL box, adding a shortcut and opening it; printing stays behind the VIP gate for a non-VIP user. */
@RunWith(RobolectricTestRunner.class)
public class HomeWebJobTest {

    private static View shortcut(PrintHtmlActivity screen, int position) {
        // The list is measured and laid out on each call so findViewHolderForAdapterPosition has a
        // holder at the given position.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgIcon);
    }

    @Test
    public void webPageBehindVipGate() throws Exception {
        PrintJobs.signedInWithPrinter(); // a signed-in user without VIP
        MainActivity main = HomeModuleJobsTest.home();
        main.findViewById(R.id.bt_dywy).performClick();
        PrintHtmlActivity sites = PrintJobs.open(main, PrintHtmlActivity.class);

        ((EditText) sites.findViewById(R.id.et_url)).setText(" example.com/a ");
        // The field holds " example.com/a " with spaces on both ends, and the started screen gets
        // "example.com/a", so the input is trimmed before it is sent.
        sites.findViewById(R.id.bt_submit).performClick();
        assertEquals("example.com/a", HomeModuleJobsTest.next(sites).getStringExtra("localUrl"));

        shortcut(sites, 5).performClick(); // the last cell adds a shortcut
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etName)).setText("Docs");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etAddress)).setText("docs.example.org");
        // Completing the dialog saves the address under the webCollect preference. The new
        // shortcut then sits at position 5, which the next tap opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnComplete).performClick();
        assertTrue(SharedPrefUtil.getString("webCollect").contains("docs.example.org"));
        shortcut(sites, 5).performClick();
        PrintHtml2Activity page = PrintJobs.open(sites, PrintHtml2Activity.class);
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://docs.example.org", shadowOf(web).getLastLoadedUrl());

        page.findViewById(R.id.bt_submit).performClick();
        assertEquals(VipCenterActivity.class.getName(), HomeModuleJobsTest.next(page).getComponent().getClassName());
    }
}
