/*
 * Maps each output orientation to the native code 0, 1 or 2, which GenieRender sends as its
 * orientation argument.
 */
package jp.co.fenrovex.android.genie;

import java.util.EnumMap;

/**
 * Enum utility class mapping to native codes
 */
public class GenieRender$OutputOrientationUtil {
    /** map used to map the Java enumeration to the native library code */
    public static final EnumMap <GenieDefine$OutputOrientation, Integer> outputOrientationMap =
            new EnumMap<>(GenieDefine$OutputOrientation.class);

    static {
        outputOrientationMap.put(GenieDefine$OutputOrientation.ORIENTATION_PORTRAIT, 0);
        outputOrientationMap.put(GenieDefine$OutputOrientation.ORIENTATION_LANDSCAPE, 1);
        outputOrientationMap.put(GenieDefine$OutputOrientation.ORIENTATION_SAME_AS_INPUT, 2);
    }

    /**
     * Returns the integer map to a specific value
     * @param key Specific key value for {@link GenieDefine$OutputOrientation}
     * @return the integer or null
     */
    public static Integer get(final GenieDefine$OutputOrientation key) {
        // A null key yields null, and GenieRender's unboxing of that into an int throws. When
        // there is no print size, GenieRender passes SAME_AS_INPUT instead, which gives 2.
        return outputOrientationMap.get(key);
    }
}
