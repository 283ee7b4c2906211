/*
 * Sends a request over HttpURLConnection and turns the reply into a Response, repeating the
 * attempt while response interceptors ask for a retry. Each pass runs the request interceptors,
 * opens a fresh connection, applies timeouts, method and headers, writes an encoded body if one is
 * set, then reads the status. Bodies with 2xx and 3xx statuses go through the Decoder; other
 * statuses are parsed with Gson from the error stream into the request's error payload class.
 * Response interceptors see every response and are told of any IOException before it is rethrown.
 */
package com.evtetec.wdpro.httpclient;

import com.evtetec.wdpro.dlog.DLog;
import com.google.common.base.Strings;
import com.google.common.io.CharStreams;
import com.google.common.io.Closeables;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * This class serves as the adapter for HttpUrlConnection in Android.
 */
@Instrumented
public class HttpUrlConnectionClientAdapter extends HttpClientAdapter {

    /**
     * Protected so subclasses can supply their own connection; the default wraps the opened
     * connection for instrumentation and casts it, so the URL must yield an HTTP connection.
     */
    protected HttpURLConnection openUrlConnection (URL url) throws IOException {
        return (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
    }

    private boolean isSuccess (int statusCode) {
        return statusCode >= 200 && statusCode <= 299;
    }

    /**
     * 3xx codes are grouped with success in submit, so their body is decoded like a 2xx body.
     */
    private boolean isRedirect (int statusCode) {
        return statusCode >= 300 && statusCode <= 399;
    }

    /**
     * Decodes the success body as payloadClass; the stream and connection are closed in finally
     * whether or not decoding throws, and decoder exceptions propagate to submit.
     */
    @SuppressWarnings("unchecked")
    private <T> T processPayload (final HttpURLConnection urlConnection,
                                    final Decoder decoder,
                                    final Class<T> payloadClass,
                                    final List<ResponseInterceptor> responseInterceptors) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = urlConnection.getInputStream();
            return (T) decoder.decode(inputStream, payloadClass);
        } finally {
            closeConnection(inputStream, urlConnection);
        }
    }

    /**
     * Disconnects only when a stream was obtained; with a null stream the connection is left as
     * is. The true flag makes Closeables.close swallow a close failure instead of throwing it.
     */
    private void closeConnection(final InputStream inputStream, final HttpURLConnection urlConnection) throws IOException {
        if (inputStream != null) {
            Closeables.close(inputStream, true);
            urlConnection.disconnect();
        }
    }

    /**
     * Never throws: any failure, including a null error stream rejected by the InputStreamReader
     * constructor, is logged and leaves the result null.
     */
    @SuppressWarnings("unchecked")
    private Object processError (final HttpURLConnection urlConnection, final Class<?> payLoadClass)
            {
        Object payload = null;
        InputStream inputStream = null;
        try {
            inputStream = urlConnection.getErrorStream();

            InputStreamReader inputStreamReader =  new InputStreamReader(inputStream);
            Reader finalReader = inputStreamReader;
            Gson gson = new Gson();

            // For ServerError types the body is read to a string first so the same text can serve
            // as the error message when parsing fails or leaves the message empty.
            if (ServerError.class.isAssignableFrom(payLoadClass)) {
                String originalMessage = CharStreams.toString(inputStreamReader);

                try {
                    payload = GsonInstrumentation.fromJson(gson, originalMessage, payLoadClass);
                    // After a successful parse the fallback becomes the HTTP reason phrase rather
                    // than the raw body, e.g. a 404 whose body is {} ends with the reason phrase
                    // from getResponseMessage as its message.
                    originalMessage = urlConnection.getResponseMessage();
                } catch (JsonParseException e) {
                    DLog.d(e, "JsonParseException caught, proceeding with different reader");
                    // Falls back to an empty object so a ServerError still exists, and its message
                    // is then filled with the raw body text still held in originalMessage.
                    payload = GsonInstrumentation.fromJson(gson, "{}", payLoadClass);
                }
                if (Strings.isNullOrEmpty(((ServerError)payload)
                    .getErrorMessage())) {
                    ((ServerError)payload)
                            .setErrorMessage(originalMessage);
                }
            } else {
                payload = GsonInstrumentation.fromJson(gson, finalReader, payLoadClass);
            }
        } catch(Exception ex) {
            DLog.d(ex, "There was no valid server error JSON coming from the server.");
        } finally {
            try {
                closeConnection(inputStream, urlConnection);
            } catch (IOException e) {
                DLog.d(e, "There was an error closing the connection");
            }
        }
        return payload;
    }

    /**
     * Lets every response interceptor observe a transport failure before submit rethrows it.
     */
    private void interceptException (final List<ResponseInterceptor> responseInterceptors, IOException ioe) {
        for (ResponseInterceptor responseInterceptor : responseInterceptors) {
            responseInterceptor.interceptException(ioe);
        }
    }

    /**
     * Offers the response to each interceptor that accepts its status code and returns true once
     * any accepting interceptor asks for a retry; later interceptors still run, e.g. with three
     * accepting interceptors where only the first asks to retry, all three are called and true is
     * returned.
     */
    @SuppressWarnings("unchecked")
    private boolean interceptResponse (final List<ResponseInterceptor> responseInterceptors, final Response<?> response)
            throws InterceptException {
        boolean requestRetry = false;
        for (ResponseInterceptor responseInterceptor : responseInterceptors) {
            boolean interceptResponse = responseInterceptor.interceptResponse(response.getStatusCode());
            if (interceptResponse) {
                responseInterceptor.intercept(response);
                if (responseInterceptor.shouldRetryRequest() || requestRetry) {
                    requestRetry = true;
                }
            }
        }
        return requestRetry;
    }

    /**
     * Only a non-null body turns on output, and setDoOutput has to come before getOutputStream for
     * the connection to accept a body.
     */
    @SuppressWarnings("unchecked")
    private <T> void writeRequestIfNeeded (final Request<T> request,
                                           final Encoder encoder,
                                           final HttpURLConnection urlConnection) throws IOException {
        Object requestObj = request.getRequestBody();
        if (requestObj != null) {
            OutputStream outputStream = null;
            try {
                urlConnection.setDoOutput(true);
                outputStream = urlConnection.getOutputStream();
                encoder.encode(requestObj, outputStream);
            } finally {
                if (outputStream != null) {
                    Closeables.close(outputStream, true);
                }
            }
        }
    }


    /**
     * Loops until a response is final: each pass re-runs the request interceptors, so changes they
     * make to the request apply to the repeated attempt before its new connection is opened.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> Response<T> submit(final Request<T> request,
                                  final Decoder decoder,
                                  final Encoder encoder,
                                  final List<RequestInterceptor> requestInterceptors,
                                  final List<ResponseInterceptor> responseInterceptors)
                                            throws IOException {
        try {
            boolean retry;
            T payload;
            do {
                if (HttpApiClient.getLogLevel() != HttpApiClient.LogLevel.NONE) {
                    DLog.d("HttpClient submit attempt: %d, method: %s %s", request.getRetryCount(),
                            request.getMethod(), request.getUrl());
                }
                // Reset on every pass so a retry asked for on an earlier attempt does not carry
                // over.
                retry = false;
                for (RequestInterceptor requestInterceptor : requestInterceptors) {
                    requestInterceptor.intercept(request);
                }
                HttpURLConnection urlConnection = openUrlConnection(request.getUrl());
                if (request.getConnectTimeout() != null) {
                    urlConnection.setConnectTimeout(request.getConnectTimeout());
                }
                if (request.getReadTimeout() != null) {
                    urlConnection.setReadTimeout(request.getReadTimeout());
                }
                urlConnection.setRequestMethod(request.getMethod().name());
                for (Map.Entry<String, String> headerValueEntry : request.getHttpHeaders().entrySet()) {
                    urlConnection.setRequestProperty(headerValueEntry.getKey(), headerValueEntry.getValue());
                }
                if (HttpApiClient.getLogLevel().ordinal() >= HttpApiClient.LogLevel.HEADERS.ordinal()) {
                    DLog.d("Headers: " + GsonInstrumentation.toJson(new Gson(), urlConnection.getRequestProperties()));
                }
                writeRequestIfNeeded(request, encoder, urlConnection);

                for (ResponseInterceptor interceptor : responseInterceptors) {
                    interceptor.responseBodyStart();
                }
                int statusCode = urlConnection.getResponseCode();
                Response<T> response;
                if (isSuccess(statusCode) || isRedirect(statusCode)) {
                    payload = processPayload(urlConnection, decoder, request.getResponsePayloadClass(), responseInterceptors);
                    response = new Response<>(payload,
                        statusCode, urlConnection.getHeaderFields());
                    // On 2xx and 3xx the retry result is ignored, so retry stays false and this
                    // pass returns the response.
                    interceptResponse(responseInterceptors, response);
                    for (ResponseInterceptor responseInterceptor : responseInterceptors) {
                        responseInterceptor.responseBodyEnd();
                    }
                } else {
                    // Unchecked cast: for error statuses the payload is an instance of the error
                    // payload class, not T, and is null when parsing failed.
                    payload = (T) processError(urlConnection, request.getErrorPayloadClass());
                    response = new Response<>(payload,
                            statusCode, urlConnection.getHeaderFields());
                    retry = interceptResponse(responseInterceptors, response);
                    if (retry) {
                        // Counted before the next pass, so that pass's log line shows the new
                        // attempt number.
                        request.incrementRetryCount();
                    }
                    for (ResponseInterceptor responseInterceptor : responseInterceptors) {
                        responseInterceptor.responseBodyEnd();
                    }
                }
                if (!retry) {
                    if (isSuccess(statusCode) || isRedirect(statusCode)) {
                        return response;
                    } else {
                        // Error statuses that are not retried end the call with an exception
                        // carrying the status, reason phrase, parsed error payload and headers.
                        UnSuccessStatusException exception = new UnSuccessStatusException(statusCode,
                                    urlConnection.getResponseMessage(), payload,
                                urlConnection.getHeaderFields());
                        DLog.e("HttpUrlConnectionClientAdapter server error", exception);
                        throw exception;
                    }
                }
            } while (true);
        } catch (IOException ioe) {
            interceptException(responseInterceptors, ioe);
            throw ioe;
        }
    }
}
