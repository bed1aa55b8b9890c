/*
 * Checks the kit's document queries on generated PDFs: the page count of a plain file, both the
 * failing and the succeeding path for a password-protected copy, and thumbnail rendering of every
 * page. Both queries answer through callbacks. The test stores each answer in an atomic reference
 * and polls it with StubNetwork.await before asserting.
 */
package com.bralevio.printsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.api.callback.DocumentInfoListener;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.document.PdfRenderUtils;
import com.bralevio.stubprinter.StubNetwork;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentInfoTest {

    /**
     * Holds either the Integer page count or the PrintException from the latest query; successive
     * pageCount calls share it.
     */
    private final AtomicReference<Object> answer = new AtomicReference<>();

    private Object pageCount(KitFixture f, File pdf, String password) {
        // Cleared first, so the wait below can't be satisfied by the previous call's answer.
        answer.set(null);
        f.kit.queryDocumentInfo(pdf.getAbsolutePath(), password, new DocumentInfoListener() {
            @Override
            public void onDocumentInfo(int totalPages) {
                answer.set(totalPages);
            }

            @Override
            public void onError(@NonNull PrintException error) {
                answer.set(error);
            }
        });
        assertTrue(StubNetwork.await(() -> answer.get() != null, 10_000));
        return answer.get();
    }

    @Test
    public void pageCountPasswordAndThumbnails() throws Exception {
        KitFixture f = new KitFixture();
        File plain = f.pdf(3);
        // The expected 3 is boxed to Integer, so it equals a boxed page count of 3 but never an
        // error object.
        assertEquals(3, pageCount(f, plain, null));

        File locked = new File(f.app.getCacheDir(), "locked.pdf");
        try (PDDocument doc = PDDocument.load(plain)) {
            // The owner and user passwords differ; the saved copy keeps all 3 pages but needs the
            // user password to open.
            StandardProtectionPolicy policy = new StandardProtectionPolicy("owner", "secret", new AccessPermission());
            policy.setEncryptionKeyLength(128);
            doc.protect(policy);
            doc.save(locked);
        }
        Object noPassword = pageCount(f, locked, null);
        // String.valueOf puts whatever actually came back into the failure message.
        assertTrue(String.valueOf(noPassword), noPassword instanceof PrintException);
        // Supplying the user password lets the same file report its 3 pages.
        assertEquals(3, pageCount(f, locked, "secret"));

        AtomicReference<List<String>> thumbs = new AtomicReference<>();
        f.kit.renderThumbnails(plain.getAbsolutePath(), new PdfRenderUtils.ThumbnailCallback() {
            public void onPageLoaded(int count) { }

            public boolean onPageRendered(int index, int total, @NonNull String path) {
                return true;
            }

            public void onCompleted(@NonNull List<String> paths) {
                thumbs.set(paths);
            }

            public void onError(@NonNull Throwable t) {
                throw new AssertionError(t);
            }
        });
        assertTrue(StubNetwork.await(() -> thumbs.get() != null, 20_000));
        assertEquals(3, thumbs.get().size());
        // File.length() is 0 for a missing file, so this checks that each thumbnail exists and is
        // non-empty.
        for (String p : thumbs.get()) assertTrue(p, new File(p).length() > 0);
    }
}
