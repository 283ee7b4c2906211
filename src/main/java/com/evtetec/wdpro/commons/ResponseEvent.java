package com.evtetec.wdpro.commons;

/**
 * Outcome of an asynchronous call, posted on the event bus or through LiveData: either the
 * payload (setResult) or the error (setException). Each kind of response is its own subclass, so
 * subscribers can tell them apart by type.
 */
public abstract class ResponseEvent<T> {

    private T payload;
    private Throwable throwable;
    private boolean success;

    public void setResult(T payload) {
        this.payload = payload;
        this.throwable = null;
        this.success = true;
    }

    /** Success (or failure) with no payload. */
    public void setResult(boolean success) {
        this.payload = null;
        this.throwable = null;
        this.success = success;
    }

    public void setException(Throwable throwable) {
        this.throwable = throwable;
        this.success = false;
    }

    public T getPayload() {
        return payload;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public boolean isSuccess() {
        return success;
    }
}
