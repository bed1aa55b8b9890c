/*
 * Lists the three orientation choices. GenieRender$OutputOrientationUtil maps them to native codes
 * 0 to 2, and GenieRender uses SAME_AS_INPUT when no print size is set.
 */
package jp.co.fenrovex.android.genie;

/**
 * Enumerating constants representing each output orientation of the Genie library.
 *
 * <li>{@code ORIENTATION_PORTRAIT}: Portrait orientation</li>
 *
 * <li>{@code ORIENTATION_LANDSCAPE}: Landscape orientation</li>
 *
 * <li>{@code ORIENTATION_SAME_AS_INPUT}: Same orientation as input file.</li>
 *
 * <br> Default is {@code GenieDefine$OutputOrientation.ORIENTATION_SAME_AS_INPUT};
 * @see PrintSize#getOrientation()
 */
public enum GenieDefine$OutputOrientation {
    ORIENTATION_PORTRAIT,
    ORIENTATION_LANDSCAPE,
    ORIENTATION_SAME_AS_INPUT
}
