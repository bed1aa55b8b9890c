/*
 * Lists the 180-degree rotation choices for output pages. GenieRender$OutputRotation180Util maps
 * them to native codes 0 to 3, and GenieRender passes ROTATION_180_NONE when no finishing settings
 * are given.
 */
package jp.co.fenrovex.android.genie;

/**
 * Enumerating constants representing each rotation setting of the Genie library.
 *
 * <li>{@code ROTATION_180_NONE}: Do not rotate</li>
 *
 * <li>{@code ROTATION_180_EVEN_PAGE}: Rotate even pages 180 degrees</li>
 *
 * <li>{@code ROTATION_180_ODD_PAGE}: Rotate odd pages 180 degrees</li>
 *
 * <li>{@code ROTATION_180_ALL_PAGE}: Rotate all pages 180 degrees</li>
 *
 * <br> Default is {@code GenieDefine$OutputRotation180.ROTATION_180_NONE};
 * @see Finishing#getOutputRotation180()
 */
public enum GenieDefine$OutputRotation180 {
    ROTATION_180_NONE,
    ROTATION_180_EVEN_PAGE,
    ROTATION_180_ODD_PAGE,
    ROTATION_180_ALL_PAGE
}
