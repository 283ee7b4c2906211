/*
 * Decides whether the app handles a URL itself by matching it against regex lists for excluded,
 * external, internal and section links, plus fixed phone and support checks. Patterns are compiled
 * once when the object is built. Each check matches the whole string, so a pattern must cover the
 * entire URL.
 */
package app.links

import android.util.Patterns
import com.evtetec.tdstoo.network.models.Action

class AppLinkMatcher(
    exclude: List<String?>?,
    external: List<String?>?,
    internal: List<String?>?,
    sectionLinkRegexList: List<Action>?
) {
    private val excludeAppLinks = exclude.compileRegexes()
    private val externalAppLinks = external.compileRegexes()
    private val internalAppLinks = internal.compileRegexes()

    private val internalSectionLinkList =
        sectionLinkRegexList?.map {
            InternalAppLink(
                it.actionId,
                it.compileActionPatterns()
            )
        } ?: emptyList()

    /**
     * Null and empty entries are dropped, and a null list becomes an empty one. An invalid pattern
     * throws while the matcher is being built.
     */
    private fun List<String?>?.compileRegexes() = this?.filter { !it.isNullOrEmpty() }?.map { Regex(it!!) }
        ?: emptyList()

    private fun Action.compileActionPatterns() = this.patterns.map { Regex(it) }

    /**
     * Returns the sectionTab of the first action in list order that has a matching pattern, or
     * null when none match.
     */
    fun findSectionTab(url: String?) =
        internalSectionLinkList.find { matchesAny(url, it.patterns) }?.sectionTab

    /**
     * Exclusion is checked first: a URL that matches an exclude pattern is refused even if it also
     * matches a known link.
     */
    fun shouldHandleUrl(url: String?) = !isExcluded(url) && matchesAnyKnownLink(url)

    private fun isExcluded(url: String?) = matchesAny(url, excludeAppLinks)

    fun isSupportFormUrl(url: String?) =
        url?.matches(Regex("^(http(s?)://)?(support\\.retailer\\.example)(/.*)(onlineWebFormTag{1})(.*)?$")) ?: false

    private fun isSupportUrl(url: String?) =
        (url?.matches(Regex("^(http(s?)://)?(.*\\.zdassets\\.com)(/.*)?$")) ?: false) || (url?.matches(
            Regex("^(http(s?)://)?(accounts\\.portal\\.example)(/.*)?$")
        ) ?: false) || (
                url?.matches(Regex("^(http(s?)://)?(cdn\\.assets\\.example)(/.*)?$")) ?: false) || (url?.matches(
            Regex("^(http(s?)://)?(.*(qa-|support\\.)retailer\\.helpdesk\\.example)(/.*)?$")
        ) ?: false)

    /**
     * substringAfterLast returns the whole string when "tel:" is absent, so a bare number such as
     * "555-1234" also counts if Patterns.PHONE accepts it.
     */
    fun isPhoneNumber(url: String?) =
        url?.contains("tel:", false) == true || url?.substringAfterLast("tel:")?.let {
            Patterns.PHONE.matcher(
                it
            ).matches()
        } == true

    fun matchesInternal(url: String?) = matchesAny(url, internalAppLinks)

    fun matchesExternal(url: String?) = matchesAny(url, externalAppLinks)

    private fun matchesAnyKnownLink(url: String?) =
        matchesExternal(url) || matchesInternal(url) || isPhoneNumber(url) || isSupportUrl(url) ||
                matchesAnySectionLink(url)

    // A null url is matched as the text "null".
    private fun matchesAny(url: String?, regexes: List<Regex>) = regexes.any { it.matches(url.toString()) }

    private fun matchesAnySectionLink(url: String?) = internalSectionLinkList.any { matchesAny(url, it.patterns) }
}
