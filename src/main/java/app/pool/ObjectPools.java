/*
 * Builds object pools on top of DataManager and returns them typed as LogSource. A ManagedPool
 * wraps the inner pool: when the inner pool yields null it makes a new object through a Factory,
 * and on release it runs a Resetter before handing the object back. Objects that implement
 * Poolable carry a ReleaseToken; acquire clears its released flag and release sets it.
 * createListPool pools ArrayLists that are cleared on release, and createDefaultPool is a list
 * pool with a capacity of 20.
 */
package app.pool;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.List;

import pools.DataManager;
import pools.LogSource;

public abstract class ObjectPools {
    /**
     * One instance serves every element type, because reset ignores its argument.
     */
    private static final Resetter<?> noOpResetter = new Resetter() {
        @Override
        public void reset(Object object) {

        }
    };

    private static <T extends Poolable> LogSource createPoolWithDefaultResetter(LogSource data, Factory<T> factory) {
        return newPool(data, factory, getNoOpResetter());
    }

    private static <T> LogSource newPool(LogSource data, Factory<T> factory, Resetter<T> resetter) {
        return new ManagedPool(data, factory, resetter);
    }

    /**
     * The unchecked cast holds for any T, since the shared resetter never touches the object.
     */
    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> getNoOpResetter() {
        return (Resetter<T>) noOpResetter;
    }

    /**
     * maxSize goes to DataManager; released objects are not reset, so they keep whatever state
     * they had.
     */
    public static <T extends Poolable> LogSource createPool(int maxSize, Factory<T> factory) {
        return createPoolWithDefaultResetter(new DataManager(maxSize), factory);
    }

    public static LogSource createDefaultPool() {
        return createListPool(20);
    }

    public static LogSource createListPool(int maxSize) {
        final LogSource data = new DataManager(maxSize);
        final Factory<List> factory = new Factory<List>() {
            @Override
            public List create() {
                return new ArrayList();
            }
        };
        final Resetter<List> resetter = new Resetter<List>() {
            @Override
            public void reset(List object) {
                object.clear();
            }
        };

        return newPool(data, factory, resetter);
    }

    private static final class ManagedPool<T> implements LogSource<T> {
        private final LogSource pool;
        private final Resetter<T> resetter;
        private final Factory<T> factory;

        ManagedPool(LogSource pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // A null from the inner pool is treated as empty, so a new object comes from the
            // factory.
            T result = (T) pool.acquire();
            if (result == null) {
                result = factory.create();
                // The creation message is logged only when verbose logging is on for the
                // FactoryPools tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    LogInstrumentation.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Clearing the flag lets throwIfReleased pass while the caller holds the object.
            if (result instanceof Poolable) {
                ((Poolable) result).getReleaser().setReleased(false);
            }
            return (T) result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getReleaser().setReleased(true);
            }
            // The reset runs before the object goes back to the inner pool, so a list from
            // createListPool is stored empty. The result is whatever the inner pool reports; if it
            // is false, the object stays marked released and reset anyway.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    public interface Poolable {
        ReleaseToken getReleaser();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Factory<T> {
        T create();
    }
}
