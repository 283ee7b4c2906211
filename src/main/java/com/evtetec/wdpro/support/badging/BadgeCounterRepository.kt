/*
 * Badge counter storage operations; the methods marked @Async return nothing or a Future, while
 * getBadgeCounterById returns LiveData for observing one subscriber's row.
 */
package com.evtetec.wdpro.support.badging

import androidx.lifecycle.LiveData

import com.evtetec.wdpro.midichlorian.annotations.Async

import java.util.concurrent.Future

interface BadgeCounterRepository {

    @Async
    fun updateBadgeCounter(badgeCounter: BadgeCounter)

    @Async
    fun getBadgeCounterMessages(subscriberId: String): Future<Int>

    @Async
    fun resetBadgeCounter(vararg subscriberIds: String)

    fun getBadgeCounterById(subscriberId: String): LiveData<BadgeCounterEntity>

    @Async
    fun getBadgeCounterDetailedMessage(subscriberId: String): Future<String>
}
