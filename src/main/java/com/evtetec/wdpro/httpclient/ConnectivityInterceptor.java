package com.evtetec.wdpro.httpclient;

import android.content.Context;
import android.net.ConnectivityManager;

import javax.inject.Inject;

/**
 * An interceptor to check that a device currently has a network connection before attempting to send an HTTP request.
 */
public class ConnectivityInterceptor implements Interceptor {

   public static class NoConnectionException extends InterceptException {
      private static final long serialVersionUID = 1L;
   }

   private final Context context;

   /**
    * Fails before sending when no active network is reported, so the request is never attempted
    * offline.
    */
   @Override
   public void intercept(final Request<?> request) throws InterceptException {
      if (!isOnline()) {
         throw new NoConnectionException();
      }
   }

   @Override
   public void intercept(final Response<?> response) throws InterceptException {
      // Do nothing intentionally. 
   }

   /**
    * Never claims a status code and never asks for a retry, so responses pass through this
    * interceptor unchanged.
    */
   @Override
   public boolean interceptResponse(int statusCode) {
      return false;
   }

   @Override
   public boolean shouldRetryRequest() {
      return false;
   }

   /**
    * Check that a network connection exists.
    *
    * @return {@code true} if the there is a currently active network connection, {@code false} otherwise.
    */
   public boolean isOnline() {
      // Offline means only that getActiveNetworkInfo returned null. The connected state of a
      // returned network is not checked.
      ConnectivityManager networkStatus = (ConnectivityManager) this.context
         .getSystemService(Context.CONNECTIVITY_SERVICE);
      return networkStatus.getActiveNetworkInfo() != null;
   }

   @Inject
   public ConnectivityInterceptor(Context context) {
      this.context = context;
   }

}
