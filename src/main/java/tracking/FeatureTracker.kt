package tracking

/**
 * Remembers which home modules were already reported as shown, so a module is tracked once per
 * rendering of the feature list. FeaturedFragment makes a fresh one each time its view is created.
 */
class FeatureTracker {

    private val trackedModules = mutableSetOf<String>()

    /**
     * True the first time a module id is seen, false afterwards.
     */
    fun track(moduleId: String): Boolean = trackedModules.add(moduleId)

    fun reset() {
        trackedModules.clear()
    }
}
