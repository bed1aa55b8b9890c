package com.bralevio.new_print.ui.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bralevio.new_print.ui.activity.MainActivity;
import com.bralevio.stubserver.StubServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** J4: "Open with" hands a document to the app: it is copied into the import cache and the main screen comes up. */
@RunWith(RobolectricTestRunner.class)
public class FileImportJobTest {

    @Test
    public void openWithCopiesAndOpensTheFile() throws IOException {
        StubServers.start();
        Context context = RuntimeEnvironment.getApplication();
        File sent = new File(context.getExternalFilesDir(null), "Shared/plan.pdf");
        sent.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(sent)) {
            out.write("%PDF-1.4\n".getBytes());
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(sent));
        FileReceiveActivity receive = Robolectric.buildActivity(FileReceiveActivity.class, view).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        File copy = new File(context.getCacheDir(), "OTHER/plan.pdf");
        assertTrue(copy.exists());
        assertTrue(receive.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(receive).getNextStartedActivity().getComponent().getClassName());
    }
}
