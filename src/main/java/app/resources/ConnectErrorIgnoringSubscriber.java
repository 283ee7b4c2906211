package app.resources;

import java.net.ConnectException;

import rx.exceptions.OnErrorNotImplementedException;
import rx.Subscriber;

/**
 * A subscriber that ignores completion, items and connection errors,
 * and rethrows any other error
 */
public abstract class ConnectErrorIgnoringSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    /**
     * A ConnectException is swallowed here without any signal. Every other error is wrapped in f_2
     * and rethrown from onError.
     */
    @Override
    public void onError(Throwable e) {
        if (!(e instanceof ConnectException)) {
            throw new OnErrorNotImplementedException(e);
        }
    }

    @Override
    public void onNext(T result) {

    }
}
