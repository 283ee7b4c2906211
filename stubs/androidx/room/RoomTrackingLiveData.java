// Stand-in for androidx.room:room-runtime (RoomTrackingLiveData): LiveData that runs a DAO query on the
// database's executor while active, and again each time its tables are invalidated.
package androidx.room;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

class RoomTrackingLiveData<T> extends LiveData<T> {
    private final RoomDatabase mDatabase;
    private final boolean mInTransaction;
    private final Callable<T> mComputeFunction;
    private final InvalidationTracker.Observer mObserver;
    private final AtomicBoolean mInvalid = new AtomicBoolean(true);
    private final AtomicBoolean mComputing = new AtomicBoolean(false);
    private final AtomicBoolean mRegisteredObserver = new AtomicBoolean(false);
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (mRegisteredObserver.compareAndSet(false, true)) {
                mDatabase.getInvalidationTracker().addWeakObserver(mObserver);
            }
            boolean computed;
            do {
                computed = false;
                if (mComputing.compareAndSet(false, true)) {
                    try {
                        T value = null;
                        while (mInvalid.compareAndSet(true, false)) {
                            computed = true;
                            try {
                                value = mComputeFunction.call();
                            } catch (Exception e) {
                                throw new RuntimeException("Exception while computing database live data.", e);
                            }
                        }
                        if (computed) {
                            postValue(value);
                        }
                    } finally {
                        mComputing.set(false);
                    }
                } else {
                    break;
                }
            } while (mInvalid.get());
        }
    };

    private final Runnable mInvalidationRunnable = new Runnable() {
        @Override
        public void run() {
            boolean isActive = hasActiveObservers();
            if (mInvalid.compareAndSet(false, true)) {
                if (isActive) {
                    getQueryExecutor().execute(mRefreshRunnable);
                }
            }
        }
    };

    RoomTrackingLiveData(RoomDatabase database, boolean inTransaction, Callable<T> computeFunction,
            String[] tableNames) {
        mDatabase = database;
        mInTransaction = inTransaction;
        mComputeFunction = computeFunction;
        mObserver = new InvalidationTracker.Observer(tableNames) {
            @Override
            public void onInvalidated(Set<String> tables) {
                mMainHandler.post(mInvalidationRunnable);
            }
        };
    }

    @Override
    protected void onActive() {
        super.onActive();
        getQueryExecutor().execute(mRefreshRunnable);
    }

    @Override
    protected void onInactive() {
        // Only calls super, unlike Room, which in onInactive and onActive also removes this
        // LiveData from, or adds it to, a database-wide container that holds active LiveData
        // strongly.
        super.onInactive();
    }

    Executor getQueryExecutor() {
        return mInTransaction ? mDatabase.getTransactionExecutor() : mDatabase.getQueryExecutor();
    }
}
