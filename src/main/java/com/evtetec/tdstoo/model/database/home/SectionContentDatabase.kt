/*
 * Keeps one shared Room database for home page entities under its own file name. getDatabase
 * builds it lazily with a second null check inside the lock, so all callers share a single
 * instance.
 */
package com.evtetec.tdstoo.model.database.home

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.HomePageDao
import homepage2.HomePageEntity

@Database(entities = [HomePageEntity::class],version = 1, exportSchema = false)
abstract class  SectionContentDatabase : RoomDatabase(){

    abstract fun sectionContentDao() : HomePageDao

    companion object {
        @Volatile
        private var INSTANCE: SectionContentDatabase? = null

        fun getDatabase(context: Context): SectionContentDatabase? {
            val instance = INSTANCE ?: synchronized(this) {
                // This inner check covers a thread that waited on the lock while another thread
                // built the database.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    SectionContentDatabase::class.java,
                    "section_content_database.db"
                ).build().also { INSTANCE = it }
            }

            INSTANCE = instance
            return instance
        }
    }
}
