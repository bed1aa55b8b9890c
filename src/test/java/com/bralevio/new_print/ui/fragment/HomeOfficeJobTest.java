/*
 * Puts a Word file and a text file in the Downloads folder, opens Home's file list and prints each
 * in turn through the file viewer with the watermark. It then checks that the last rendered page
 * has visible ink. The print helper finds a file in the adapter data, waits until NewPrintBridge
 * reports no job running, taps the row and hands the opened SeeFileActivity to
 * HomeModuleJobsTest.printWatermarked. The order of the two prints matters, because the final
 * check reads the first page of the last rendered document.
 */
package com.bralevio.new_print.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevio.new_print.ui.activity.MainActivity;
import com.bralevio.new_print.ui.adapter.PrintFileAdapter;
import com.bralevio.print.PrintJobs;
import com.bralevio.print.ShadowPdfDocument;
import com.bralevio.print.ui.file.FileSearchActivity;
import com.bralevio.print.ui.other.SeeFileActivity;
import com.bralevio.printer.R;
import com.bralevio.stubprinter.StubPrinter;
import com.dalbelia.basemodule.NewPrintBridge;
import com.dalbelia.basemodule.mode.FileBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** J2 Office and TXT from Home's Word button: the file list finds both, each prints from the file screen (Word through the converter stand-in). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class HomeOfficeJobTest {

    /** Taps the file of that name in the list, then prints it watermarked from the file screen it opens. */
    private static void print(FileSearchActivity list, String name, StubPrinter printer) throws Exception {
        RecyclerView files = list.findViewById(R.id.rv_file);
        // Measure and layout give the RecyclerView rows, without which
        // findViewHolderForAdapterPosition returns null.
        files.measure(0, 0);
        files.layout(0, 0, 1080, 1920);
        // The row index is taken from the adapter data, so it is the adapter position used to find
        // the view holder below.
        List<FileBean> shown = ((PrintFileAdapter) files.getAdapter()).getData();
        HomeModuleJobsTest.await(() -> !NewPrintBridge.isPrinting()); // the user waits for the last job to finish
        // Searches by file name; a name missing from the list runs off the end, and get throws
        // IndexOutOfBoundsException.
        int at = 0;
        while (!shown.get(at).getFileName().equals(name)) at++;
        files.findViewHolderForAdapterPosition(at).itemView.performClick();
        HomeModuleJobsTest.printWatermarked(PrintJobs.open(list, SeeFileActivity.class), printer);
    }

    @Test
    public void wordAndTextFromFileList() throws Exception {
        StubPrinter printer = PrintJobs.signedInWithPrinter();
        MainActivity main = HomeModuleJobsTest.home();
        File download = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        download.mkdirs();
        try (InputStream docx = HomeOfficeJobTest.class.getResourceAsStream("/docs/Report.docx")) {
            Files.copy(docx, new File(download, "Report.docx").toPath());
        }
        Files.write(new File(download, "Notes.txt").toPath(), "Shopping list\nmilk\n".getBytes(StandardCharsets.UTF_8));

        main.findViewById(R.id.bt_wd).performClick();
        FileSearchActivity list = PrintJobs.open(main, FileSearchActivity.class);
        RecyclerView files = list.findViewById(R.id.rv_file);
        // Exactly two items are awaited, so the list must hold only the two files written above or
        // the wait times out.
        HomeModuleJobsTest.await(() -> files.getAdapter().getItemCount() == 2);
        print(list, "Report.docx", printer);
        print(list, "Notes.txt", printer);
        // Report.docx printed first and Notes.txt second, so lastPages holds the text file's
        // pages.
        Bitmap page = ShadowPdfDocument.lastPages.get(0); // the text file's page, read in its charset
        int[] px = new int[page.getWidth() * page.getHeight()];
        page.getPixels(px, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
        // Any pixel that is neither transparent nor pure white means something was drawn on the
        // page.
        assertTrue("the text is on the page", Arrays.stream(px).anyMatch(c -> Color.alpha(c) > 0 && c != Color.WHITE));
    }
}
