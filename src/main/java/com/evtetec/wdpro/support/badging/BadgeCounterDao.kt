/*
 * Room queries read one badge_counter row by subscriber, either directly (null when absent) or as
 * observable LiveData, while insert replaces any row with the same subscriber key.
 */
package com.evtetec.wdpro.support.badging

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BadgeCounterDao {

    @Query("SELECT * FROM badge_counter WHERE subscriber = :subscriber LIMIT 1")
    fun getBadgeCounter(subscriber: String): BadgeCounterEntity?

    @Query("SELECT * FROM badge_counter WHERE subscriber = :subscriber LIMIT 1")
    fun getBadgeCounterById(subscriber: String): LiveData<BadgeCounterEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBadgeCounter(badgeCounterEntity: BadgeCounterEntity)
}
