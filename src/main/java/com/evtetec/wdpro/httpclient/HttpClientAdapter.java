/*
 * Defines how a request is sent through a concrete HTTP client: subclasses implement the blocking
 * submit, and submitAsync runs that same call on a shared thread pool. The async path passes its
 * arguments through unchanged, so decoding, encoding and interceptor behaviour are whatever the
 * subclass's submit does.
 */
package com.evtetec.wdpro.httpclient;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * To plug specific http clients to {@link HttpApiClient}.
 */
public abstract class HttpClientAdapter {

    /**
     * Shared by every adapter instance and subclass, so at most four async submissions run at once
     * and further ones wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4);

    public abstract <T> Response<T> submit (final Request<T> request, final Decoder decoder,
                                            final Encoder encoder,
                                            final List<RequestInterceptor> requestInterceptors,
                                            final List<ResponseInterceptor> responseInterceptors)
            throws IOException;

    public <T> Future<Response<T>> submitAsync (final Request<T> request, final Decoder decoder,
                                                final Encoder encoder,
                                                final List<RequestInterceptor> requestInterceptors,
                                                final List<ResponseInterceptor> responseInterceptors) {

        return EXECUTOR.submit(new Callable<Response<T>>() {
            @Override
            public Response<T> call() throws IOException {
                return submit(request, decoder, encoder, requestInterceptors, responseInterceptors);
            }
        });
    }
}
