package com.evtetec.wdpro.support.badging

import androidx.lifecycle.LiveData

import com.google.common.util.concurrent.Futures

import java.util.concurrent.Future

import javax.inject.Inject

class BadgeCounterRepositoryImpl @Inject constructor(
    private val database: BadgeCounterDatabase,
    private val badgeCounterDao: BadgeCounterDao
) : BadgeCounterRepository {

    /**
     * Synchronized plus one transaction keeps a badge's row and the bottom bar total changing
     * together or not at all.
     */
    @Synchronized
    override fun updateBadgeCounter(badgeCounter: BadgeCounter) {
        try {
            database.beginTransaction()
            val previousMessages = badgeCounterDao.getBadgeCounter(badgeCounter.subscriber)?.messages ?: 0
            badgeCounterDao.insertBadgeCounter(
                BadgeCounterEntity(
                    badgeCounter.subscriber,
                    badgeCounter.messages,
                    badgeCounter.badgeMessaging
                )
            )

            // If the count is 0 to reset the bottom bar badge counter
            if (badgeCounter.messages == 0) {
                // Runs after the insert, so the zeroed badge already counts as 0; the bottom bar
                // resets only when all four tracked badges are 0.
                resetBadgeCounter(BADGE_IN_BOTTOM_BAR)
            }

            // Update the counter for the bottom bar badge to avoid calculations
            // This way we assume that the bottom bas badge will be updated every time we update one of the other badges
            badgeCounterDao.getBadgeCounter(BADGE_IN_BOTTOM_BAR).run {
                val bottomBarBadgeCounter = if (this != null) {
                    // Adds the change in this badge's count: bottom bar 3 plus a badge going from 0 to 2 gives 5.
                    messages = (messages + badgeCounter.messages - previousMessages).coerceAtLeast(0)
                    this
                } else {
                    // First update creates the bottom bar row, seeded with this badge's count and
                    // message.
                    BadgeCounterEntity(BADGE_IN_BOTTOM_BAR, badgeCounter.messages, badgeCounter.badgeMessaging)
                }

                badgeCounterDao.insertBadgeCounter(bottomBarBadgeCounter)
            }

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun getBadgeCounterById(subscriberId: String): LiveData<BadgeCounterEntity> {
        return badgeCounterDao.getBadgeCounterById(subscriberId)
    }

    override fun getBadgeCounterMessages(subscriberId: String): Future<Int> {
        // A missing row reads as 0; the future is already complete when returned.
        val messages = badgeCounterDao.getBadgeCounter(subscriberId)?.messages ?: 0
        return Futures.immediateFuture(messages)
    }

    override fun getBadgeCounterDetailedMessage(subscriberId: String): Future<String> {
        // A missing row or a null message both yield an empty string.
        val badgeMessaging = badgeCounterDao.getBadgeCounter(subscriberId)?.badgeMessageString ?: ""
        return Futures.immediateFuture(badgeMessaging)
    }

    override fun resetBadgeCounter(vararg subscriberIds: String) {
        try {
            database.beginTransaction()
            subscriberIds.forEach { subscriber ->
                // When resetting the bottom bar we only want to reset when all the badges are 0
                if (subscriber == BADGE_IN_BOTTOM_BAR && !shouldResetBottomBarBadge()) {
                    // Skips only this id; the remaining ids are still reset in the same
                    // transaction.
                    return@forEach
                } else {
                    performBadgeReset(subscriber)
                }
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Resets a badge by inserting a new entity that replaces the existing one by setting it 0
     * instead of performing Room's deletion.
     *
     * @param subscriber represents which badge is getting reset
     */
    private fun performBadgeReset(subscriber: String) {
        badgeCounterDao.insertBadgeCounter(BadgeCounterEntity(subscriber, 0, ""))
    }

    /**
     * A missing row counts as 0 messages.
     */
    private fun shouldResetBottomBarBadge(): Boolean {
        val asyncMessages = badgeCounterDao.getBadgeCounter(BADGE_IN_ASYNC_MESSAGES)?.messages ?: 0
        val asyncLiveMessages =
            badgeCounterDao.getBadgeCounter(BADGE_IN_ASYNC_MESSAGES_LIVE_PERSON)?.messages ?: 0
        val vpwMessages = badgeCounterDao.getBadgeCounter(BADGE_IN_VPW)?.messages ?: 0
        val notificationCenterMessages =
            badgeCounterDao.getBadgeCounter(BADGE_IN_NOTIFICATION_CENTER)?.messages ?: 0
        return vpwMessages == 0 && asyncMessages == 0 && notificationCenterMessages == 0 &&
            asyncLiveMessages == 0
    }

    companion object {
        /**
         * These strings are stored as the subscriber key, so changing one orphans existing rows.
         */
        const val BADGE_IN_BOTTOM_BAR = "BADGE_IN_BOTTOM_BAR"
        const val BADGE_IN_ASYNC_MESSAGES = "BADGE_IN_ASYNC_MESSAGES"
        const val BADGE_IN_ASYNC_MESSAGES_LIVE_PERSON = "BADGE_IN_ASYNC_MESSAGES_LIVE_PERSON"
        const val BADGE_IN_VPW = "BADGE_IN_VPW"
        const val BADGE_IN_NOTIFICATION_CENTER = "BADGE_IN_NOTIFICATION_CENTER"
    }
}
