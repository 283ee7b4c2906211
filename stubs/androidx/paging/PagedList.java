// Stand-in for androidx.paging:paging-runtime (legacy PagedList): a list filled page by page from a
// PageKeyedDataSource; reading near the end (loadAround) fetches the next page on the fetch executor, and
// results land on the notify executor (main thread), telling the registered callbacks.
package androidx.paging;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PagedList<T> extends AbstractList<T> {
    static final Executor MAIN_THREAD_EXECUTOR = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Runs the command at once when already on the main thread; the library's main-thread
            // executor always posts to the main Handler, so here results can reach callbacks
            // before the triggering call returns.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                handler.post(command);
            }
        }
    };
    // one fetch thread: the pages of every list load one after another
    static final Executor IO_EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "paging-io");
        t.setDaemon(true);
        return t;
    });

    private final PageKeyedDataSource<Object, T> mDataSource;
    private final Config mConfig;
    private final Executor mNotifyExecutor;
    private final Executor mFetchExecutor;
    private final List<T> mStorage = Collections.synchronizedList(new ArrayList<>());
    private final CopyOnWriteArrayList<WeakReference<Callback>> mCallbacks = new CopyOnWriteArrayList<>();
    private volatile Object mNextKey;
    private volatile Object mPrevKey;
    private volatile boolean mAppending;
    private volatile boolean mEndReached;
    private volatile boolean mDetached;

    @SuppressWarnings("unchecked")
    PagedList(DataSource<?, T> dataSource, Config config, Executor notifyExecutor, Executor fetchExecutor,
            Object initialKey) {
        if (!(dataSource instanceof PageKeyedDataSource)) {
            throw new IllegalArgumentException("Only PageKeyedDataSource is supported by this PagedList");
        }
        mDataSource = (PageKeyedDataSource<Object, T>) dataSource;
        mConfig = config;
        mNotifyExecutor = notifyExecutor;
        mFetchExecutor = fetchExecutor;
        mDataSource.addInvalidatedCallback(this::detach);
        mDataSource.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(config.initialLoadSizeHint,
                config.enablePlaceholders), new PageKeyedDataSource.LoadInitialCallback<Object, T>() {
                    @Override
                    public void onResult(List<T> data, int position, int totalCount, Object previousPageKey,
                            Object nextPageKey) {
                        // Position and total count are dropped: the library pads the list with
                        // placeholders around the loaded data when they are enabled and a total is
                        // given, while this list only counts loaded items.
                        onResult(data, previousPageKey, nextPageKey);
                    }

                    @Override
                    public void onResult(List<T> data, Object previousPageKey, Object nextPageKey) {
                        // The library applies a result given synchronously inside loadInitial
                        // before the constructor returns, so the built list already holds its
                        // first page; here it goes through the notify executor, so a list built
                        // off the main thread starts empty and fills later.
                        mNotifyExecutor.execute(() -> {
                            if (mDetached) {
                                return;
                            }
                            mPrevKey = previousPageKey;
                            mNextKey = nextPageKey;
                            mEndReached = nextPageKey == null;
                            appendPage(data);
                        });
                    }
                });
    }

    private void appendPage(List<T> data) {
        int start = mStorage.size();
        mStorage.addAll(data);
        if (!data.isEmpty()) {
            for (WeakReference<Callback> ref : mCallbacks) {
                Callback callback = ref.get();
                if (callback != null) {
                    callback.onInserted(start, data.size());
                }
            }
        }
    }

    @Override
    public T get(int index) {
        T item = mStorage.get(index);
        loadAround(index);
        return item;
    }

    @Override
    public int size() {
        return mStorage.size();
    }

    /**
     * Only appends: the library also calls loadBefore when reading near the start while a previous
     * key exists, but this stub never loads earlier pages.
     */
    public void loadAround(int index) {
        if (mDetached || mAppending || mEndReached || mNextKey == null) {
            return;
        }
        if (index + mConfig.prefetchDistance < mStorage.size()) {
            return;
        }
        mAppending = true;
        final Object key = mNextKey;
        mFetchExecutor.execute(() -> mDataSource.loadAfter(new PageKeyedDataSource.LoadParams<>(key,
                mConfig.pageSize), new PageKeyedDataSource.LoadCallback<Object, T>() {
                    @Override
                    public void onResult(List<T> data, Object adjacentPageKey) {
                        mNotifyExecutor.execute(() -> {
                            mAppending = false;
                            if (mDetached) {
                                return;
                            }
                            mNextKey = adjacentPageKey;
                            // an empty page ends the list, as nothing more comes from the source
                            mEndReached = adjacentPageKey == null || data.isEmpty();
                            appendPage(data);
                        });
                    }
                }));
    }

    public List<T> snapshot() {
        synchronized (mStorage) {
            return Collections.unmodifiableList(new ArrayList<>(mStorage));
        }
    }

    public Config getConfig() {
        return mConfig;
    }

    public DataSource<?, T> getDataSource() {
        return mDataSource;
    }

    public Object getLastKey() {
        return mNextKey;
    }

    public boolean isDetached() {
        return mDetached;
    }

    public void detach() {
        mDetached = true;
    }

    public boolean isImmutable() {
        return mDetached;
    }

    public int getLoadedCount() {
        return mStorage.size();
    }

    public void addWeakCallback(List<T> previousSnapshot, Callback callback) {
        if (previousSnapshot != null && previousSnapshot != this && previousSnapshot.size() < size()) {
            callback.onInserted(previousSnapshot.size(), size() - previousSnapshot.size());
        }
        mCallbacks.add(new WeakReference<>(callback));
    }

    public void removeWeakCallback(Callback callback) {
        for (WeakReference<Callback> ref : mCallbacks) {
            Callback c = ref.get();
            if (c == null || c == callback) {
                mCallbacks.remove(ref);
            }
        }
    }

    public abstract static class Callback {
        public abstract void onChanged(int position, int count);

        public abstract void onInserted(int position, int count);

        public abstract void onRemoved(int position, int count);
    }

    public static final class Config {
        public static final int MAX_SIZE_UNBOUNDED = Integer.MAX_VALUE;
        public final int pageSize;
        public final int prefetchDistance;
        public final boolean enablePlaceholders;
        public final int initialLoadSizeHint;
        /**
         * Stored but never applied: the library drops pages far from the read position once a
         * bounded maxSize is passed, while this list keeps every page.
         */
        public final int maxSize;

        Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
            this.initialLoadSizeHint = initialLoadSizeHint;
            this.maxSize = maxSize;
        }

        public static final class Builder {
            private int mPageSize = -1;
            private int mPrefetchDistance = -1;
            private int mInitialLoadSizeHint = -1;
            private boolean mEnablePlaceholders = true;
            private int mMaxSize = MAX_SIZE_UNBOUNDED;

            public Builder setPageSize(int pageSize) {
                if (pageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                mPageSize = pageSize;
                return this;
            }

            public Builder setPrefetchDistance(int prefetchDistance) {
                mPrefetchDistance = prefetchDistance;
                return this;
            }

            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                mEnablePlaceholders = enablePlaceholders;
                return this;
            }

            public Builder setInitialLoadSizeHint(int initialLoadSizeHint) {
                mInitialLoadSizeHint = initialLoadSizeHint;
                return this;
            }

            public Builder setMaxSize(int maxSize) {
                mMaxSize = maxSize;
                return this;
            }

            public Config build() {
                if (mPrefetchDistance < 0) {
                    mPrefetchDistance = mPageSize;
                }
                if (mInitialLoadSizeHint < 0) {
                    mInitialLoadSizeHint = mPageSize * 3;
                }
                if (!mEnablePlaceholders && mPrefetchDistance == 0) {
                    throw new IllegalArgumentException("Placeholders and prefetch are the only ways to trigger "
                            + "loading of more data in the PagedList, so either placeholders must be enabled, or "
                            + "prefetch distance must be > 0.");
                }
                return new Config(mPageSize, mPrefetchDistance, mEnablePlaceholders, mInitialLoadSizeHint, mMaxSize);
            }
        }
    }

    public static final class Builder<Key, Value> {
        private final DataSource<Key, Value> mDataSource;
        private final Config mConfig;
        private Executor mNotifyExecutor = MAIN_THREAD_EXECUTOR;
        private Executor mFetchExecutor = IO_EXECUTOR;
        private Key mInitialKey;

        public Builder(DataSource<Key, Value> dataSource, Config config) {
            mDataSource = dataSource;
            mConfig = config;
        }

        public Builder(DataSource<Key, Value> dataSource, int pageSize) {
            this(dataSource, new Config.Builder().setPageSize(pageSize).build());
        }

        public Builder<Key, Value> setNotifyExecutor(Executor notifyExecutor) {
            mNotifyExecutor = notifyExecutor;
            return this;
        }

        public Builder<Key, Value> setFetchExecutor(Executor fetchExecutor) {
            mFetchExecutor = fetchExecutor;
            return this;
        }

        public Builder<Key, Value> setInitialKey(Key initialKey) {
            mInitialKey = initialKey;
            return this;
        }

        public PagedList<Value> build() {
            return new PagedList<>(mDataSource, mConfig, mNotifyExecutor, mFetchExecutor, mInitialKey);
        }
    }
}
