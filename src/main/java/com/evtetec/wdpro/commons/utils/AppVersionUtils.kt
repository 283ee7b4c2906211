package com.evtetec.wdpro.commons.utils

import com.evtetec.wdpro.commons.Mockable
import com.evtetec.wdpro.commons.ParkAppConfiguration
import com.evtetec.wdpro.dlog.DLog
import java.util.regex.Pattern
import javax.inject.Inject

@Mockable
open class AppVersionUtils @Inject constructor(
    private val parkAppConfiguration: ParkAppConfiguration,
) {

    /**
     * matches() must cover the whole string, so it needs at least two dot-separated numbers plus
     * an optional run of '-', 'n' or 'r'. For example "5.213.0-nr" passes, while "5" and
     * "5.2-beta" do not.
     */
    private val versionNamePattern: Pattern = Pattern.compile(VERSION_NAME_STRING_PATTERN)
    /**
     * Removes every character that is not a digit or a dot, so "5.213.0-nr" becomes "5.213.0"
     * before it is split.
     */
    private val clearVersionNamePattern: Pattern = Pattern.compile(REGEX_CLEAR_VERSION_NAME)

    /**
     * Gets whether the required App version is greater than or equal to actual App version
     *
     * @param requiredAppVersion a string with the required app version
     * @param defaultValue boolean value to return if the requiredAppVersion is null or empty.
     *
     * @return true or false depending on [requiredAppVersion] and actual app version
     * comparison. A null or empty [requiredAppVersion] returns [defaultValue], and one that is
     * not a dotted numeric version (ex. 5.213.0, 1.2.23.2, 5.213.0-nr) returns false.
     */
    fun greaterThanAppVersion(requiredAppVersion: String?, defaultValue: Boolean): Boolean {
        if (requiredAppVersion == null || requiredAppVersion.isEmpty()) {
            return defaultValue
        }

        val requiredMatches = versionNamePattern.matcher(requiredAppVersion).matches()
        if (!requiredMatches) return false

        // If required <= actual, the result is true only when they are equal. Equality is a plain
        // string check against the app version cut at its first '-', so "5.2" against "5.2.0"
        // gives false.
        if (lowerThanAppVersion(requiredAppVersion, false)) {
            val actualAppVersion = parkAppConfiguration.appVersionName
            return requiredAppVersion == actualAppVersion.split("-").first()
        }

        // Required is not <= actual, so it is strictly newer, which satisfies >=.
        return true
    }

    /**
     * Gets whether the required App version is less than or equal to actual App version
     *
     * @param requiredAppVersion a string with the required app version
     * @param defaultValue boolean value to return if the requiredAppVersion is null or empty.
     *
     * @return true or false depending on [requiredAppVersion]  and actual app version
     * comparison. A null or empty [requiredAppVersion] returns [defaultValue], and one that is
     * not a dotted numeric version (ex. 5.213.0, 1.2.23.2, 5.213.0-nr) returns false.
     */
    fun lowerThanAppVersion(requiredAppVersion: String?, defaultValue: Boolean): Boolean {
        val appVersionName = parkAppConfiguration.appVersionName
        if (requiredAppVersion != null && requiredAppVersion.isNotEmpty()) {
            val requiredMatches = versionNamePattern.matcher(requiredAppVersion).matches()
            if (!requiredMatches) return false

            val requiredVersion = clearVersionNamePattern.matcher(requiredAppVersion).replaceAll(
                EMPTY_STRING)
            val appVersion = clearVersionNamePattern.matcher(appVersionName).replaceAll(
                EMPTY_STRING)
            // Splits on a literal dot and drops trailing empty segments.
            val requiredVersionArray =
                requiredVersion.split(REGEX_DOT.toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val appVersionArray =
                appVersion.split(REGEX_DOT.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            var greaterThan: Boolean? = null
            var i = 0

            // Compares numerically, one component at a time, so "5.10" is treated as newer than
            // "5.9".
            while (requiredVersionArray.size > i && appVersionArray.size > i) {
                try {
                    val requiredMajor = requiredVersionArray[i].toInt()
                    val requiredAppMajor = appVersionArray[i].toInt()

                    if (requiredMajor != requiredAppMajor) {
                        // Forces the loop to exit at the first differing component.
                        i = requiredVersionArray.size
                        greaterThan = requiredMajor < requiredAppMajor
                    } else {
                        i++
                    }
                } catch (e: NumberFormatException) {
                    // An empty or out-of-Int-range component lands here and counts as not <=.
                    DLog.e("Error parsing Vendomatic required version", e)
                    greaterThan = false
                    i = requiredVersionArray.size
                }
            }

            if (greaterThan == null) {
                // All shared components are equal, so the shorter or equal-length side counts as
                // lower. "5.2" vs app "5.2.1" gives true, and "5.2.1" vs app "5.2" gives false.
                greaterThan = requiredVersionArray.size <= appVersionArray.size
            }

            return greaterThan
        }

        return defaultValue
    }

    /**
     * Gets whether should show something depending on min and/or max versions required
     *
     * @param minAppVersion the minimum required app version
     * @param maxAppVersion (optional, null if not set) the maximum required app version
     *
     * @return true if the app version is at least [minAppVersion] and, when set, at most
     * [maxAppVersion]. A null [minAppVersion], or an empty or non-numeric version, returns false.
     */
    fun shouldShowForAppVersion(minAppVersion: String?, maxAppVersion: String?): Boolean {
        // A null minimum always fails. An empty but non-null maximum also fails, because the
        // default passed is false.
        return lowerThanAppVersion(minAppVersion, false)
                && (maxAppVersion == null || greaterThanAppVersion(maxAppVersion, false))
    }

    companion object {

        private const val REGEX_DOT = "\\."
        private const val REGEX_CLEAR_VERSION_NAME = "([^0-9.])"
        private const val VERSION_NAME_STRING_PATTERN = "(?!\\.)(\\d+(\\.\\d+)+)(?:[-nr]+)?(?![\\d.])"
        private const val EMPTY_STRING = ""
    }
}
