/*
 * Walks the catalogue the way a user would: from SplashActivity into MainActivity, across the
 * Home, Learn and Resource tabs, through the grade popup, and into content and print screens.
 * Responses arrive off the main thread, so each step waits with await, which mixes short real
 * sleeps with steps of the main looper until a condition holds or the attempts run out. The
 * helpers next and page build on await to catch the next started activity or a tab's fragment.
 * Preference flags set before launch mark a returning user, and the print tests render PDFs
 * through ShadowPdfDocument with native graphics.
 */
package com.bralevio.new_print.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevio.new_print.bean.TopDataBean;
import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.new_print.ui.fragment.HomeFragment;
import com.bralevio.new_print.ui.fragment.LearnFragment;
import com.bralevio.new_print.ui.fragment.ResourceFragment;
import com.bralevio.print.PrintJobs;
import com.bralevio.print.ShadowPdfDocument;
import com.bralevio.print.SplashActivity;
import com.bralevio.print.helps.PrinterHelp2;
import com.bralevio.printer.R;
import com.bralevio.stubprinter.StubPrinter;
import com.bralevio.stubserver.StubServers;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.widget.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** J12 browse the catalogue from the start (Home, Learn, Resource, the grade popup), the tag that picks a content screen, J11 a content row on Home prints when free, asks for VIP otherwise. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {

    /**
     * Tries up to 150 times, each time sleeping 20 ms of real time and moving the main looper
     * ahead 50 ms, so background responses and posted UI work both get to run. When the tries run
     * out it returns without failing and leaves the caller's assertion to fail, so await(() ->
     * false) always runs all 150 rounds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * A one-element array lets the lambda both poll and keep the intent it took, because
     * getNextStartedActivity removes it from the queue. Returns null if nothing starts in time.
     */
    private static Intent next(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Tab fragments are found by the tag "f" plus the tab index, so tab 2 is "f2". Returns null if
     * the fragment is not added before the wait ends.
     */
    private static Fragment page(MainActivity main, int tab) throws InterruptedException {
        main.selectTab(tab);
        await(() -> main.getSupportFragmentManager().findFragmentByTag("f" + tab) != null);
        return main.getSupportFragmentManager().findFragmentByTag("f" + tab);
    }

    @Test
    public void browseFromTheStart() throws InterruptedException {
        StubServers.start();
        SharedPrefUtil.saveBoolean("flag", true);
        SharedPrefUtil.saveBoolean("type", false); // a returning user: the grade popup and guides were seen
        SharedPrefUtil.saveBoolean("yd", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen must start MainActivity, and that same intent is used to build it so
        // any extras are kept.
        Intent main = next(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity activity = controller.get();

        HomeFragment home = (HomeFragment) page(activity, 0);
        await(() -> home.contentAdapter != null && home.contentAdapter.getItemCount() > 0);
        assertTrue(home.contentAdapter.getItemCount() > 0);
        LearnFragment learn = (LearnFragment) page(activity, 1);
        await(() -> learn.contentAdapter != null && learn.contentAdapter.getItemCount() > 0);
        assertTrue(learn.contentAdapter.getItemCount() > 0);
        ResourceFragment resource = (ResourceFragment) page(activity, 2);
        assertEquals(1, ((TopDataBean) home.topDataList.get(0)).getTopDataId().intValue()); // the default grade

        // the grade popup: the user picks Grade 2; every tab shows that grade's content
        page(activity, 0);
        // Opens the grade popup from Home; its outer list holds groups, and each group has an
        // inner rv_type list of grades.
        home.getView().findViewById(R.id.bt_type).performClick();
        RecyclerView groups = home.mainTypePopup.binding.rvType;
        await(() -> groups.getChildCount() > 0);
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_type)).getChildAt(1).performClick();
        home.mainTypePopup.binding.btSubmit.performClick();
        // The change reaches the other tabs asynchronously, so the wait ends once Resource has
        // right-hand items and Learn shows exactly one top tab.
        await(() -> resource.rightAdapter.getItemCount() > 0 && learn.topDataList.size() == 1);
        assertEquals("Chinese", resource.contentList.get(0).getName()); // the Resource tab: the labels of its scene
        assertEquals("Classic poems", resource.rightAdapter.getItem(0).getName());
        // After the change, both Home and Learn start with top tab id 4 instead of the default 1.
        assertEquals(4, ((TopDataBean) home.topDataList.get(0)).getTopDataId().intValue());
        assertEquals(4, learn.topDataList.get(0).getTopDataId().intValue());
        controller.destroy(); // its fragments leave EventBus and close their loading dialogs before the next test
    }

    @Test
    public void aGradeWithoutTabsLeavesHomeAndLearnEmpty() throws InterruptedException {
        StubServers.start();
        SharedPrefUtil.saveBoolean("type", false); // a returning user: the grade popup and guides were seen
        SharedPrefUtil.saveBoolean("yd", false);
        SharedPrefUtil.saveString("gradeId", "3"); // a grade the library has no tabs for
        // a throw in a response's callback fails the test instead of entering the app's crash loop
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> { throw new AssertionError(e); });
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            HomeFragment home = (HomeFragment) page(controller.get(), 0);
            LearnFragment learn = (LearnFragment) page(controller.get(), 1);
            // Nothing marks completion here, so the full wait runs and lets every response,
            // failures included, arrive before checking that nothing loaded.
            await(() -> false);
            assertEquals(0, home.contentAdapter.getItemCount());
            assertEquals(0, learn.contentAdapter.getItemCount());
            // A loading dialog still showing would mean a request path never closed it after the
            // empty result.
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
            controller.destroy();
        } finally {
            // Clearing the throwing handler stops it from affecting later tests on this thread.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void serverTagPicksTheScreen() throws InterruptedException {
        StubServers.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Each pair links an id passed to MyHttpRetrofit.startIconTypeActivity to the activity it
        // must open, all in MainActivity's package.
        String[][] cases = {{"200", "ContentType1Activity"}, {"330", "ContentType2Activity"},
                {"320", "ContentType3Activity"}, {"210", "ContentType9Activity"}, {"310", "ContentDetailsActivity"}};
        for (String[] c : cases) {
            MyHttpRetrofit.startIconTypeActivity(main, c[0], "title");
            // The id is the assertion message, so a failure names its case.
            assertEquals(c[0], MainActivity.class.getPackage().getName() + "." + c[1], next(main).getComponent().getClassName());
        }
        controller.destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = ShadowPdfDocument.class)
    public void aFreeRowOnHomePrintsTheNextAsksForVip() throws Exception {
        // Gives a signed-in user and a StubPrinter that later receives the print job.
        StubPrinter printer = PrintJobs.signedInWithPrinter();
        SharedPrefUtil.saveBoolean("flag", true);
        SharedPrefUtil.saveBoolean("type", false); // a returning user: the grade popup and guides were seen
        SharedPrefUtil.saveBoolean("yd", false);
        MainActivity main = PrintJobs.open(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        HomeFragment home = (HomeFragment) page(main, 0);
        // Waits for the data and for the first row's nested rv_bottom list, because the clicks
        // below need its view holders.
        await(() -> home.contentAdapter.getItemCount() > 0 && home.contentAdapter.getViewByPosition(0, R.id.rv_bottom) != null);
        assertEquals("Handwriting practice", home.contentAdapter.getItem(0).getName());
        RecyclerView rows = (RecyclerView) home.contentAdapter.getViewByPosition(0, R.id.rv_bottom);

        rows.findViewHolderForAdapterPosition(0).itemView.performClick(); // the first row is free
        PrintDetailsActivity free = PrintJobs.open(main, PrintDetailsActivity.class);
        await(() -> free.previewImages.size() > 0);
        free.findViewById(R.id.bt_submit).performClick();
        PrintJobs.printFromSettings(printer);
        // Printing goes through the printer settings to a PDF; ShadowPdfDocument keeps the pages
        // of the last document, two for this sheet.
        assertEquals(2, ShadowPdfDocument.lastPages.size()); // both pages of "Stroke order sheet"

        // The second row of the same list is not free, so submitting it opens VipCenterActivity
        // instead of printing.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        PrintDetailsActivity paid = PrintJobs.open(main, PrintDetailsActivity.class);
        await(() -> paid.previewImages.size() > 0);
        paid.findViewById(R.id.bt_submit).performClick();
        assertEquals(VipCenterActivity.class.getName(), next(paid).getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = ShadowPdfDocument.class)
    public void aSheetWhoseLastImageIsUnreadableStillMakesThePdf() throws Exception {
        // A plain Activity is enough for a context and cache directory when calling
        // PrinterHelp2.save2Pdf directly.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File broken = new File(activity.getCacheDir(), "broken.png");
        // Text bytes under a .png name make an image that cannot be decoded, and it goes last in
        // the list.
        Files.write(broken.toPath(), "not an image".getBytes());
        File pdf = new File(activity.getCacheDir(), "sheet.pdf");
        // save2Pdf reports through its callback, so the test stores "ok path" in an array and
        // waits for it.
        String[] result = new String[1];
        PrinterHelp2.save2Pdf(activity, Arrays.asList(PrintJobs.photo("p1.png", Color.RED, 40, 60).getPath(), broken.getPath()),
                pdf.getPath(), new PrinterHelp2.IImgPaths2PdfCallback() {
                    @Override
                    public void pdfResult(boolean ok, String path) {
                        result[0] = ok + " " + path;
                    }

                    @Override
                    public void pdfProgress(int num, int size) {
                    }
                });
        await(() -> result[0] != null);
        assertEquals("true " + pdf.getPath(), result[0]);
        assertTrue(pdf.length() > 0);
        // Two inputs give two pages: the unreadable image does not stop the PDF from being
        // written.
        assertEquals(2, ShadowPdfDocument.lastPages.size());
    }
}
