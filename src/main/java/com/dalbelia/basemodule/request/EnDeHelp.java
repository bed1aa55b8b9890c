/*
 * Tells which version of the request protocol the app speaks with its server: 1 and 2 use
 * HeaderInterceptor and RequestInterceptor, 3 and 4 their "3" versions. This build speaks
 * version 3, the one HttpRetrofitZiliao always uses.
 */
package com.dalbelia.basemodule.request;

public class EnDeHelp {
    private static final EnDeHelp help = new EnDeHelp();
    private final int versionCode = 3;

    public static EnDeHelp getHelp() {
        return help;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
