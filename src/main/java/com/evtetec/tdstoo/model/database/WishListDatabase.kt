/*
 * Holds one shared Room database for wish list header and detail tables, reached through its DAO.
 * getDatabase builds it lazily on the first call and returns the same instance after that.
 */
package com.evtetec.tdstoo.model.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import wishlist.db.migration
import app.model.WishListDao
import app.model.WishListItemDetail
import app.model.WishListItemHeader

@Database(
    entities = [WishListItemHeader::class, WishListItemDetail::class],
    version = 1,
    exportSchema = true
)
abstract class WishListDatabase : RoomDatabase() {
    abstract fun wishListDao(): WishListDao

    companion object {
        /**
         * Volatile, so a read outside the lock sees an assignment made inside it.
         */
        @Volatile
        private var INSTANCE: WishListDatabase? = null

        fun getDatabase(context: Context): WishListDatabase? {
            return INSTANCE ?: synchronized(this)
            {
                // Create Database instance.
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    WishListDatabase::class.java,
                    "wish_list_database.db"
                )
                    .addMigrations(migration)
                    .build()
                // Assign this instance variable.
                INSTANCE = instance
                return instance
            }
        }
    }
}
