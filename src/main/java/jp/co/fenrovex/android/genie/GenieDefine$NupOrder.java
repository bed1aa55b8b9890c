/*
 * Lists the page orders an N-up layout may use: the first four are for two pages per sheet and the
 * last four are for four pages per sheet.
 */
package jp.co.fenrovex.android.genie;

/**
 * Enumerating constants representing ordering setting of N:up imposition.
 */
public enum GenieDefine$NupOrder {
    // 2UP
    ORDER_2UP_TOP_TO_BOTTOM,
    ORDER_2UP_BOTTOM_TO_TOP,
    ORDER_2UP_RIGHT_TO_LEFT,
    ORDER_2UP_LEFT_TO_RIGHT,
    //4UP
    ORDER_NUP_LEFTTOP_TO_RIGHT,
    ORDER_NUP_LEFTTOP_TO_BOTTOM,
    ORDER_NUP_RIGHTTOP_TO_LEFT,
    ORDER_NUP_RIGHTTOP_TO_BOTTOM
}
