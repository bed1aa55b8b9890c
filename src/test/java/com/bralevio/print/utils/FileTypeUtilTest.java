package com.bralevio.print.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** File-type routing: which preview/conversion a picked file takes, and the search match. */
public class FileTypeUtilTest {

    @Test
    public void routesByExtensionCaseInsensitively() {
        assertTrue(FileTypeUtil.isOfficeFile("/sdcard/Report.DOCX"));
        assertTrue(FileTypeUtil.isOfficeFile("/sdcard/notes.txt"));   // text goes through the local PDF conversion
        assertFalse(FileTypeUtil.isSupportConvert("/sdcard/notes.txt")); // ... not the server
        assertTrue(FileTypeUtil.isSupportConvert("/a/b.xlsx"));
        assertTrue(FileTypeUtil.isZip("/a/b.zip"));
        assertTrue(FileTypeUtil.isImageFile("/a/photo.JPeG"));
        assertTrue(FileTypeUtil.isWebFile("/a/page.htm"));
        assertTrue(FileTypeUtil.isPdfFile("/a/x.Pdf"));
        assertFalse(FileTypeUtil.isPdfFile("/a.pdf/readme"));          // a dot in a folder name is no extension
        assertEquals("", FileTypeUtil.getExtension("/a/noext"));
    }

    @Test
    public void matchTypeGivesTheCapturedExtensionOrNothing() {
        assertEquals("pdf", FileTypeUtil.matchType("Scan.PDF", "(.*)(pdf|doc)$"));
        assertEquals("docx", FileTypeUtil.matchType("a.docx", "(.*)(\\.doc|\\.docx)$"));
        assertEquals("", FileTypeUtil.matchType("a.png", "(.*)(pdf|doc)$"));
        assertEquals("", FileTypeUtil.matchType("a.pdf", ""));
    }
}
