/*
 * Room row for one badge, keyed by subscriber so each subscriber has at most one row.
 */
package com.evtetec.wdpro.support.badging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "badge_counter")
class BadgeCounterEntity(
    @field:PrimaryKey
    val subscriber: String,
    var messages: Int,
    @field:ColumnInfo(name = "badgeMessageString")
    var badgeMessageString: String?
)
