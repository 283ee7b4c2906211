/*
 * Holds at most three items in arrival order, and evicts the oldest when a fourth comes in. The
 * deque is created lazily by getQueue, so a null field is rebuilt as empty before any use.
 */
package com.evtetec.tdstoo.utils

import java.io.Serializable

class RecentSearchQueue<RecentSearchTermsItem>: Serializable {
    private var queue: ArrayDeque<RecentSearchTermsItem>? = null

    private fun getQueue(): ArrayDeque<RecentSearchTermsItem>{
        if(queue==null){
            queue = ArrayDeque()
        }
        return queue!!
    }

    fun clearAllElements(){
        getQueue().clear()
    }

    operator fun contains(element: RecentSearchTermsItem): Boolean{
        return getQueue().contains(element)
    }

    fun enqueue(element: RecentSearchTermsItem){
        getQueue().apply {
            // Example: [a, b, c] plus d gives [b, c, d]; duplicates are not checked, so one item
            // can fill several slots.
            if(size==3){
                removeFirst()
            }
            addLast(element)
        }
    }

    fun removeElement(element: RecentSearchTermsItem): Boolean{
        return getQueue().remove(element)
    }

    fun size(): Int{
        return getQueue().size
    }

    /**
     * Returns a copy, oldest first, so callers cannot change the queue through it.
     */
    fun toList(): List<RecentSearchTermsItem>{
        return getQueue().toList()
    }
}
