/*
 * Reads what an imported Uri offers: a file path to tell its source by (the real path when the
 * provider gives one, else the Uri's own path), the name the sending app shows, and its content.
 */
package app.fileimport;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class UriFileUtils {

    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String data = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
            if (data != null) return data;
        }
        return uri.getPath();
    }

    public static String getFileName(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        }
        return uri.getPath() == null ? null : new File(uri.getPath()).getName();
    }

    public static InputStream openInputStream(Context context, Uri uri) throws FileNotFoundException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException("no content for " + uri);
        return in;
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0 && !cursor.isNull(index)) return cursor.getString(index);
            }
        } catch (Exception e) {
            // providers that know no such column answer with an error: no value then
        }
        return null;
    }
}
