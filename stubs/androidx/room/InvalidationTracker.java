// Stand-in for androidx.room:room-runtime (InvalidationTracker): temporary SQLite triggers mark the tracked
// tables a write touches; after each transaction the marks are read and observers of those tables (among
// them the LiveData of the DAOs) are told.
package androidx.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public class InvalidationTracker {
    private static final String[] TRIGGERS = new String[]{"UPDATE", "DELETE", "INSERT"};
    private static final String UPDATE_TABLE_NAME = "room_table_modification_log";

    final RoomDatabase mDatabase;
    final String[] mTableNames;
    final Map<String, Integer> mTableIdLookup = new HashMap<>();
    private final Map<String, Set<String>> mViewTables;
    private final Map<String, String> mShadowTablesMap;
    private final Map<Observer, Set<String>> mObserverMap = new ConcurrentHashMap<>();
    private volatile boolean mInitialized;
    private volatile SupportSQLiteDatabase mDb;

    public InvalidationTracker(RoomDatabase database, String... tableNames) {
        this(database, new HashMap<>(), new HashMap<>(), tableNames);
    }

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        mDatabase = database;
        mViewTables = viewTables;
        mShadowTablesMap = shadowTablesMap;
        mTableNames = new String[tableNames.length];
        for (int id = 0; id < tableNames.length; id++) {
            String tableName = tableNames[id].toLowerCase(Locale.US);
            mTableIdLookup.put(tableName, id);
            String shadowTableName = shadowTablesMap.get(tableNames[id]);
            mTableNames[id] = shadowTableName != null ? shadowTableName.toLowerCase(Locale.US) : tableName;
        }
    }

    void internalInit(SupportSQLiteDatabase database) {
        synchronized (this) {
            mDb = database;
            mTriggersSynced = false;
            database.execSQL("PRAGMA temp_store = MEMORY;");
            database.execSQL("PRAGMA recursive_triggers='ON';");
            database.execSQL("CREATE TEMP TABLE IF NOT EXISTS " + UPDATE_TABLE_NAME
                    + "(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            mInitialized = true;
            syncTriggers(database);
        }
    }

    private volatile boolean mTriggersSynced;

    void syncTriggers(SupportSQLiteDatabase database) {
        if (!mInitialized || mTriggersSynced || database.inTransaction()) {
            return;
        }
        synchronized (this) {
            mTriggersSynced = true;
            // Triggers are made for every tracked table at once here. The library creates and
            // drops them only for tables that observers currently watch, and syncs again as
            // observers are added and removed.
            for (int tableId = 0; tableId < mTableNames.length; tableId++) {
                String tableName = mTableNames[tableId];
                database.execSQL("INSERT OR IGNORE INTO " + UPDATE_TABLE_NAME + " VALUES(" + tableId + ", 0)");
                for (String trigger : TRIGGERS) {
                    database.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_"
                            + tableName + "_" + trigger + "` AFTER " + trigger + " ON `" + tableName
                            + "` BEGIN UPDATE " + UPDATE_TABLE_NAME + " SET invalidated = 1 WHERE table_id = "
                            + tableId + " AND invalidated = 0; END");
                }
            }
        }
    }

    public void addObserver(Observer observer) {
        Set<String> tables = new HashSet<>();
        for (String table : resolveViews(observer.mTables)) {
            String lower = table.toLowerCase(Locale.US);
            if (!mTableIdLookup.containsKey(lower)) {
                throw new IllegalArgumentException("There is no table with name " + table);
            }
            tables.add(lower);
        }
        mObserverMap.put(observer, tables);
    }

    public void addWeakObserver(Observer observer) {
        // The observer is held strongly here. The library wraps it in a weak reference so the
        // observer can be collected, after which it is removed.
        addObserver(observer);
    }

    public void removeObserver(Observer observer) {
        mObserverMap.remove(observer);
    }

    private String[] resolveViews(String[] names) {
        Set<String> tables = new HashSet<>();
        for (String name : names) {
            String lower = name.toLowerCase(Locale.US);
            if (mViewTables.containsKey(lower)) {
                tables.addAll(mViewTables.get(lower));
            } else {
                tables.add(name);
            }
        }
        return tables.toArray(new String[0]);
    }

    public boolean refreshVersionsSync() {
        SupportSQLiteDatabase db = mDb;
        if (!mInitialized || db == null || !db.isOpen() || db.inTransaction()) {
            return false;
        }
        Set<String> invalidated = new HashSet<>();
        synchronized (this) {
            db.beginTransactionNonExclusive();
            try {
                Cursor cursor = db.query("SELECT * FROM " + UPDATE_TABLE_NAME + " WHERE invalidated = 1;");
                try {
                    while (cursor.moveToNext()) {
                        int tableId = cursor.getInt(0);
                        if (tableId >= 0 && tableId < mTableNames.length) {
                            invalidated.add(tableNameForId(tableId));
                        }
                    }
                } finally {
                    cursor.close();
                }
                if (!invalidated.isEmpty()) {
                    db.execSQL("UPDATE " + UPDATE_TABLE_NAME + " SET invalidated = 0 WHERE invalidated = 1;");
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        if (!invalidated.isEmpty()) {
            notifyTables(invalidated);
        }
        return !invalidated.isEmpty();
    }

    private String tableNameForId(int tableId) {
        for (Map.Entry<String, Integer> e : mTableIdLookup.entrySet()) {
            if (e.getValue() == tableId) {
                return e.getKey();
            }
        }
        return mTableNames[tableId];
    }

    public void refreshVersionsAsync() {
        java.util.concurrent.Executor executor = mDatabase.getQueryExecutor();
        if (executor == null) {
            return;
        }
        // Each call queues its own refresh. The library coalesces calls with a pending flag, so
        // one queued refresh serves them all.
        executor.execute(() -> {
            try {
                refreshVersionsSync();
            } catch (RuntimeException ignored) {
                // the database was closed meanwhile
            }
        });
    }

    public void notifyObserversByTableNames(String... tables) {
        Set<String> names = new HashSet<>();
        for (String t : tables) {
            names.add(t.toLowerCase(Locale.US));
        }
        notifyTables(names);
    }

    private void notifyTables(Set<String> invalidated) {
        for (Map.Entry<Observer, Set<String>> entry : mObserverMap.entrySet()) {
            Set<String> matched = new HashSet<>();
            for (String table : entry.getValue()) {
                if (invalidated.contains(table)) {
                    matched.add(table);
                }
            }
            if (!matched.isEmpty()) {
                // Observers receive lowercased table names here. The library passes the names as
                // the observer gave them, or as the view map lists them.
                entry.getKey().onInvalidated(matched);
            }
        }
    }

    public <T> LiveData<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        for (String name : resolveViews(tableNames)) {
            if (!mTableIdLookup.containsKey(name.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + name);
            }
        }
        return new RoomTrackingLiveData<>(mDatabase, inTransaction, computeFunction, tableNames);
    }

    @Deprecated
    public <T> LiveData<T> createLiveData(String[] tableNames, Callable<T> computeFunction) {
        return createLiveData(tableNames, false, computeFunction);
    }

    public abstract static class Observer {
        final String[] mTables;

        protected Observer(String firstTable, String... rest) {
            mTables = Arrays.copyOf(rest, rest.length + 1);
            mTables[rest.length] = firstTable;
        }

        public Observer(String[] tables) {
            mTables = Arrays.copyOf(tables, tables.length);
        }

        public abstract void onInvalidated(Set<String> tables);

        boolean isRemote() {
            return false;
        }
    }
}
