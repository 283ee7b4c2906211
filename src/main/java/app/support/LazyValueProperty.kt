package app.support

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Lazy property delegate with a initialization-sentinel.
 * @param sentinel Defines the initialization sentinel, on which the backing value is initialized if needed
 */
class LazyValueProperty(
    private val sentinel: Any?,
    private val initializer: () -> Any?
) : ReadWriteProperty<Any, Any?> {
    private var value = sentinel

    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        // Compared with equals, so storing a value equal to the sentinel makes the next read run
        // the initializer again.
        return if (value == sentinel) {
            initializer().also { value = it }
        } else {
            value
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        this.value = value
    }
}
