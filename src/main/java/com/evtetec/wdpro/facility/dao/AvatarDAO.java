/*
 * Keeps the avatar table in SQLite: an avatar is written as one row per media entry, and the read
 * methods turn rows back into Avatar objects. All writes and reads go through the injected open
 * helper, and each database call goes through the SQLiteInstrumentation wrapper. Every read builds
 * its Avatar objects through getAvatarFromCursor. The two lookups by id first pass the id through
 * getAvatarLookupId. getAllAvatars merges rows that share an avatarId into one Avatar, while
 * getAllAvatarsByMedia keeps one Avatar per row.
 */
package com.evtetec.wdpro.facility.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.database.schema.TableDefinition;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.model.Avatar;
import com.evtetec.wdpro.facility.model.AvatarEntries;
import com.evtetec.wdpro.facility.model.MobileThumbnailUrl;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The Avatar Table Data Access Object.
 */
@Instrumented
public class AvatarDAO {

    /* Select statements */
    private static final String SELECT_FROM_AVATARS = "SELECT * FROM Avatars ";
    /**
     * Each query adds its clause straight after the base string, and that string's trailing space
     * keeps the SQL words apart. Every query orders rows by avatarId ascending.
     */
    private static final String SELECT_ALL_AVATARS = SELECT_FROM_AVATARS + " ORDER BY Avatars.avatarId ASC";
    private static final String SELECT_AVATAR_BY_MEDIA_KEY = SELECT_FROM_AVATARS +
            "WHERE Avatars.mediaKey = ?" +
            " ORDER BY Avatars.avatarId ASC";
    private static final String SELECT_AVATAR_BY_ID = SELECT_FROM_AVATARS +
            "WHERE Avatars.avatarId = ?" +
            " ORDER BY Avatars.avatarId ASC";
    private static final String SELECT_AVATAR_BY_ID_AND_MEDIA_KEY = SELECT_FROM_AVATARS +
            "WHERE Avatars.avatarId = ?" +
            " and Avatars.mediaKey = ?" +
            " ORDER BY Avatars.avatarId ASC";

    /**
     * Holds no open database; each method asks the helper for a writable or readable database when
     * it runs.
     */
    private DisneySqliteOpenHelper databaseHelper;

    @Inject
    public AvatarDAO(DisneySqliteOpenHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * Writes one row for each accepted media entry of each avatar and returns how many rows were
     * written, not how many avatars. Example: an avatar whose map has a mobile-square entry, a
     * transparent-character entry and one other key gives two replace calls, so the count is 2 if
     * both succeed.
     */
    public int insertAvatars(List<Avatar> avatars) {

        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        int count = 0;

        // A null list writes nothing, skips the log and returns 0; an empty list logs a count of
        // 0.
        if (avatars != null) {

            for (Avatar avatar : avatars) {
                // One set of values per avatar: the id and name stay fixed, while the media key
                // and URL are overwritten for each entry, so each replace writes the avatar paired
                // with the current entry.
                ContentValues avatarValues = new ContentValues();

                avatarValues.put(TableDefinition.Tables.AVATARS.COLUMN_AVATAR_ID.getColumnName(), avatar.getId());
                avatarValues.put(TableDefinition.Tables.AVATARS.COLUMN_AVATAR_NAME.getColumnName(), avatar.getName());

                long id = -1;
                Map<String, MobileThumbnailUrl> medias = avatar.getMedia();
                if (medias != null) {
                    for (Map.Entry<String, MobileThumbnailUrl> entry : medias.entrySet()) {
                        MobileThumbnailUrl mobileThumbnailUrl = entry.getValue();
                        String mediaKey = entry.getKey();

                        // Entries with a null key or a null thumbnail are skipped and are not
                        // counted.
                        if (mobileThumbnailUrl != null && mediaKey != null) {
                            avatarValues.put(TableDefinition.Tables.AVATARS.COLUMN_MEDIA_KEY.getColumnName(), mediaKey);
                            avatarValues.put(TableDefinition.Tables.AVATARS.COLUMN_URL.getColumnName(), mobileThumbnailUrl.getUrl());

                            // Only the two accepted media keys are written. Any other entry only
                            // overwrites the key and URL in the values, and the next accepted
                            // entry overwrites them again before anything is written.
                            if (Avatar.AvatarMedia.AVATAR_MOBILE_SQUARE.getKey().equals(mediaKey) || Avatar.AvatarMedia.CHARACTER_TRANSPARENT.getKey().equals(mediaKey)) {
                                // check if the insert has succeeded.
                                if (database == null) {
                                    id = database.replace(TableDefinition.Tables.AVATARS.name, null, avatarValues);
                                } else {
                                    // replace means INSERT OR REPLACE: a row that clashes with a
                                    // unique constraint is replaced instead of failing, and -1 is
                                    // returned on error.
                                    id = SQLiteInstrumentation.replace(database, TableDefinition.Tables.AVATARS.name, null, avatarValues);
                                }
                                // Failed writes return -1 and are left out of the count.
                                if (id != -1) {
                                    count++;
                                }
                            }
                        }
                    }
                }
            }
            DLog.d("Finished inserting %d avatars", count);

        }
        return count;
    }


    /**
     * Returns one Avatar per matching row, each with a single media entry, wrapped in
     * AvatarEntries. media must be non-null. The result is null only when no cursor comes back,
     * and rows with the same id are not merged here.
     */
    public AvatarEntries getAllAvatarsByMedia(Avatar.AvatarMedia media) {

        // Retrieve the cursor to the database.
        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        // Get the cursor from the database using the full query string
        Cursor cursor = null;
        if (database == null) {
            cursor = database.rawQuery(SELECT_AVATAR_BY_MEDIA_KEY, new String[]{media.getKey()});
        } else {
            cursor = SQLiteInstrumentation.rawQuery(database, SELECT_AVATAR_BY_MEDIA_KEY, new String[]{media.getKey()});
        }

        AvatarEntries avatars = null;
        if (cursor != null) {
            try {
                List<Avatar> avatarsList = Lists.newArrayList();
                while (cursor.moveToNext()) {
                    // Each row gets a fresh map so that avatars from different rows never share
                    // media entries.
                    Map<String, MobileThumbnailUrl> mediaMap = Maps.newHashMap();
                    Avatar avatar = getAvatarFromCursor(cursor, mediaMap);
                    avatarsList.add(avatar);
                }
                // When no rows match, this wraps an empty list, so callers get an empty
                // AvatarEntries and not null.
                avatars = new AvatarEntries(avatarsList);
            } finally {
                // Closed the cursor in order to avoid a memory leak.
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return avatars;
    }

    /**
     * Reads every row and gives one Avatar per distinct avatarId, with the media entries of all
     * that avatar's rows gathered together.
     */
    public AvatarEntries getAllAvatars() {
        // Retrieve the cursor to the database.
        SQLiteDatabase database = databaseHelper.getReadableDatabase();

        // Get the cursor from the database using the full query string
        Cursor cursor = null;
        if (database == null) {
            cursor = database.rawQuery(SELECT_ALL_AVATARS, null);
        } else {
            cursor = SQLiteInstrumentation.rawQuery(database, SELECT_ALL_AVATARS, null);
        }

        AvatarEntries avatars = null;
        if (cursor != null) {
            try {
                // Keyed by avatar id, so later rows for the same id merge into the first Avatar
                // built for it.
                Map<String, Avatar> avatarsMap = new HashMap<>();
                while (cursor.moveToNext()) {
                    Map<String, MobileThumbnailUrl> map = Maps.newHashMap();
                    Avatar avatar = getAvatarFromCursor(cursor, map);

                    // Avoid duplicate
                    if (avatarsMap.containsKey(avatar.getId())) {
                        // Example: rows (a1, square URL) and (a1, transparent URL) give one Avatar
                        // a1 whose media holds both keys. The Avatar from the second row is
                        // dropped after its entries are copied over.
                        avatarsMap.get(avatar.getId()).getMedia().putAll(avatar.getMedia());
                    } else {
                        avatarsMap.put(avatar.getId(), avatar);
                    }
                }
                // The list is built from the map's values, so its order is the HashMap's iteration
                // order, not the query's avatarId order.
                avatars = new AvatarEntries(Lists.newArrayList(avatarsMap.values()));
            } finally {
                // Closed the cursor in order to avoid a memory leak.
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return avatars;
    }

    /**
     * Looks up an id after adding the type suffix. The result is null when no row matches.
     */
    public Avatar getAvatarById(String id) {

        Avatar avatar = null;
        String[] args = new String[]{getAvatarLookupId(id)};

        // Retrieve the cursor to the database.
        SQLiteDatabase database = databaseHelper.getReadableDatabase();

        // Get the cursor from the database using the full query string
        Cursor cursor = null;
        if (database == null) {
            cursor = database.rawQuery(SELECT_AVATAR_BY_ID, args);
        } else {
            cursor = SQLiteInstrumentation.rawQuery(database, SELECT_AVATAR_BY_ID, args);
        }

        if (cursor != null) {
            // One map is shared across all rows: each row adds its media key to it, and the Avatar
            // built from the last row is returned. That Avatar therefore carries every stored
            // media entry for the id, while its name comes from the last row.
            Map<String, MobileThumbnailUrl> map = Maps.newHashMap();
            while (cursor.moveToNext()) {
                avatar = getAvatarFromCursor(cursor, map);
            }
            cursor.close();
        }
        return avatar;
    }

    /**
     * Looks up one id and media key pair, so the returned Avatar carries at most that one media
     * entry. The result is null when nothing matches, and media must be non-null.
     */
    public Avatar getAvatarByIdAndMediaKey(String id, Avatar.AvatarMedia media) {
        Avatar avatar = null;
        String[] args = new String[]{getAvatarLookupId(id), media.getKey()};

        // Retrieve the cursor to the database.
        SQLiteDatabase database = databaseHelper.getReadableDatabase();

        // Get the cursor from the database using the full query string
        Cursor cursor = null;
        if (database == null) {
            cursor = database.rawQuery(SELECT_AVATAR_BY_ID_AND_MEDIA_KEY, args);
        } else {
            cursor = SQLiteInstrumentation.rawQuery(database, SELECT_AVATAR_BY_ID_AND_MEDIA_KEY, args);
        }

        if (cursor != null) {
            while (cursor.moveToNext()) {
                // A fresh map per row; if several rows matched, the last row's Avatar replaces the
                // earlier ones.
                Map<String, MobileThumbnailUrl> map = Maps.newHashMap();
                avatar = getAvatarFromCursor(cursor, map);
            }
            cursor.close();
        }

        return avatar;
    }

    /**
     * Reads the id, media key, name and URL columns by name, so the column order of SELECT * does
     * not matter. It adds the URL under the media key to the caller's map, replacing any earlier
     * entry for that key, and builds the Avatar around that same map.
     */
    private Avatar getAvatarFromCursor(Cursor cursor, Map<String, MobileThumbnailUrl> mediaMap) {

        String id = cursor.getString(cursor.getColumnIndex(TableDefinition.Tables.AVATARS.COLUMN_AVATAR_ID.getColumnName()));
        String mediaKey = cursor.getString(cursor.getColumnIndex(TableDefinition.Tables.AVATARS.COLUMN_MEDIA_KEY.getColumnName()));
        String name = cursor.getString(cursor.getColumnIndex(TableDefinition.Tables.AVATARS.COLUMN_AVATAR_NAME.getColumnName()));
        String url = cursor.getString(cursor.getColumnIndex(TableDefinition.Tables.AVATARS.COLUMN_URL.getColumnName()));

        mediaMap.put(mediaKey, new MobileThumbnailUrl(url, mediaKey, null));

        return new Avatar(id, name, mediaMap);
    }

    private static final String AVATAR_ID_TOKEN = ";entityType=Avatar";
    // This method will add the ;entityType=Avatar suffix if not already suffixed
    private String getAvatarLookupId(String id) {
        // Any occurrence of the token counts, not only one at the end, and a null id throws
        // NullPointerException. Example: "42" becomes "42;entityType=Avatar", while
        // "42;entityType=Avatar" is returned unchanged.
        if (!id.contains(AVATAR_ID_TOKEN)) {
            id += AVATAR_ID_TOKEN;
        }
        return id;
    }
}
