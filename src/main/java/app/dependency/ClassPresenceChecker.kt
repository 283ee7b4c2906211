package app.dependency

import logging.LogSource

object ClassDependencyChecker {
    /**
     * Check for a class dependency.  If not present, log a message
     * and return false.
     */
    fun isClassPresent(className: String): Boolean {
        // Class.forName also initialises the class. Only ClassNotFoundException is caught, so
        // linkage or initialiser errors propagate.
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            LogSource.log("Could not find $className. If expected, import the dependency into your app.")
            false
        }
    }
}
