// Stand-in for androidx.work:work-runtime (OneTimeWorkRequest): a WorkRequest that runs once.
package androidx.work;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class OneTimeWorkRequest extends WorkRequest {
    OneTimeWorkRequest(Builder builder) {
        // Keeps only the id, worker class, tags and delay; the library's request also carries
        // input data, constraints and a back-off policy.
        super(builder.id, builder.workerClass.getName(), new LinkedHashSet<>(builder.tags), builder.initialDelayMillis);
    }

    public static OneTimeWorkRequest from(Class<? extends ListenableWorker> workerClass) {
        return new Builder(workerClass).build();
    }

    public static final class Builder extends WorkRequest.Builder<Builder, OneTimeWorkRequest> {
        public Builder(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }

        @Override
        Builder getThis() {
            return this;
        }

        @Override
        OneTimeWorkRequest buildInternal() {
            return new OneTimeWorkRequest(this);
        }
    }

    @SuppressWarnings("unused")
    private static UUID none() {
        return null;
    }
}
