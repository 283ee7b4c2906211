package apistats

import app.crypto.DataIdentifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A collection session, carried in the coroutine context: results committed once are answered
 * from the session on later resolves, so each datum is scanned once per session.
 */
class ProviderSession : AbstractCoroutineContextElement(KEY) {
    private val results = LinkedHashMap<DataIdentifier, DatumResult>()

    /** The committed results among [datums], in their order. */
    @Synchronized
    fun resolve(datums: List<DataIdentifier>): List<Pair<DataIdentifier, DatumResult>> =
        datums.mapNotNull { datum -> results[datum]?.let { datum to it } }

    @Synchronized
    fun commit(resolved: List<Pair<DataIdentifier, DatumResult>>) {
        resolved.forEach { (datum, result) -> results[datum] = result }
    }

    companion object {
        @JvmField val KEY: CoroutineContext.Key<ProviderSession> = object : CoroutineContext.Key<ProviderSession> {}
    }
}
