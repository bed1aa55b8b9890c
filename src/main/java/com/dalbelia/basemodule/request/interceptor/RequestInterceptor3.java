/*
 * Request signing of protocol version 3; it signs as RequestInterceptor does.
 */
package com.dalbelia.basemodule.request.interceptor;

public class RequestInterceptor3 extends RequestInterceptor {
}
