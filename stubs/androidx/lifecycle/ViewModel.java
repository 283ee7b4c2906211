// Stand-in for androidx.lifecycle:lifecycle-viewmodel (ViewModel): holds screen data across configuration
// changes; cleared (closing its closeables and tagged scopes, then onCleared) when its store is cleared.
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class ViewModel {
    private final Map<String, Object> mBagOfTags = new HashMap<>();
    private final Set<AutoCloseable> mCloseables = new LinkedHashSet<>();
    private volatile boolean mCleared = false;

    public ViewModel() {
    }

    public ViewModel(Closeable... closeables) {
        mCloseables.addAll(Arrays.asList(closeables));
    }

    public ViewModel(AutoCloseable... closeables) {
        mCloseables.addAll(Arrays.asList(closeables));
    }

    protected void onCleared() {
    }

    final void clear() {
        mCleared = true;
        synchronized (mBagOfTags) {
            for (Object value : mBagOfTags.values()) {
                closeWithRuntimeException(value);
            }
        }
        synchronized (mCloseables) {
            for (AutoCloseable closeable : mCloseables) {
                closeWithRuntimeException(closeable);
            }
            mCloseables.clear();
        }
        onCleared();
    }

    public void addCloseable(String key, AutoCloseable closeable) {
        if (mCleared) {
            closeWithRuntimeException(closeable);
            return;
        }
        synchronized (mBagOfTags) {
            // Putting a second closeable under a key already in use replaces the old one without
            // closing it in this stub, whereas androidx closes the replaced closeable.
            mBagOfTags.put(key, closeable);
        }
    }

    public void addCloseable(Closeable closeable) {
        addCloseable((AutoCloseable) closeable);
    }

    public void addCloseable(AutoCloseable closeable) {
        if (mCleared) {
            closeWithRuntimeException(closeable);
            return;
        }
        synchronized (mCloseables) {
            mCloseables.add(closeable);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends AutoCloseable> T getCloseable(String key) {
        synchronized (mBagOfTags) {
            return (T) mBagOfTags.get(key);
        }
    }

    @SuppressWarnings("unchecked")
    <T> T setTagIfAbsent(String key, T newValue) {
        T previous;
        synchronized (mBagOfTags) {
            previous = (T) mBagOfTags.get(key);
            if (previous == null) {
                mBagOfTags.put(key, newValue);
            }
        }
        T result = previous == null ? newValue : previous;
        if (mCleared) {
            closeWithRuntimeException(result);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    <T> T getTag(String key) {
        synchronized (mBagOfTags) {
            return (T) mBagOfTags.get(key);
        }
    }

    private static void closeWithRuntimeException(Object obj) {
        if (obj instanceof AutoCloseable) {
            try {
                ((AutoCloseable) obj).close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
