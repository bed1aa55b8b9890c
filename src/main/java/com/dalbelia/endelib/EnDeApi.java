/*
 * Entry of the request encryption library. App switches on DEBUG by reflection at start; nothing
 * else of it is used by this build.
 */
package com.dalbelia.endelib;

public class EnDeApi {
    private static boolean DEBUG = false;
}
