/*
 * Tests whether a collection holds at least one of the given elements; the extension function
 * below delegates to this static helper.
 */
package app.crypto

object CollectionUtils2 {
    @JvmStatic
    fun <T>containsAny(c: Collection<T>, vararg elements: T): Boolean {
        var result = false
        // Stops at the first match; with no elements passed the loop never runs and the result
        // stays false.
        for (e in elements) {
            if (c.contains(e)) {
                result = true
                break
            }
        }

        return result
    }
}

/** Whether this collection holds any of [elements]. */
fun <T> Collection<T>.containsAny(vararg elements: T): Boolean = CollectionUtils2.containsAny(this, *elements)
