// Stand-in for io.legere.pdfiumandroid.util.Config (PdfiumAndroid is not served): the options
// object PdfiumCore takes; the callers use only the defaults.
package io.legere.pdfiumandroid.util;

public class Config {
    public Config() {
    }
}
