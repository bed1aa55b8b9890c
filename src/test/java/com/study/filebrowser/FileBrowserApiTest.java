/*
 * Exercises the file browser on Robolectric external storage. One test creates a folder and then
 * renames, zips, moves and deletes files through the edit bar and its dialogs, and finally picks a
 * file and checks that it reaches the callback given to FileBrowserApi.startActivity. The other
 * test checks that a copy screen opened without its static selection state finishes at once. The
 * helpers share one pattern: click a view, then drain the main looper so posted work and dialogs
 * appear before the next step; background file work is awaited by polling a condition.
 */
package com.study.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.study.filebrowser.ui.FileBrowserActivity;
import com.study.filebrowser.ui.FileBrowserControlActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import com.dalbelia.basemodule.BaseApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FileBrowserApiTest {

    /**
     * Polls up to 200 times, 20 ms apart (about 4 s), draining the main looper each pass so
     * results posted back from other threads are applied; the final assertTrue fails the test if
     * the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Rows exist only after the RecyclerView is measured and laid out, so the list is forced to
     * 1000x2000 px before its children are searched by their tvName text; a name not among the
     * laid-out rows throws AssertionError.
     */
    private static void tapItem(Activity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.rvCatalog);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tvName = list.getChildAt(i).findViewById(R.id.tvName);
            if (name.equals(tvName.getText().toString())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no item " + name);
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Enters selection mode afresh (an action leaves the edit bar up with selection off). */
    private static void edit(Activity screen) {
        tap(screen, R.id.imgBtnExitControl);
        tap(screen, R.id.tvBtnEdit);
    }

    /** Types a name into the open input dialog and confirms it. */
    private static void answer(String text) {
        // Uses the most recently shown dialog, so it must be called right after the tap that
        // opened the input dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(text);
        dialog.findViewById(R.id.tvBtnComplete).performClick();
    }

    @Test
    public void browseEditFilesAndPickOneForHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication(); // the user allows all-files access:
        ShadowEnvironment.addExternalDir("external");
        // Mapping the app's uid to its package lets the app-ops mode set next apply to this app;
        // together they grant all-files access.
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Files are made directly under the external root: Docs as the move target, and a.txt with
        // five bytes to rename, zip and move.
        File root = Environment.getExternalStorageDirectory();
        File docs = new File(root, "Docs");
        assertTrue(docs.mkdirs());
        try (FileOutputStream os = new FileOutputStream(new File(root, "a.txt"))) {
            os.write("hello".getBytes());
        }
        File[] picked = new File[1];
        Activity home = Robolectric.setupActivity(Activity.class);
        // The callback stores the file the user finally picks; the browser activity is then built
        // from the intent Robolectric recorded.
        FileBrowserApi.startActivity(home, f -> picked[0] = f);
        Intent started = shadowOf(home).getNextStartedActivity();
        FileBrowserActivity browser = Robolectric.buildActivity(FileBrowserActivity.class, started).setup().get();

        tap(browser, R.id.tvBtnCreate);
        answer("New");
        assertTrue(new File(root, "New").isDirectory());

        edit(browser);
        tapItem(browser, "a.txt");
        tap(browser, R.id.tvBtnRename);
        // The answer "b" has no extension, yet the file becomes b.txt, so renaming keeps the
        // original extension.
        answer("b");
        File b = new File(root, "b.txt");
        assertTrue(b.isFile());

        edit(browser);
        tapItem(browser, "b.txt");
        tap(browser, R.id.tvBtnCompress);
        answer("pack");
        // The test waits for a non-empty pack.zip instead of checking right away, because the zip
        // is written off the main thread.
        await(() -> new File(root, "pack.zip").length() > 0);

        edit(browser);
        tapItem(browser, "b.txt");
        tap(browser, R.id.tvBtnMove);
        // Move opens FileBrowserControlActivity for a result; the test builds it from the recorded
        // intent, picks Docs, confirms, and waits for it to finish with RESULT_OK.
        Intent move = shadowOf(browser).getNextStartedActivityForResult().intent;
        FileBrowserControlActivity target = Robolectric.buildActivity(FileBrowserControlActivity.class, move).setup().get();
        tapItem(target, "Docs");
        tap(target, R.id.tvBtnComplete);
        await(target::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(target).getResultCode());
        assertFalse(b.exists());
        File moved = new File(docs, "b.txt");
        assertTrue(moved.isFile());

        edit(browser);
        tapItem(browser, "pack.zip");
        tap(browser, R.id.tvBtnDel);
        // Deleting needs confirmation; the OK button of the confirm dialog is clicked directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnOk).performClick();
        await(() -> !new File(root, "pack.zip").exists());

        // Once selection mode is left, tapping a folder opens it and tapping a file hands that
        // file to the callback.
        tap(browser, R.id.imgBtnExitControl);
        tapItem(browser, "Docs");
        tapItem(browser, "b.txt");
        assertEquals(moved, picked[0]);
    }

    @Test
    public void copyScreenRestoredWithoutItsSelectionCloses() {
        // Clearing these static fields copies a restart in which the selection held in memory is
        // gone; with STATUS_COPY and nothing selected, the screen must finish during setup.
        FileBrowserControlActivity.fileInfoList = null;
        FileBrowserControlActivity.currNavList = null;
        Intent restored = new Intent(RuntimeEnvironment.getApplication(), FileBrowserControlActivity.class)
                .putExtra("status", FileBrowserControlActivity.STATUS_COPY);
        assertTrue(Robolectric.buildActivity(FileBrowserControlActivity.class, restored).setup().get().isFinishing());
    }
}
