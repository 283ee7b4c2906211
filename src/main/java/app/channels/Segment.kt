package app.channels

import concurrent.SegmentBase
import concurrent.callOnUndelivered
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.g3_2

/**
 * Each segment holds SEGMENT_SIZE cells. Cell `index` of segment `id` is channel cell `id *
 * SEGMENT_SIZE + index`.
 */
class Segment<E>(id: Long, prev: Segment<E>?, private val _channel: BufferedChannel<E>?, pointers: Int) :
    SegmentBase<Segment<E>>(id, prev, pointers) {
    // The number of cells in the segment.
    override val segmentSize: Int
        get() =
            SEGMENT_SIZE


    // Each cell keeps its element at index `2 * i` and its state at index `2 * i + 1`.
    private val data = AtomicReferenceArray<Any?>(SEGMENT_SIZE * 2)

    /**
     * This throws if the segment was created without a channel.
     */
    val channel: BufferedChannel<E>
        get() = _channel!!

    // `i` in [0, SEGMENT_SIZE * 2).
    private operator fun get(i: Int): Any? = data[i]

    // `i` in [0, SEGMENT_SIZE * 2).
    private operator fun set(i: Int, value: Any?) {
        data[i] = value
    }

    // `i` in [0, SEGMENT_SIZE * 2).
    private fun cas(i: Int, expected: Any?, value: Any?): Boolean =
        data.compareAndSet(i, expected, value)

    // `i` in [0, SEGMENT_SIZE * 2).
    private fun getAndSet(i: Int, value: Any?) = data.getAndSet(i, value)

    /**
     * Cell 3 keeps its element at slot 6 and its state at slot 7.
     */
    @Suppress("UNCHECKED_CAST")
    fun getElement(index: Int): E = get(index * 2) as E

    fun storeElement(index: Int, element: E) = setSlot(index, element)

    fun getState(index: Int): Any? = get(index * 2 + 1)

    fun setState(index: Int, value: Any?) = set(index * 2 + 1, value)

    fun casState(index: Int, from: Any?, to: Any?): Boolean = cas(index * 2 + 1, from, to)

    fun getAndSetState(index: Int, value: Any?): Any? = getAndSet(index * 2 + 1, value)

    /**
     * An index below SEGMENT_SIZE is a sender's cancellation; SEGMENT_SIZE + 3 is a receiver's
     * cancellation of cell 3.
     */
    override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) {
        // Indices from SEGMENT_SIZE upwards address the same cells, shifted by SEGMENT_SIZE.
        val i = if (index >= SEGMENT_SIZE) index - SEGMENT_SIZE else index
        // The element is read before the state changes because the slot is cleared after a
        // successful CAS, and the undelivered handler still needs it.
        val element = getElement(i)
        loop@ while (true) { // the cancellation retry loop
            val s = getState(i) // the current state
            when {
                // a waiter is stored in the cell --> try to mark the cell as interrupted
                s is g3_2<*> || s is SuspendWaiter -> {
                    // A CAS is used because another thread may resume the waiter at the same time.
                    // If the CAS fails, the loop rereads the state.
                    if (casState(
                            i,
                            s,
                            if (index >= SEGMENT_SIZE) stateClosed() else stateInterrupted()
                        )
                    ) {
                        // clear the element slot and clean up the cell
                        clearSlot(i)
                        // Only a sender-side cancellation notifies the channel through
                        // onCellCancelled.
                        cleanElement(i, index < SEGMENT_SIZE)
                        // call `onUndeliveredElement(..)`, if provided.
                        if (index >= SEGMENT_SIZE) channel.onUndeliveredElement?.callOnUndelivered(
                            element,
                            context
                        )
                        return
                    }
                }
                // the cell is already marked as interrupted
                s === stateClosed() || s === stateInterrupted() -> {
                    // clear element slot to avoid memory leaks.
                    clearSlot(i)
                    // call `onUndeliveredElement(..)`, if provided.
                    if (index >= SEGMENT_SIZE) channel.onUndeliveredElement?.callOnUndelivered(
                        element,
                        context
                    )
                    return
                }
                // the state is still changing, so read it again
                s === statePending() || s === stateResuming() -> continue@loop
                // The cell already completed, so there is nothing to undo.
                s === stateSucceeded() || s === stateDone -> return
                s === stateTerminated() -> return
                else -> error("unexpected state: $s")
            }
        }
    }

    // Notifies the channel about the cancelled cell if requested, then cleans up the segment slot.
    fun cleanElement(index: Int, forSender: Boolean) {
        if (forSender) {
            // For a size of 32, segment 2 cell 5 is channel cell 2 * 32 + 5 = 69.
            channel.onCellCancelled(id * SEGMENT_SIZE + index)
        }
        cleanPrev()
    }

    fun retrieveElement(index: Int): E {
        // Take the element at most once; afterwards the slot holds null.
        val result = getElement(index)
        // clear element slot to avoid memory leaks.
        clearSlot(index)
        return result
    }

    /**
     * Element slots are the even indices of `data`.
     */
    private fun setSlot(index: Int, value: Any?) = set(index * 2, value)
    fun clearSlot(index: Int) = setSlot(index, null)
}
