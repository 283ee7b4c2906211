// Stand-in for Google Play services' com.google.android.gms.tasks.Tasks (play-services-tasks): settled tasks.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {}

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new SettledTask<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new SettledTask<>(null, e);
    }

    private static final class SettledTask<TResult> extends Task<TResult> {
        private final TResult result;
        private final Exception exception;

        SettledTask(TResult result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override public boolean isComplete() { return true; }

        @Override public boolean isSuccessful() { return exception == null; }

        @Override public boolean isCanceled() { return false; }

        @Override public TResult getResult() {
            if (exception != null) {
                // A failed task throws IllegalStateException here, unlike Play services, which
                // throws RuntimeExecutionException wrapping the failure.
                throw new IllegalStateException(exception);
            }
            return result;
        }

        @Override public Exception getException() { return exception; }

        @Override public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            if (exception == null) {
                listener.onSuccess(result);
            }
            return this;
        }

        @Override public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            if (exception != null) {
                listener.onFailure(exception);
            }
            return this;
        }
    }
}
