// Stand-in for androidx.room:room-runtime (RoomDatabase): base of the generated <Database>_Impl classes;
// opens the database through the configured SupportSQLiteOpenHelper, runs transactions, refuses main-thread
// access unless allowed, and tells the InvalidationTracker when a transaction ends.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class RoomDatabase {
    public static final int MAX_BIND_PARAMETER_CNT = 999;

    protected volatile SupportSQLiteDatabase mDatabase;
    protected List<Callback> mCallbacks;

    private Executor mQueryExecutor;
    private Executor mTransactionExecutor;
    private SupportSQLiteOpenHelper mOpenHelper;
    private final InvalidationTracker mInvalidationTracker;
    private boolean mAllowMainThreadQueries;
    private final ThreadLocal<Integer> mSuspendingTransactionId = new ThreadLocal<>();

    public RoomDatabase() {
        mInvalidationTracker = createInvalidationTracker();
    }

    /**
     * This stub's init only builds the open helper, sets the journal mode and copies the
     * callbacks, executors and main-thread flag. Room's own init does more here: it wraps the
     * transaction executor so its tasks run one at a time, registers the auto migrations and
     * checks the required type converters.
     */
    public void init(DatabaseConfiguration configuration) {
        mOpenHelper = createOpenHelper(configuration);
        boolean wal = configuration.journalMode == JournalMode.WRITE_AHEAD_LOGGING;
        mOpenHelper.setWriteAheadLoggingEnabled(wal);
        mCallbacks = configuration.callbacks;
        mQueryExecutor = configuration.queryExecutor;
        mTransactionExecutor = configuration.transactionExecutor;
        mAllowMainThreadQueries = configuration.allowMainThreadQueries;
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        return mOpenHelper;
    }

    protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    protected abstract InvalidationTracker createInvalidationTracker();

    public abstract void clearAllTables();

    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Collections.emptyList();
    }

    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return Collections.emptySet();
    }

    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return Collections.emptyMap();
    }

    public boolean isOpen() {
        SupportSQLiteDatabase db = mDatabase;
        return db != null && db.isOpen();
    }

    /**
     * This stub's close only closes the open helper. Room also takes its close lock and stops
     * multi-instance invalidation before closing.
     */
    public void close() {
        if (isOpen()) {
            mOpenHelper.close();
        }
    }

    public void assertNotMainThread() {
        if (mAllowMainThreadQueries) {
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially "
                    + "lock the UI for a long period of time.");
        }
    }

    public void assertNotSuspendingTransaction() {
        if (!inTransaction() && mSuspendingTransactionId.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited "
                    + "from a suspending transaction.");
        }
    }

    public Cursor query(String query, Object[] args) {
        return query(new SimpleSQLiteQuery(query, args));
    }

    public Cursor query(SupportSQLiteQuery query) {
        return query(query, null);
    }

    public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        if (signal != null) {
            return mOpenHelper.getWritableDatabase().query(query, signal);
        }
        return mOpenHelper.getWritableDatabase().query(query);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        return mOpenHelper.getWritableDatabase().compileStatement(sql);
    }

    @Deprecated
    public void beginTransaction() {
        assertNotMainThread();
        SupportSQLiteDatabase database = mOpenHelper.getWritableDatabase();
        mInvalidationTracker.syncTriggers(database);
        if (database.isWriteAheadLoggingEnabled()) {
            database.beginTransactionNonExclusive();
        } else {
            database.beginTransaction();
        }
    }

    @Deprecated
    public void endTransaction() {
        mOpenHelper.getWritableDatabase().endTransaction();
        if (!inTransaction()) {
            mInvalidationTracker.refreshVersionsAsync();
        }
    }

    @Deprecated
    public void setTransactionSuccessful() {
        mOpenHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void runInTransaction(Runnable body) {
        beginTransaction();
        try {
            body.run();
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public <V> V runInTransaction(Callable<V> body) {
        beginTransaction();
        try {
            V result = body.call();
            setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Exception in transaction", e);
        } finally {
            endTransaction();
        }
    }

    protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        mInvalidationTracker.internalInit(db);
    }

    public InvalidationTracker getInvalidationTracker() {
        return mInvalidationTracker;
    }

    public boolean inTransaction() {
        return mOpenHelper.getWritableDatabase().inTransaction();
    }

    public Executor getQueryExecutor() {
        return mQueryExecutor;
    }

    public Executor getTransactionExecutor() {
        return mTransactionExecutor;
    }

    public enum JournalMode {
        AUTOMATIC,
        TRUNCATE,
        WRITE_AHEAD_LOGGING;

        JournalMode resolve(Context context) {
            if (this != AUTOMATIC) {
                return this;
            }
            android.app.ActivityManager manager =
                    (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null && !manager.isLowRamDevice()) {
                return WRITE_AHEAD_LOGGING;
            }
            return TRUNCATE;
        }
    }

    public static class Builder<T extends RoomDatabase> {
        private final Class<T> mDatabaseClass;
        private final String mName;
        private final Context mContext;
        private ArrayList<Callback> mCallbacks;
        private Executor mQueryExecutor;
        private Executor mTransactionExecutor;
        private SupportSQLiteOpenHelper.Factory mFactory;
        private boolean mAllowMainThreadQueries;
        private JournalMode mJournalMode = JournalMode.AUTOMATIC;
        private boolean mRequireMigration = true;
        private boolean mAllowDestructiveMigrationOnDowngrade;
        private final MigrationContainer mMigrationContainer = new MigrationContainer();
        private Set<Integer> mMigrationsNotRequiredFrom;
        private Set<Integer> mMigrationStartAndEndVersions;

        Builder(Context context, Class<T> klass, String name) {
            mContext = context;
            mDatabaseClass = klass;
            mName = name;
        }

        public Builder<T> openHelperFactory(SupportSQLiteOpenHelper.Factory factory) {
            mFactory = factory;
            return this;
        }

        public Builder<T> addMigrations(Migration... migrations) {
            if (mMigrationStartAndEndVersions == null) {
                mMigrationStartAndEndVersions = new HashSet<>();
            }
            for (Migration migration : migrations) {
                mMigrationStartAndEndVersions.add(migration.startVersion);
                mMigrationStartAndEndVersions.add(migration.endVersion);
            }
            mMigrationContainer.addMigrations(migrations);
            return this;
        }

        /**
         * This stub drops the spec, unlike Room, which keeps it so the generated auto migrations
         * can use it.
         */
        public Builder<T> addAutoMigrationSpec(AutoMigrationSpec autoMigrationSpec) {
            return this;
        }

        public Builder<T> allowMainThreadQueries() {
            mAllowMainThreadQueries = true;
            return this;
        }

        public Builder<T> setJournalMode(JournalMode journalMode) {
            mJournalMode = journalMode;
            return this;
        }

        public Builder<T> setQueryExecutor(Executor executor) {
            mQueryExecutor = executor;
            return this;
        }

        public Builder<T> setTransactionExecutor(Executor executor) {
            mTransactionExecutor = executor;
            return this;
        }

        public Builder<T> fallbackToDestructiveMigration() {
            mRequireMigration = false;
            mAllowDestructiveMigrationOnDowngrade = true;
            return this;
        }

        public Builder<T> fallbackToDestructiveMigrationOnDowngrade() {
            mRequireMigration = true;
            mAllowDestructiveMigrationOnDowngrade = true;
            return this;
        }

        public Builder<T> fallbackToDestructiveMigrationFrom(int... startVersions) {
            if (mMigrationsNotRequiredFrom == null) {
                mMigrationsNotRequiredFrom = new HashSet<>(startVersions.length);
            }
            for (int startVersion : startVersions) {
                mMigrationsNotRequiredFrom.add(startVersion);
            }
            return this;
        }

        public Builder<T> addCallback(Callback callback) {
            if (mCallbacks == null) {
                mCallbacks = new ArrayList<>();
            }
            mCallbacks.add(callback);
            return this;
        }

        public T build() {
            if (mContext == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            if (mDatabaseClass == null) {
                throw new IllegalArgumentException("Must provide an abstract class that extends RoomDatabase");
            }
            if (mQueryExecutor == null && mTransactionExecutor == null) {
                mQueryExecutor = mTransactionExecutor = IO_EXECUTOR;
            } else if (mQueryExecutor != null && mTransactionExecutor == null) {
                mTransactionExecutor = mQueryExecutor;
            } else if (mQueryExecutor == null) {
                mQueryExecutor = mTransactionExecutor;
            }
            if (mMigrationStartAndEndVersions != null && mMigrationsNotRequiredFrom != null) {
                for (Integer version : mMigrationStartAndEndVersions) {
                    if (mMigrationsNotRequiredFrom.contains(version)) {
                        throw new IllegalArgumentException("Inconsistency detected. A Migration was supplied to "
                                + "addMigration(Migration... migrations) that has a start or end version equal to a "
                                + "start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). "
                                + "Start version: " + version);
                    }
                }
            }
            SupportSQLiteOpenHelper.Factory factory = mFactory != null ? mFactory
                    : new FrameworkSQLiteOpenHelperFactory();
            DatabaseConfiguration configuration = new DatabaseConfiguration(mContext, mName, factory,
                    mMigrationContainer, mCallbacks, mAllowMainThreadQueries, mJournalMode.resolve(mContext),
                    mQueryExecutor, mTransactionExecutor, mRequireMigration, mAllowDestructiveMigrationOnDowngrade,
                    mMigrationsNotRequiredFrom);
            T db = Room.getGeneratedImplementation(mDatabaseClass, "_Impl");
            db.init(configuration);
            return db;
        }
    }

    /**
     * When neither executor is set, build falls back to this stub's own pool of four daemon
     * threads named room-io. Room instead uses the shared IO executor of the architecture
     * components task executor.
     */
    static final ExecutorService IO_EXECUTOR = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "room-io");
        thread.setDaemon(true);
        return thread;
    });

    public static class MigrationContainer {
        private final HashMap<Integer, TreeMap<Integer, Migration>> mMigrations = new HashMap<>();

        public void addMigrations(Migration... migrations) {
            for (Migration migration : migrations) {
                addMigration(migration);
            }
        }

        public void addMigrations(List<Migration> migrations) {
            for (Migration migration : migrations) {
                addMigration(migration);
            }
        }

        /**
         * A second migration with the same start and end versions silently replaces the first
         * here. Room also replaces it, but logs a warning about the override.
         */
        private void addMigration(Migration migration) {
            TreeMap<Integer, Migration> targetMap = mMigrations.get(migration.startVersion);
            if (targetMap == null) {
                targetMap = new TreeMap<>();
                mMigrations.put(migration.startVersion, targetMap);
            }
            targetMap.put(migration.endVersion, migration);
        }

        public Map<Integer, Map<Integer, Migration>> getMigrations() {
            return Collections.unmodifiableMap(mMigrations);
        }

        public List<Migration> findMigrationPath(int start, int end) {
            if (start == end) {
                return Collections.emptyList();
            }
            boolean migrateUp = end > start;
            List<Migration> result = new ArrayList<>();
            while (migrateUp ? start < end : start > end) {
                TreeMap<Integer, Migration> targetNodes = mMigrations.get(start);
                if (targetNodes == null) {
                    return null;
                }
                Iterable<Integer> keySet = migrateUp ? targetNodes.descendingKeySet() : targetNodes.keySet();
                boolean found = false;
                for (int targetVersion : keySet) {
                    boolean shouldAddToPath = migrateUp ? targetVersion <= end && targetVersion > start
                            : targetVersion >= end && targetVersion < start;
                    if (shouldAddToPath) {
                        result.add(targetNodes.get(targetVersion));
                        start = targetVersion;
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return null;
                }
            }
            return result;
        }
    }

    public abstract static class Callback {
        public void onCreate(SupportSQLiteDatabase db) {
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }

        public void onDestructiveMigration(SupportSQLiteDatabase db) {
        }
    }
}
