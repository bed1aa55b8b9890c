/*
 * Holds integer ids for four raw resources as public static fields; the class cannot be
 * instantiated.
 */
package com.talvavio.hpble;

public final class R$raw {
    public static int pcl_8c00_secure_ca = 2131886082;
    public static int pcl_8c01_secure_ca = 2131886083;
    public static int pcl_d020_secure_ca = 2131886084;
    public static int pcl_d021_secure_ca = 2131886085;

    private R$raw() {}
}
