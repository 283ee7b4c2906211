package com.evtetec.wdpro.httpclient;

/**
 * An interceptor of both the requests and the responses of a client.
 */
public interface Interceptor extends RequestInterceptor, ResponseInterceptor {
}
