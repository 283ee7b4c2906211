/*
 * Wraps every call adapter made by the given RxJava factory so each adapted Observable recovers
 * from errors through errorParser. get asks the wrapped factory for the adapter and wraps it, and
 * adapt attaches onErrorResumeNext to the wrapped adapter's stream. HTTP 400 and 500 errors become
 * ApiException with the error body text and code. A displayable LoginOperationException is posted
 * to the EventBus and replaced by an empty stream. Other errors pass through unchanged.
 */
package com.evtetec.tdstoo.network

import app.functions.ErrorHandler
import app.queue.ErrorEvent
import app.queue.EventBus
import app.queue2.ApiException
import com.evtetec.tdstoo.utils.LoginOperationException
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import rx.Observable

/**
 * Represents the factory used to parse different network responses coming from our APIs
 * and ensures that errors from the API are parsed and passed to the presentation layer to be displayed.
 *
 * @param javaCallAdapterFactory Used internally to parse network responses.
 * @constructor Creates a [RxCallAdapterFactoryWrapper] with the given [RxJavaCallAdapterFactory].
 *
 */
class RxCallAdapterFactoryWrapper(private val javaCallAdapterFactory: RxJavaCallAdapterFactory) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *> {
        // The wrapped factory picks the adapter for the return type, so responseType and the
        // success values stay exactly as it produces them.
        val callAdapter = javaCallAdapterFactory.get(returnType, annotations, retrofit)

        @Suppress("UNCHECKED_CAST")
        return RxCallAdapterWrapper(callAdapter as CallAdapter<Observable<*>?, *>)
    }

    private class RxCallAdapterWrapper(private val wrapped: CallAdapter<Observable<*>?, *>) : CallAdapter<Observable<*>?, Observable<*>> {

        override fun responseType(): Type = wrapped.responseType()

        /**
         * The cast to Observable<Any?> lets onErrorResumeNext accept the handler.
         */
        override fun adapt(call: Call<Observable<*>?>): Observable<*> =  (wrapped.adapt(call) as Observable<Any?>).onErrorResumeNext(errorParser())

        private fun errorParser(): ErrorHandler {
            return ErrorHandler { ex ->
                if( (ex is HttpException) && ((ex.code() == 500) || (ex.code() == 400))){
                    try {
                        // If the response or its error body is null, the !! throws and the catch
                        // below handles it.
                        return@ErrorHandler Observable.error<Any>(ApiException(ex.response()!!.errorBody()!!.string(), ex.code()))
                    } catch (exception: Exception) {
                        exception.printStackTrace()

                        try{
                            // The exception from reading the body replaces the HTTP exception as
                            // the emitted error.
                            return@ErrorHandler Observable.error<Any>(exception)
                        }catch (e: Exception)
                        {
                            return@ErrorHandler Observable.error<Any>(ApiException("Unknown Error", ex.code()))
                        }
                    }
                }
                if (ex is LoginOperationException && displayableError(ex)) {
                    EventBus.getInstance().post(ErrorEvent(ex))
                    // The empty stream lets subscribers complete with no item and no error, since
                    // the EventBus post reports the failure instead.
                    return@ErrorHandler Observable.empty<Observable<*>>()
                }
                return@ErrorHandler Observable.error<Any>(ex)
            }
        }

        private fun displayableError(e: Throwable): Boolean {
            // An error is shown only when it is not a token refresh error, not an invalid customer
            // error, and the user was not logged in.
            return e is LoginOperationException && !e.isTokenRefreshError && !e.isCustomerInvalidError && !e.wasUserLoggedIn()
        }
    }
}
