/*
 * Zips a temporary folder holding two subfolders with DownloadUtils.ZipFolder, then checks the
 * entry names and the content of one entry.
 */
package com.dalbelia.basemodule.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class DownloadUtilsTest {

    @Test
    public void zipFolderKeepsSubfolders() throws Exception {
        File root = Files.createTempDirectory("zip").toFile();
        File demo = new File(root, "demo");
        for (String sub : new String[]{"a", "b"}) {
            new File(demo, sub).mkdirs();
            Files.write(new File(demo, sub + "/x.txt").toPath(), sub.getBytes());
        }
        // Nothing creates the "out" folder here, so the test expects ZipFolder to produce the
        // archive without it existing first.
        File zip = new File(root, "out/demo.zip");
        DownloadUtils.ZipFolder(demo, zip);
        List<String> names = new ArrayList<>();
        try (ZipFile archive = new ZipFile(zip)) {
            archive.stream().forEach(e -> names.add(e.getName()));
            // Entry names start with the zipped folder's own name, "demo/"; reading the first byte
            // checks that b's file holds the text "b".
            assertEquals('b', archive.getInputStream(archive.getEntry("demo/b/x.txt")).read());
        }
        // Sorting makes the comparison independent of the order the entries were written in.
        Collections.sort(names);
        assertEquals(Arrays.asList("demo/a/x.txt", "demo/b/x.txt"), names);
    }
}
