package app.crypto

/**
 * A collector over key/value entries kept in insertion order: keys() gives the entries,
 * collect gives the values of the keys [context] names (all values when it names none).
 */
class MutableCollector(pairs: List<Pair<Any, String?>> = emptyList()) : ExtendedCollector {
    private val entries = LinkedHashMap<Any, String?>()

    init {
        pairs.forEach { (key, value) -> entries[key] = value }
    }

    fun put(key: Any, value: String?) {
        entries[key] = value
    }

    override fun keys(): MutableSet<MutableMap.MutableEntry<Any, String?>> = entries.entries

    override fun collect(context: Any?): List<String?> = when (context) {
        null -> entries.values.toList()
        is Collection<*> -> context.filter { it != null && entries.containsKey(it) }.map { entries[it] }
        else -> listOfNotNull(context.takeIf { entries.containsKey(it) }).map { entries[it] }
    }
}
