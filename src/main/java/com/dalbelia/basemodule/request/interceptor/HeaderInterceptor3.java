/*
 * The common headers of protocol version 3 (see HeaderInterceptor).
 */
package com.dalbelia.basemodule.request.interceptor;

public class HeaderInterceptor3 extends HeaderInterceptor {
    public HeaderInterceptor3() {
        super("3");
    }
}
