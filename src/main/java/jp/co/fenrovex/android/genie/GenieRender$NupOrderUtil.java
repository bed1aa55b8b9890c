/*
 * Maps each N-up order to the native order code 0 to 7 in declaration order. GenieRender looks the
 * code up only when an N-up layout is set, and sends -1 otherwise.
 */
package jp.co.fenrovex.android.genie;

import java.util.EnumMap;

/**
 * NupOrder Index Map utility
 *
 */
public class GenieRender$NupOrderUtil {
    /** Map with NupOrder as key and Integer as value */
    public static final EnumMap <GenieDefine$NupOrder, Integer> map =
            new EnumMap<>(GenieDefine$NupOrder.class);

    static {
        // Codes 0 to 3 are the 2-up orders and 4 to 7 the 4-up ones; for example,
        // ORDER_NUP_RIGHTTOP_TO_LEFT is 6.
        map.put(GenieDefine$NupOrder.ORDER_2UP_TOP_TO_BOTTOM, 0);
        map.put(GenieDefine$NupOrder.ORDER_2UP_BOTTOM_TO_TOP, 1);
        map.put(GenieDefine$NupOrder.ORDER_2UP_RIGHT_TO_LEFT, 2);
        map.put(GenieDefine$NupOrder.ORDER_2UP_LEFT_TO_RIGHT, 3);
        map.put(GenieDefine$NupOrder.ORDER_NUP_LEFTTOP_TO_RIGHT, 4);
        map.put(GenieDefine$NupOrder.ORDER_NUP_LEFTTOP_TO_BOTTOM, 5);
        map.put(GenieDefine$NupOrder.ORDER_NUP_RIGHTTOP_TO_LEFT, 6);
        map.put(GenieDefine$NupOrder.ORDER_NUP_RIGHTTOP_TO_BOTTOM, 7);
    }

    /**
     * Returns the integer map to a specific value
     * @param key Specific key value for {@link GenieDefine$NupOrder}
     * @return the integer or null
     */
    public static Integer get(final GenieDefine$NupOrder key) {
        // Returns null for a null key. NupLayout rejects a null order, so every layout GenieRender
        // reads has a code here.
        return map.get(key);
    }
}
