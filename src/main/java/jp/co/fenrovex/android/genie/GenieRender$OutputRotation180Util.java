/*
 * Maps each 180-degree rotation choice to the native code 0 to 3 used for GenieRender's
 * rotation180 argument.
 */
package jp.co.fenrovex.android.genie;

import java.util.EnumMap;

/**
 * OutputRotation180 Index Map utility
 *
 */
public class GenieRender$OutputRotation180Util {
    /** Map with GenieDefine$OutputRotation180 as key and Integer as value */
    public static final EnumMap <GenieDefine$OutputRotation180, Integer> map =
            new EnumMap<>(GenieDefine$OutputRotation180.class);

    static {
        map.put(GenieDefine$OutputRotation180.ROTATION_180_NONE, 0);
        map.put(GenieDefine$OutputRotation180.ROTATION_180_EVEN_PAGE, 1);
        map.put(GenieDefine$OutputRotation180.ROTATION_180_ODD_PAGE, 2);
        map.put(GenieDefine$OutputRotation180.ROTATION_180_ALL_PAGE, 3);
    }

    /**
     * Returns the integer map to a specific value
     * @param key Specific key value for {@link GenieDefine$OutputRotation180}
     * @return the integer or null
     */
    public static Integer get(final GenieDefine$OutputRotation180 key) {
        // A null key yields null, which GenieRender's unboxing into an int turns into a
        // NullPointerException. When there are no finishing settings, GenieRender passes
        // ROTATION_180_NONE, which gives 0.
        return map.get(key);
    }
 }
