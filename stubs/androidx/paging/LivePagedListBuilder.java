// Stand-in for androidx.paging:paging-runtime (legacy LivePagedListBuilder): LiveData of PagedLists, a new
// one (from a new DataSource) each time the current DataSource is invalidated; each is built, its first page
// loaded, on the fetch executor, as the library's computing LiveData does, and then posted unless a newer one replaced it.
package androidx.paging;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;

public final class LivePagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> mDataSourceFactory;
    private final PagedList.Config mConfig;
    private Key mInitialLoadKey;
    private Executor mFetchExecutor = PagedList.IO_EXECUTOR;

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        mDataSourceFactory = dataSourceFactory;
        mConfig = config;
    }

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, int pageSize) {
        this(dataSourceFactory, new PagedList.Config.Builder().setPageSize(pageSize).build());
    }

    public LivePagedListBuilder<Key, Value> setInitialLoadKey(Key key) {
        mInitialLoadKey = key;
        return this;
    }

    public LivePagedListBuilder<Key, Value> setFetchExecutor(Executor fetchExecutor) {
        mFetchExecutor = fetchExecutor;
        return this;
    }

    public LiveData<PagedList<Value>> build() {
        return new LiveData<PagedList<Value>>() {
            private boolean mStarted;
            private DataSource<Key, Value> mDataSource;
            private final DataSource.InvalidatedCallback mCallback = () -> PagedList.MAIN_THREAD_EXECUTOR.execute(
                    this::compute);

            @Override
            protected void onActive() {
                if (!mStarted) {
                    mStarted = true;
                    compute();
                }
            }

            private void compute() {
                if (mDataSource != null) {
                    mDataSource.removeInvalidatedCallback(mCallback);
                }
                DataSource<Key, Value> dataSource = mDataSourceFactory.create();
                mDataSource = dataSource;
                dataSource.addInvalidatedCallback(mCallback);
                mFetchExecutor.execute(() -> {
                    PagedList<Value> list = new PagedList.Builder<>(dataSource, mConfig)
                            .setFetchExecutor(mFetchExecutor)
                            .setInitialKey(mInitialLoadKey)
                            .build();
                    // a list whose DataSource was replaced meanwhile is dropped
                    PagedList.MAIN_THREAD_EXECUTOR.execute(() -> {
                        if (dataSource == mDataSource) {
                            setValue(list);
                        }
                    });
                });
            }
        };
    }
}
