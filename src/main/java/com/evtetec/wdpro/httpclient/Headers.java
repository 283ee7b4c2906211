/*
 * Holds header names and media-type values as String constants. Interface fields are implicitly
 * public static final, so any class can read them as Headers.NAME, or implement Headers to use the
 * bare names.
 */
package com.evtetec.wdpro.httpclient;

/**
 * A collection of constants for defining header fields and values.
 */
public interface Headers {
   String ACCEPT_LANGUAGE = "Accept-Language";
   String ACCEPTS = "Accept";
   String AUTHORIZATION = "Authorization";
   String CACHE_CONTROL = "Cache-Control";
   String CONTENT_TYPE = "Content-Type";
   String CONTENT_TYPE_ALL_MEDIA_TYPES = "*/*";
   String CONTENT_TYPE_APPLICATION_URLENCODED = "application/x-www-form-urlencoded";
   String CONTENT_TYPE_FAVORITE = "application/vnd.disney.wdpr+json;type=Favorite";
   String CONTENT_TYPE_JSON = "application/json";
   String ETAG = "ETag";
   String IF_NONE_MATCH = "If-None-Match";
   String USER_AGENT = "User-Agent";
}
