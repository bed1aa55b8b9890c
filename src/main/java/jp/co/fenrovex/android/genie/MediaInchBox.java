/*
 * The media box of one PDF page in inches, as the native page-size calculation reports it.
 */
package jp.co.fenrovex.android.genie;

public class MediaInchBox {
    public double width;
    public double height;

    public MediaInchBox(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
