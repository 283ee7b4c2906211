/*
 * Request interceptor that puts an Accept-Language header on each outgoing request. It ignores
 * responses, declines every status code and never asks for a retry.
 */
package com.evtetec.wdpro.facility.interceptors;

import com.evtetec.wdpro.commons.i18n.DisneyLocale;
import com.evtetec.wdpro.httpclient.InterceptException;
import com.evtetec.wdpro.httpclient.Interceptor;
import com.evtetec.wdpro.httpclient.Request;
import com.evtetec.wdpro.httpclient.Response;

public class AcceptLanguageInterceptor implements Interceptor {
  private final DisneyLocale locale;

  public AcceptLanguageInterceptor(DisneyLocale locale) {
    this.locale = locale;
  }

  @Override
  public boolean interceptResponse(int statusCode) {
    return false;
  }

  @Override
  public void intercept(Response<?> response) throws InterceptException {

  }

  @Override
  public boolean shouldRetryRequest() {
    return false;
  }

  @Override
  public void intercept(Request<?> request) throws InterceptException {
    // Sends only the language part, so a locale with language en and region US yields the header
    // value en.
    request.putHeader("Accept-Language", locale.getLanguage());
  }
}
