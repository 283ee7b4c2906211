// Stand-in for androidx.work:work-runtime (WorkRequest): which worker to run, with its tags and delay.
package androidx.work;

import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class WorkRequest {
    private final UUID id;
    private final String workerClassName;
    private final Set<String> tags;
    private final long initialDelayMillis;

    protected WorkRequest(UUID id, String workerClassName, Set<String> tags, long initialDelayMillis) {
        this.id = id;
        this.workerClassName = workerClassName;
        this.tags = Collections.unmodifiableSet(tags);
        this.initialDelayMillis = initialDelayMillis;
    }

    public UUID getId() {
        return id;
    }

    public String getStringId() {
        return id.toString();
    }

    public Set<String> getTags() {
        return tags;
    }

    String getWorkerClassName() {
        return workerClassName;
    }

    long getInitialDelayMillis() {
        return initialDelayMillis;
    }

    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        final Class<? extends ListenableWorker> workerClass;
        final Set<String> tags = new LinkedHashSet<>();
        long initialDelayMillis;
        UUID id = UUID.randomUUID();

        Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
            tags.add(workerClass.getName());
        }

        abstract B getThis();

        abstract W buildInternal();

        public final B addTag(String tag) {
            tags.add(tag);
            return getThis();
        }

        /**
         * This stub stores any delay as given. WorkManager's builder throws
         * IllegalArgumentException when the delay is too large to add to the current time without
         * overflow.
         */
        public B setInitialDelay(long duration, TimeUnit timeUnit) {
            initialDelayMillis = timeUnit.toMillis(duration);
            return getThis();
        }

        public B setInitialDelay(Duration duration) {
            initialDelayMillis = duration.toMillis();
            return getThis();
        }

        public final B setId(UUID id) {
            this.id = id;
            return getThis();
        }

        public final W build() {
            W request = buildInternal();
            id = UUID.randomUUID();
            return request;
        }
    }
}
