/*
 * Holds the single font resource ID, loaded with a call such as Resources.getFont.
 */
package com.bralevio.printer;

public final class R$font {
    public static int roboto_medium_numbers = 2131296256;

    private R$font() {
    }
}
