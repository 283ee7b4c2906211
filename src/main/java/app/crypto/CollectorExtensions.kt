package app.crypto

internal fun Collector.copy(): Collector {

	return this.copyEntries()
}

fun Collector.copyEntries(): Collector {

	// Builds a fresh MutableCollector from the key/value pairs instead of returning this.
	val mapCopy =
			(keys() as Set<Map.Entry<Any, String?>>).map {

				Pair (it.key, it.value)
			}
	return MutableCollector (mapCopy)
}

/**
 * Builds a collector from the given key/value pairs.
 *
 * @param    pairs                              vararg argument pair
 *
 * @return   extended collector                 map
 */
fun pairsToMap (vararg pairs: Pair<Any, String?>): ExtendedCollector {

	val collector = MutableCollector ()
	// Pairs are put in argument order; null values are passed to put as they are.
	for ((key, value) in pairs) {
		collector.put (key, value)
	}
	return collector
}
