// Stand-in for io.legere.pdfiumandroid.PdfPasswordException (PdfiumAndroid is not served): thrown
// by PdfiumCore.newDocument when the PDF needs a password that is missing or wrong.
package io.legere.pdfiumandroid;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}
