/*
 * Holds one outgoing call. Method, url, body and decode classes are fixed at construction.
 * Headers, timeouts and the retry count stay mutable, so the request can be adjusted before
 * sending and across retries.
 */
package com.evtetec.wdpro.httpclient;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request as a client adapter sends it: method, url, headers, body, the classes its payload
 * and its error body decode to, and how often it was retried.
 */
public class Request<T> {

    public enum Method {
        GET, POST, PUT, DELETE, PATCH, HEAD
    }

    private final Method method;
    private final URL url;
    /**
     * LinkedHashMap keeps headers in insertion order; the constructor copies the caller's map into
     * it, so later changes to that map do not reach the request.
     */
    private final Map<String, String> httpHeaders = new LinkedHashMap<>();
    private final Object requestBody;
    private final Class<T> responsePayloadClass;
    private final Class<?> errorPayloadClass;
    /**
     * Boxed, so both timeouts stay null until their setter is called.
     */
    private Integer connectTimeout;
    private Integer readTimeout;
    /**
     * Starts at 0 and only grows through incrementRetryCount; nothing here caps it.
     */
    private int retryCount;

    public Request(Method method, URL url, Map<String, String> headers, Object requestBody,
                   Class<T> responsePayloadClass, Class<?> errorPayloadClass) {
        this.method = method;
        this.url = url;
        // A null header map leaves the request with no headers instead of failing.
        if (headers != null) {
            this.httpHeaders.putAll(headers);
        }
        this.requestBody = requestBody;
        this.responsePayloadClass = responsePayloadClass;
        this.errorPayloadClass = errorPayloadClass;
    }

    public Method getMethod() {
        return method;
    }

    public URL getUrl() {
        return url;
    }

    /**
     * Returns the live map, not a copy, so changes made through it alter this request's headers.
     */
    public Map<String, String> getHttpHeaders() {
        return httpHeaders;
    }

    /**
     * Replaces any value already under the same name, and that header keeps its original position.
     */
    public void putHeader(String name, String value) {
        httpHeaders.put(name, value);
    }

    public Object getRequestBody() {
        return requestBody;
    }

    public Class<T> getResponsePayloadClass() {
        return responsePayloadClass;
    }

    public Class<?> getErrorPayloadClass() {
        return errorPayloadClass;
    }

    public Integer getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(Integer connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public Integer getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(Integer readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void incrementRetryCount() {
        retryCount++;
    }
}
