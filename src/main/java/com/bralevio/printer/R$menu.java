/*
 * Holds the IDs of three menu resources, which MenuInflater.inflate expands into a Menu.
 */
package com.bralevio.printer;

public final class R$menu {
    public static int menu_main = 2131689472;
    public static int menu_main_toolbar = 2131689473;
    public static int ucrop_menu_activity = 2131689474;

    private R$menu() {
    }
}
