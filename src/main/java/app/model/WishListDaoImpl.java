/*
 * Stores wish-list entries in two SQLite tables through Room: wish_list holds a productId with an
 * optional itemId, and wish_list_detail holds the product detail for the same id as a JSON string
 * plus personalized values. The constructor builds reusable insert, delete and clear statements,
 * and bind helpers map entity fields to their placeholders. Each write method runs these
 * statements inside a database transaction. Reads either query once and close the cursor, or wrap
 * a query in LiveData that Room re-runs when the listed tables change. getAll joins both tables,
 * then loads the matching detail rows with a second, batched IN query and pairs each header with
 * its detail.
 */
package app.model;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import json.codec.ProductDetailJson;

public final class WishListDaoImpl implements WishListDao {
    /**
     * The Room database that every statement and query here runs against; all methods share its
     * transactions and invalidation tracker.
     */
    private final RoomDatabase db;

    /**
     * Writes headers into wish_list; bindItem fills its two placeholders.
     */
    private final EntityInsertionAdapter<WishListItemHeader> itemInserter;

    /**
     * Writes details into wish_list_detail; bindDetail serializes the product to JSON.
     */
    private final EntityInsertionAdapter<WishListItemDetail> detailInserter;

    /**
     * Deletes a wish_list row matched only by productId, so the itemId of the passed header plays
     * no part.
     */
    private final EntityDeletionOrUpdateAdapter<WishListItemHeader> itemDeleter;

    /**
     * A shared, reusable DELETE of every wish_list row; it must be acquired before each use and
     * released after.
     */
    private final SharedSQLiteStatement clearItemsStatement;

    /**
     * Follows the clearItemsStatement pattern and empties wish_list_detail.
     */
    private final SharedSQLiteStatement clearDetailsStatement;

    /**
     * Each adapter compiles its SQL on first use and then reuses it. The anonymous classes hand
     * binding to the helper methods below, so the column order is kept in one place.
     */
    public WishListDaoImpl(final RoomDatabase database) {
        this.db = database;
        this.itemInserter = new EntityInsertionAdapter<WishListItemHeader>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, WishListItemHeader item) {

                bindItem(statement, item);
            }

            @Override
            protected String createQuery() {
                // OR REPLACE means a header that conflicts with an existing row on a unique key
                // overwrites that row instead of failing the batch.
                return "INSERT OR REPLACE INTO `wish_list` (`productId`,`itemId`) VALUES (?,?)";
            }
        };
        this.detailInserter = new EntityInsertionAdapter<WishListItemDetail>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, WishListItemDetail detail) {


                bindDetail(statement, detail);
            }

            @Override
            protected String createQuery() {
                // The placeholder order here (id, info, personalized values) must match the
                // indices used in bindDetail.
                return "INSERT OR REPLACE INTO `wish_list_detail` (`product_detail_id`,`product_detail_info`,`product_personalized_values`) VALUES (?,?,?)";
            }
        };
        this.itemDeleter = new EntityDeletionOrUpdateAdapter<WishListItemHeader>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, WishListItemHeader item) {
                bindItemKey(statement, item);
            }

            @Override
            protected String createQuery() {
                // bindItemKey fills the single placeholder with the productId.
                return "DELETE FROM `wish_list` WHERE `productId` = ?";
            }
        };
        this.clearItemsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM wish_list";
            }
        };
        this.clearDetailsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM wish_list_detail";
            }
        };
    }

    /**
     * Placeholders are 1-based. productId goes to index 1 with no null check, while a null itemId
     * is written as SQL NULL rather than as a string.
     */
    protected void bindItem(SupportSQLiteStatement statement, WishListItemHeader item) {
        statement.bindString(1, item.getProductId());
        if (item.getItemId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, item.getItemId());
        }
    }

    /**
     * Binds only the key column, to match the one placeholder in the delete query.
     */
    private void bindItemKey(SupportSQLiteStatement statement, WishListItemHeader item) {
        statement.bindString(1, item.getProductId());
    }

    protected void bindDetail(SupportSQLiteStatement statement, WishListItemDetail detail) {
        statement.bindString(1, detail.getProductId());
        // The product object is stored as a JSON string. When the converter returns null, column 2
        // is written as NULL, and getAll's join later leaves that row out.
        String detailJson = ProductDetailJson.toJson(detail.getProduct());
        if (detailJson==null){
            statement.bindNull(2);
        }else{
            statement.bindString(2,detailJson);
        }


        // Personalized values are stored as a plain string, or as NULL when absent.
        if (detail.getPersonalizedValues() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, detail.getPersonalizedValues());
        }
    }

    /** Type converters this DAO needs from Room; none. */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void clearHeaders() {
        // Room's guard against running this blocking write inside a suspending transaction.
        this.db.assertNotSuspendingTransaction();
        // The shared statement is borrowed before the transaction and returned in the outer
        // finally, so it is released even when the delete or the commit throws.
        final SupportSQLiteStatement stmt = this.clearItemsStatement.acquire();
        try {
            this.db.beginTransaction();
            try {
                // If setTransactionSuccessful is never reached, endTransaction rolls the delete
                // back.
                stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.clearItemsStatement.release(stmt);
        }
    }

    @Override
    public void insertHeaders(List<WishListItemHeader> items) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // All headers go in one transaction, so the batch either commits together or, if any
            // insert throws, none of it is kept.
            this.itemInserter.insert(items);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<WishListItemHeader> getHeaders() {
        final String _sql = "SELECT * FROM wish_list";
        // The query has no bound arguments; the pooled query object is released in the finally
        // below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions are looked up by name once, and the lookup throws if the table
            // lacks the column.
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
            // The list is presized to the row count; an empty table gives an empty list, never
            // null.
            final List<WishListItemHeader> list = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
                final String _tmpProductId;
                _tmpProductId = cursor.getString(_cursorIndexOfProductId);
                final String _tmpItemId;
                // A NULL itemId stays null in the header rather than becoming an empty string.
                if (cursor.isNull(_cursorIndexOfItemId)) {
                    _tmpItemId = null;
                } else {
                    _tmpItemId = cursor.getString(_cursorIndexOfItemId);
                }
                final WishListItemHeader _item = new WishListItemHeader(_tmpProductId, _tmpItemId);
                list.add(_item);
            }
            return list;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteHeader(WishListItemHeader item) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The delete adapter binds productId through bindItemKey; a header with no matching
            // row deletes nothing.
            this.itemDeleter.handle(item);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }


    @Override
    public LiveData<List<WishListItemHeader>> getHeadersLive() {

        final String _sql = "SELECT * FROM wish_list";
        // The query is acquired once and reused every time the LiveData re-runs, so it is released
        // in finalize rather than after each call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        // Room calls call() again whenever wish_list changes; false because this single query
        // needs no transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"wish_list"}, false, new Callable() {
            @Override
            public List<WishListItemHeader> call() {
                final Cursor cursor = DBUtil.query(WishListDaoImpl.this.db, _statement, false, null);
                try {
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
                    final List<WishListItemHeader> list = new ArrayList<>(cursor.getCount());

                    while(cursor.moveToNext()) {
                        final String _tmpProductId;
                        _tmpProductId = cursor.getString(_cursorIndexOfProductId);
                        final String _tmpItemId;
                        if (cursor.isNull(_cursorIndexOfItemId)) {
                            _tmpItemId = null;
                        } else {
                            _tmpItemId = cursor.getString(_cursorIndexOfItemId);
                        }
                        final WishListItemHeader _item = new WishListItemHeader(_tmpProductId, _tmpItemId);
                        list.add(_item);
                    }

                    return list;
                } finally {
                    // Only the cursor is closed here, because the statement must outlive this
                    // call.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query once the callable is garbage collected and no further
                // re-runs can happen.
                _statement.release();
            }
        });
    }

    /**
     * Target of the chunking callback; each chunk goes back through fetchDetails, which treats it
     * as a small map.
     */
    private void fetchDetailsChunk(final ArrayMap<String, WishListItemDetail> detailMap) {
        fetchDetails(detailMap);
        return;
    }
    /**
     * Fills each value of detailMap, keyed by product id, with the wish_list_detail row for that
     * id. Keys with no row keep their current value, which is null when called from getAll. An
     * empty map returns without touching the database.
     */
    private void fetchDetails(final ArrayMap<String, WishListItemDetail> detailMap) {
        Set<String> keySetIds = detailMap.keySet();
        if (keySetIds.isEmpty()) {
            return;
        }
        // Too many keys for one query's bound arguments: fetch in chunks.
        if (detailMap.size() > 999) {
            // Room splits the map into chunks of at most 999 keys, keeping each IN query within
            // the same limit this check uses. For example, 2500 keys run as 999, 999 and 502, and
            // the filled values end up back in detailMap.
            RelationUtil.recursiveFetchArrayMap(detailMap, false, new Function1<ArrayMap<String, WishListItemDetail>, Unit>() {
               public Unit invoke(ArrayMap<String, WishListItemDetail> chunk) {
                    fetchDetailsChunk(chunk);
                   return Unit.INSTANCE;
               }
            });

            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The columns are listed by name so the fixed indices 0, 1 and 2 used below point at known
        // positions.
        _stringBuilder.append("SELECT `product_detail_id`,`product_detail_info`,`product_personalized_values` FROM `wish_list_detail` WHERE `product_detail_id` IN (");
        final int _inputSize = keySetIds.size();
        // Adds one placeholder per key: with keys a, b and c the query ends in IN (?,?,?), and the
        // loop below binds them at indices 1, 2 and 3.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // The order of the key set decides which placeholder gets which key. Returned rows are
        // matched back by key, so that order does not affect the result.
        for (String _item : keySetIds) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor cursor = DBUtil.query(this.db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(cursor, "product_detail_id");
            // If the id column is missing, the method leaves the map unfilled rather than
            // throwing.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorDetailIdIndex = 0;
            final int _cursorDetailInfoIndex = 1;
            final int _cursorDetailPersonalizedValuesIndex = 2;
            while (cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = cursor.getString(_itemKeyIndex);
                // Only keys already in the map are written, so returned rows never add new
                // entries.
                if (detailMap.containsKey(_tmpKey)) {
                    final String _item_1;
                    _item_1 = cursor.getString(_cursorDetailIdIndex);
                    final OcApiProductDetail _tmpDetailInfo;
                    final String _tmp;
                    if (cursor.isNull(_cursorDetailInfoIndex)) {
                        _tmp = null;
                    } else {
                        _tmp = cursor.getString(_cursorDetailInfoIndex);
                    }

                    // A NULL info column skips JSON parsing and gives a null product.
                    _tmpDetailInfo=_tmp==null?null:ProductDetailJson.fromJson(_tmp);
                    final String _tmpDetailPersonalizedValues;
                    if (cursor.isNull(_cursorDetailPersonalizedValuesIndex)) {
                        _tmpDetailPersonalizedValues = null;
                    } else {
                        _tmpDetailPersonalizedValues = cursor.getString(_cursorDetailPersonalizedValuesIndex);
                    }
                    final WishListItemDetail _item_2 = new WishListItemDetail(_item_1, _tmpDetailInfo, _tmpDetailPersonalizedValues);
                    // Replaces the null value for this key; a later row with the same id would
                    // overwrite an earlier one.
                    detailMap.put(_tmpKey, _item_2);
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public WishListItemDetail getDetail(String id) {
        // Only the first matching row is read, and no match returns null.
        final String _sql = "SELECT * FROM wish_list_detail where product_detail_id = ?";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfProductDetailId = CursorUtil.getColumnIndexOrThrow(cursor, "product_detail_id");
            final int _cursorIndexOfProductDetailInfo = CursorUtil.getColumnIndexOrThrow(cursor, "product_detail_info");
            final int _cursorIndexOfProductPersonalizedValues = CursorUtil.getColumnIndexOrThrow(cursor, "product_personalized_values");
            final WishListItemDetail _result;
            if (cursor.moveToFirst()) {
                final String _tmpProductDetailId;
                _tmpProductDetailId = cursor.getString(_cursorIndexOfProductDetailId);
                String _tmpInfo;
                if (cursor.isNull(_cursorIndexOfProductDetailInfo)) {
                    _tmpInfo = null;
                } else {
                    _tmpInfo = cursor.getString(_cursorIndexOfProductDetailInfo);
                }
                final OcApiProductDetail _tmpProductDetailInfo;
                // Parsing runs only for a non-NULL column, so a stored NULL gives a detail with a
                // null product.
                _tmpProductDetailInfo=_tmpInfo==null?null:ProductDetailJson.fromJson(_tmpInfo);
                final String _tmpProductPersonalizedValues;
                if (cursor.isNull(_cursorIndexOfProductPersonalizedValues)) {
                    _tmpProductPersonalizedValues = null;
                } else {
                    _tmpProductPersonalizedValues = cursor.getString(_cursorIndexOfProductPersonalizedValues);
                }
                _result = new WishListItemDetail(_tmpProductDetailId, _tmpProductDetailInfo, _tmpProductPersonalizedValues);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public WishListItemHeader getHeader(String id) {
        // The same single-row lookup as getDetail, but on wish_list; it returns null when no
        // header has this id.
        final String _sql = "SELECT * FROM wish_list where productId = ?";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
            final WishListItemHeader _result;
            if (cursor.moveToFirst()) {
                final String _tmpProductId;
                _tmpProductId = cursor.getString(_cursorIndexOfProductId);
                final String _tmpItemId;
                if (cursor.isNull(_cursorIndexOfItemId)) {
                    _tmpItemId = null;
                } else {
                    _tmpItemId = cursor.getString(_cursorIndexOfItemId);
                }
                _result = new WishListItemHeader(_tmpProductId, _tmpItemId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<WishListItem>> getAll() {
        // The join keeps only headers whose detail row exists and has non-NULL product info;
        // headers without a usable detail are left out of the result.
        final String _sql = "SELECT * FROM wish_list AS master INNER JOIN wish_list_detail AS detail ON (master.productId = detail.product_detail_id AND detail.product_detail_info NOT NULL)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        // A change to either table triggers a re-run. The true flag has Room run call() on its
        // transaction executor, and call() opens its own transaction so the join and the follow-up
        // detail query read the same data.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"wish_list_detail", "wish_list"}, true, new Callable<List<WishListItem>>() {
            @Override
            public List<WishListItem> call() {
                WishListDaoImpl.this.db.beginTransaction();
                try {
                    // true allows the cursor to be copied, because it is walked twice below.
                    final Cursor cursor = DBUtil.query(WishListDaoImpl.this.db, _statement, true, null);
                    try {
                        final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                        final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
                        // Collects each distinct product id from the join; the values start as
                        // null and fetchDetails fills them.
                        final ArrayMap<String, WishListItemDetail> _collectionDetailInfo = new ArrayMap<>();

                        while(cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = cursor.getString(_cursorIndexOfProductId);
                            _collectionDetailInfo.put(_tmpKey, null);
                        }

                        // Rewinds to before the first row so the second pass sees every row again.
                        cursor.moveToPosition(-1);
                        // Detail objects come from this batched query rather than from the joined
                        // columns, so each id is parsed once even if it appears in several joined
                        // rows.
                        WishListDaoImpl.this.fetchDetails(_collectionDetailInfo);
                        final List<WishListItem> list = new ArrayList<>(cursor.getCount());

                        while(cursor.moveToNext()) {
                            final String _tmpProductId;
                            _tmpProductId = cursor.getString(_cursorIndexOfProductId);
                            final String _tmpItemId;
                            if (cursor.isNull(_cursorIndexOfItemId)) {
                                _tmpItemId = null;
                            } else {
                                _tmpItemId = cursor.getString(_cursorIndexOfItemId);
                            }
                            final WishListItemHeader _tmpMaster = new WishListItemHeader(_tmpProductId, _tmpItemId);
                            final WishListItemDetail _tmpDetail;
                            final String _tmpKey_1;
                            _tmpKey_1 = cursor.getString(_cursorIndexOfProductId);
                            // Looked up by productId; an id that fetchDetails did not fill gives a
                            // null detail in the item.
                            _tmpDetail = _collectionDetailInfo.get(_tmpKey_1);
                            final WishListItem _item_1 = new WishListItem(_tmpMaster, _tmpDetail);
                            list.add(_item_1);
                        }
                        // Commits only after both passes succeed; the transaction makes no writes,
                        // so it serves only to give a consistent read.
                        WishListDaoImpl.this.db.setTransactionSuccessful();
                        return list;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    WishListDaoImpl.this.db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<WishListItemHeader> getItemLive(String id) {
        // LiveData for a single header; id is bound once here and reused on every re-run.
        final String _sql = "SELECT * FROM wish_list where productId = ?";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);

        // Re-runs when wish_list changes and emits null once the header is gone.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"wish_list"}, false, new Callable<WishListItemHeader>() {
            @Override
            public WishListItemHeader call() {
                final Cursor cursor = DBUtil.query(WishListDaoImpl.this.db, _statement, false, null);
                try {
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
                    final WishListItemHeader _result;
                    if (cursor.moveToFirst()) {
                        final String _tmpProductId;
                        _tmpProductId = cursor.getString(_cursorIndexOfProductId);
                        final String _tmpItemId;
                        if (cursor.isNull(_cursorIndexOfItemId)) {
                            _tmpItemId = null;
                        } else {
                            _tmpItemId = cursor.getString(_cursorIndexOfItemId);
                        }
                        _result = new WishListItemHeader(_tmpProductId, _tmpItemId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void replaceAll(List<WishListItemHeader> dataSecond, List<WishListItemDetail> dataFirst) {
        // Runs the interface's default replaceAll inside one transaction, so its steps commit
        // together or roll back together on failure.
        this.db.beginTransaction();
        try {
            WishListDao.super.replaceAll(dataSecond, dataFirst);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void clearAll() {
        this.db.beginTransaction();
        try {
            // Wraps the default clearAll in one transaction in the same way.
            WishListDao.super.clearAll();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insertDetails(List<WishListItemDetail> detail) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Details are inserted with OR REPLACE in one transaction; a failing row rolls back
            // the whole list.
            this.detailInserter.insert(detail);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    @Override
    public void clearDetails() {
        this.db.assertNotSuspendingTransaction();
        // Acquire and release mirror clearHeaders, so the shared statement is returned even if the
        // delete throws.
        final SupportSQLiteStatement stmt = this.clearDetailsStatement.acquire();
        try {
            this.db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.clearDetailsStatement.release(stmt);
        }
    }


}
