/*
 * Classifies a document as IMAGE, DOCUMENT or UNKNOWN from a MIME type, a file path or a Uri;
 * fromUri delegates to fromPath, and anything unrecognised falls back to UNKNOWN.
 */
package com.bralevio.printsupport.domain.model;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.Locale;

public enum DocumentType {
    IMAGE, DOCUMENT, UNKNOWN;

    public static DocumentType fromMimeType(@Nullable String mimeType) {
        if (mimeType != null) {
            // Lower-cases with Locale.US so the checks are case-insensitive on any device locale;
            // "application/pdf" gives DOCUMENT.
            String mime = mimeType.toLowerCase(Locale.US);
            if (mime.endsWith("pdf")) {
                return DOCUMENT;
            }
            if (mime.startsWith("image/")) {
                return IMAGE;
            }
        }
        return UNKNOWN;
    }

    public static DocumentType fromPath(@Nullable String path) {
        if (path != null && !path.trim().isEmpty()) {
            String lower = path.toLowerCase(Locale.US);
            // Only jpg, jpeg and png count as images, so "scan.GIF" yields UNKNOWN while
            // "photo.JPG" yields IMAGE.
            if (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")) {
                return IMAGE;
            } else if (lower.endsWith(".pdf")) {
                return DOCUMENT;
            }
        }
        return UNKNOWN;
    }

    public static DocumentType fromUri(@Nullable Uri uri) {
        if (uri == null) {
            return UNKNOWN;
        }
        String path = uri.getPath();
        // Falls back to the whole Uri string when the Uri has no path component.
        return fromPath(path == null ? uri.toString() : path);
    }
}
