package com.evtetec.tdstoo.network.interceptors

import app.queue2.QueueItException
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Header that carries the waiting room pass, once the customer has passed the queue.
 */
private const val QUEUE_IT_TOKEN_HEADER = "x-queueittoken"

/**
 * Header the server answers with when it puts the request in the waiting room.
 */
private const val QUEUE_IT_REDIRECT_HEADER = "x-queueit-redirect"

/**
 * Sends the stored waiting room pass with each request, and turns the server's "wait in the
 * queue" answer into a [QueueItException] that the waiting room manager handles.
 */
class QueueItInterceptor @Inject constructor(
    private val sessionValuesStore: SessionValuesStore
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val token = sessionValuesStore.queueItToken
        if (!token.isNullOrEmpty()) {
            builder.header(QUEUE_IT_TOKEN_HEADER, token)
        }
        val response = chain.proceed(builder.build())
        val redirect = response.header(QUEUE_IT_REDIRECT_HEADER)
        if (!redirect.isNullOrEmpty()) {
            response.close()
            throw QueueItException(redirect)
        }
        return response
    }
}
