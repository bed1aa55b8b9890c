/*
 * Static helpers that report a document's type and page count. The type checks look only at the
 * lower-cased path suffix. Page count is delegated to PrintDocumentConverter, with a display name
 * taken from the path when none is given.
 */
package com.bralevio.printsupport.document;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

public final class DocInspector {

    public static int getPageCount(@NonNull Context context, @NonNull String path, @Nullable String name)
            throws IOException {
        return getPageCount(context, path, name, null);
    }

    public static int getPageCount(@NonNull Context context, @NonNull String path, @Nullable String name,
                                   @Nullable String password) throws IOException {
        String fileName;
        if (name == null) {
            // Example: "/sdcard/Docs/Report.PDF" yields "Report.PDF", the last path segment.
            fileName = new File(path).getName();
        } else {
            fileName = name;
        }
        return PrintDocumentConverter.pageCount(context, path, fileName, password);
    }

    public static boolean isPdf(@Nullable String path) {
        if (path == null) {
            return false;
        }
        // Lower-cases with the default locale and checks only the extension. "scan.PDF" counts,
        // and the file's contents are never opened.
        String name = path.toLowerCase();
        return name.endsWith(".pdf");
    }

    public static boolean isImage(@Nullable String path) {
        if (path == null) {
            return false;
        }
        String name = path.toLowerCase();
        // Upper-case forms such as ".JPG" match as well. Other image suffixes return false.
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp");
    }

    private DocInspector() {
    }
}
