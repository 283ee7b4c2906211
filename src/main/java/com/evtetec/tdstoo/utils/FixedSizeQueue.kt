package com.evtetec.tdstoo.utils

import java.io.Serializable

/**
 *
 * Queue that maintains and enforces a set limit
 *
 * Class uses the built in kotlin ArrayDeque to provide access to the head and the tail of the queue
 */
class FixedSizeQueue<T>(private val maxSize: Int) : Serializable {

    /**
     * Only reached through getQueue(), which creates the deque on first use.
     */
    private var queue: ArrayDeque<T>? = null

    /**
     * @return ArrayDeque<T> instantiated Queue implementation
     */
    private fun getQueue(): ArrayDeque<T> {
        if (queue == null) {
            queue = ArrayDeque()
        }
        return queue!!
    }

    /**
     * Cleans out queue's contents
     */
    fun clearAllElements() {
        getQueue().clear()
    }

    /**
     * Determines whether the element exists in the Queue
     * @return Boolean true when the item exists otherwise false
     */
    fun contains(item: T): Boolean {
        return getQueue().contains(item)
    }

    /**
     * If the queue has reached its limit, it will drop the oldest element (head) and then
     * continue to add the new item
     */
    fun enqueue(item: T) {
        val queue = getQueue()
        // Evicts only when size equals maxSize, so one removal keeps the size at or below maxSize.
        // With maxSize 3 holding a, b, c, enqueueing d leaves b, c, d.
        if (queue.size == maxSize) {
            getQueue().removeFirst()
        }
        getQueue().addLast(item)
    }

    /**
     * Searches for and removes the passed element
     * @return Boolean true if the element was found in the Queue and removed successfully
     */
    fun removeElement(item: T): Boolean {
        // Duplicates can be enqueued, and this removes only the first equal one from the head.
        return getQueue().remove(item)
    }

    /**
     * @return Integer size of Queue
     */
    fun size() = getQueue().size

    /**
     * @return typed list to act upon externally (non-destructively)
     */
    fun toList() = getQueue().toList()
}
