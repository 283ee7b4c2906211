package com.evtetec.wdpro.httpclient;

import java.util.Map;

/**
 * Response to a bulk HTTP request.
 */
public class BulkResponse {

   private static final String X_DISNEY_BULK_REQUEST_ERROR = "X-Disney-Bulk-Request-Error";

   /**
    * The final URL of the response. May be null.
    */
   private String finalUrl;

   /**
    * Header key/value pairs returned from the responding server. May be null.
    */
   private Map<String, String> headers;

   /**
    * The object representation of the responding server body. May be null.
    */
   private BulkResponseBody body;

   /**
    * The response code returned from the responding server.
    */
   private int responseCode;

   /**
    * The error text comes from a response header, not the body. It is null when there are no
    * headers or the header is not set.
    */
   public String getErrorMessage() {
      return headers != null ? headers.get(X_DISNEY_BULK_REQUEST_ERROR) : null;
   }

   public String getFinalUrl() {
      return finalUrl;
   }

   public Map<String, String> getHeaders() {
      return headers;
   }

   /**
    * Unwraps the object held by the body. It is null when there is no body.
    */
   public Object getPayload() {
      return body != null ? BulkResponseBody.getResponse(body) : null;
   }

   public int getResponseCode() {
      return responseCode;
   }

   public static class BulkResponseBody {

      private Object response;

      public BulkResponseBody(Object response) {
         this.response = response;
      }

      /**
       * The field has no getter, so this static accessor limits reading the wrapped object to this
       * package.
       */
      static Object getResponse(BulkResponseBody response) {
         return response.response;
      }

   }

}
