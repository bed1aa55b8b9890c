package jp.co.fenrovex.android.genie;

/**
 * Enumerating constants representing each output format of the Genie library.
 *
 * <li>{@code OUTPUT_JPEG_YCbCr_888}: DCT-en/decoded JPEG data with YCbCr color space 8bit per component format</li>
 *
 * <li>{@code OUTPUT_JPEG_GRAY_8}: DCT-en/decoded JPEG data with Grayscale 8bit format</li>
 *
 * <li>{@code OUTPUT_RAW_RGB_888}: Raw RGB data with 8bit per component format</li>
 *
 * <li>{@code OUTPUT_RAW_BGR_888}: Raw BGR data with 8bit per component format</li>
 *
 * <li>{@code OUTPUT_RAW_GRAY_8}: Raw Grayscale data with 8bit format</li>
 *
 * @see GenieRender#startRender()
 * @see NotifyCallback#renderNotifyCallback(int, int, int, java.nio.ByteBuffer, Object)
 */
public enum GenieDefine$OutputFormat {
    /** DCT-en/decoded JPEG data with YCbCr color space 8bit per component format */
    OUTPUT_JPEG_YCbCr_888,
    /** DCT-en/decoded JPEG data with Grayscale 8bit format */
    OUTPUT_JPEG_GRAY_8,
    /** Raw RGB data with 8bit per component format */
    OUTPUT_RAW_RGB_888,
    /** Raw BGR data with 8bit per component format */
    OUTPUT_RAW_BGR_888,
    /** Raw Grayscale data with 8bit format */
    OUTPUT_RAW_GRAY_8
}
