/*
 * LiveData that emits one ResponseEvent when the wrapped Future finishes, holding either its
 * result or the failure it threw.
 */
package com.evtetec.wdpro.commons.livedata;

import androidx.lifecycle.LiveData;

import com.evtetec.wdpro.commons.ResponseEvent;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.JdkFutureAdapters;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Future;

public class LiveDataFuture<T> extends LiveData {
    public LiveDataFuture(Future<T> future) {
        // listenInPoolThread parks a pool thread on the plain Future's get(), and directExecutor
        // then runs the callback on that same background thread, which is why postValue is used
        // rather than setValue.
        Futures.addCallback(JdkFutureAdapters.listenInPoolThread(future), new FutureCallback<T>() {
            @Override // com.google.common.util.concurrent.FutureCallback
            public void onFailure(Throwable th) {
                // On the failure path the event carries only the exception, and no result is set.
                ResponseEvent<T> responseEvent = new ResponseEvent<T>() {
                };
                responseEvent.setException(th);
                LiveDataFuture.this.postValue(responseEvent);
            }

            @Override // com.google.common.util.concurrent.FutureCallback
            public void onSuccess(T t) {
                ResponseEvent<T> responseEvent = new ResponseEvent<T>() {
                };
                responseEvent.setResult(t);
                LiveDataFuture.this.postValue(responseEvent);
            }
        }, MoreExecutors.directExecutor());
    }
}
