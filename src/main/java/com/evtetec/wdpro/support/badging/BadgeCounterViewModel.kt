/*
 * Turns badge counters stored in the repository into LiveData for the UI, reads single counters on
 * demand, and passes reset and update calls straight to the repository. Each stream in init is the
 * repository's LiveData for one string id, mapped so that a missing entity becomes 0, "" or false.
 * Of the two direct reads, getDetailedMessage blocks its caller, while getMessages runs on
 * ioDispatcher.
 */
package com.evtetec.wdpro.support.badging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.evtetec.wdpro.commons.Mockable

import java.util.concurrent.ExecutionException

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Mockable
open class BadgeCounterViewModel @Inject constructor(
    internal val badgeCounterRepository: BadgeCounterRepository,
    @Named("ioDispatcher") private val ioDispatcher: CoroutineDispatcher) : ViewModel() {

    /**
     * Starts as an empty placeholder that init replaces; the private setter means only this class
     * can swap the stream.
     */
    var badgeInBottomBar: LiveData<Boolean> = MutableLiveData()
        private set
    var badgeForAsyncMessages: LiveData<Int> = MutableLiveData()
        private set
    var badgeForAsyncMessagesLivePerson: LiveData<Int> = MutableLiveData()
        private set
    var badgeVPW: LiveData<Int> = MutableLiveData()
        private set
    var badgeStringVPWFeatureMenuTile: LiveData<String> = MutableLiveData()
        private set
    var badgeForNotificationCenter: LiveData<Int> = MutableLiveData()
        private set

    init {
        badgeInBottomBar = badgeCounterRepository.getBadgeCounterById("BADGE_IN_BOTTOM_BAR").map(this::showBadge)
        badgeForAsyncMessages = badgeCounterRepository.getBadgeCounterById("BADGE_IN_ASYNC_MESSAGES").map(this::messages)
        badgeForAsyncMessagesLivePerson = badgeCounterRepository.getBadgeCounterById("BADGE_IN_ASYNC_MESSAGES_LIVE_PERSON").map(this::messages)
        // The same id also feeds the string stream on the next line, so one entity drives both a
        // count and a label.
        badgeVPW = badgeCounterRepository.getBadgeCounterById("BADGE_IN_VPW").map(this::messages)
        badgeStringVPWFeatureMenuTile = badgeCounterRepository.getBadgeCounterById("BADGE_IN_VPW").map(this::messageString)
        badgeForNotificationCenter = badgeCounterRepository.getBadgeCounterById("BADGE_IN_NOTIFICATION_CENTER").map(this::messages)
    }

    private fun messageString(badgeCounterEntity: BadgeCounterEntity?) = badgeCounterEntity?.badgeMessageString ?: ""

    private fun messages(badgeCounterEntity: BadgeCounterEntity?) = badgeCounterEntity?.messages ?: 0

    /**
     * True only when an entity exists and its count is positive, e.g. messages 3 gives true, while
     * 0 or a null entity gives false.
     */
    private fun showBadge(badgeCounterEntity: BadgeCounterEntity?) = badgeCounterEntity != null && badgeCounterEntity.messages > 0

    /**
     * get() waits on the calling thread for the repository result, and failures reach the caller
     * as the declared exceptions.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun getDetailedMessage(subscriber: String): String = badgeCounterRepository.getBadgeCounterDetailedMessage(subscriber).get()

    /**
     * Running the blocking get() inside withContext(ioDispatcher) keeps the suspended caller's
     * thread free.
     */
    suspend fun getMessages(subscriber: String): Int = withContext(ioDispatcher) {
        badgeCounterRepository.getBadgeCounterMessages(subscriber).get()
    }

    /**
     * Resets exactly the five ids observed in init.
     */
    fun resetAllBadges() = resetBadgeCounter(arrayOf<String>(
            "BADGE_IN_ASYNC_MESSAGES",
            "BADGE_IN_ASYNC_MESSAGES_LIVE_PERSON",
            "BADGE_IN_VPW",
            "BADGE_IN_BOTTOM_BAR",
            "BADGE_IN_NOTIFICATION_CENTER"
    ))

    /**
     * The spread operator passes the array as the repository's varargs.
     */
    fun resetBadgeCounter(subscribers: Array<String>) = badgeCounterRepository.resetBadgeCounter(*subscribers)

    fun updateBadgeCounter(badgeCounter: BadgeCounter) = badgeCounterRepository.updateBadgeCounter(badgeCounter)
}
