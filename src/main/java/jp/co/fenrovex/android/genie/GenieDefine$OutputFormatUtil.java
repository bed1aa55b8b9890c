/*
 * Keeps a fixed mapping between each output format and the integer code handed to the native
 * renderer, 0 to 4 in declaration order. GenieRender calls get to turn the chosen format into the
 * native formatIndex argument, while enumOf and containsValue go the other way, starting from an
 * integer.
 */
package jp.co.fenrovex.android.genie;

import java.util.EnumMap;
import java.util.Objects;

/**
 * Class to map the {@link GenieDefine$OutputFormat} and a representative integral number value
 * passed to the native library.
 */
public class GenieDefine$OutputFormatUtil {
    /** map from the {@link GenieDefine$OutputFormat} to a representative integral number value **/
    private static final EnumMap <GenieDefine$OutputFormat, Integer> outputFormatMap =
            new EnumMap<>(GenieDefine$OutputFormat.class);

    static {
        // The codes are set explicitly rather than taken from ordinal(), so reordering the enum
        // constants would not change what the native side receives.
        outputFormatMap.put(GenieDefine$OutputFormat.OUTPUT_JPEG_YCbCr_888, 0);
        outputFormatMap.put(GenieDefine$OutputFormat.OUTPUT_JPEG_GRAY_8, 1);
        outputFormatMap.put(GenieDefine$OutputFormat.OUTPUT_RAW_RGB_888, 2);
        outputFormatMap.put(GenieDefine$OutputFormat.OUTPUT_RAW_BGR_888, 3);
        outputFormatMap.put(GenieDefine$OutputFormat.OUTPUT_RAW_GRAY_8, 4);
    }

    /**
     * Returns true if the {@link EnumMap} collection contains this value.
     * @param value integral number value
     * @return true if found
     */
    public static boolean containsValue(final Integer value) {
        return outputFormatMap.containsValue(value);
    }

    /**
     * Returns the {@link GenieDefine$OutputFormat} enumeration with given value
     * @param value  integral number value
     * @return {@link GenieDefine$OutputFormat} value or a IllegalArgumentException is thrown
     */
    public static GenieDefine$OutputFormat enumOf(final Integer value) {
       // Scans the formats linearly in declaration order, and Objects.equals compares the boxed
       // values by value, so enumOf(3) returns OUTPUT_RAW_BGR_888. Every format has a non-null
       // code, so a null value matches nothing and falls through to the exception, as does 7.
       for (final GenieDefine$OutputFormat format: GenieDefine$OutputFormat.values()) {
           if (Objects.equals(outputFormatMap.get(format), value)) {
               return format;
           }
       }

       throw new IllegalArgumentException("Input Value not found in OutputFormat.");
    }

    /**
     * Returns a Integral number value for {@link GenieDefine$OutputFormat} enum value
     * @param format {@link GenieDefine$OutputFormat} enum value
     * @return representative value for the enum or null
     */
    public static Integer get(final GenieDefine$OutputFormat format) {
        // Returns null for a null format. GenieRender unboxes this result into an int, so a null
        // there throws NullPointerException inside its try.
        return outputFormatMap.get(format);
    }
}
