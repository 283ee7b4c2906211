/*
 * Room database holding only the badge_counter table, exposing its DAO and a schema migration from
 * version 1 to 2.
 */
package com.evtetec.wdpro.support.badging

import androidx.room.Database
import androidx.room.RoomDatabase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [
        BadgeCounterEntity::class
    ],
    version = 2
)
abstract class BadgeCounterDatabase : RoomDatabase() {
    abstract fun badgeCounterDao(): BadgeCounterDao

    companion object {
        const val NEW_MESSAGES = "NEW_MESSAGES"
        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rows that already exist get null in the new column, which BadgeCounterEntity
                // maps as nullable.
                database.execSQL("ALTER TABLE badge_counter ADD COLUMN badgeMessageString TEXT")
            }
        }
    }
}
