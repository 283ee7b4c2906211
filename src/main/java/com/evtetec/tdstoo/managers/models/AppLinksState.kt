/*
 * Holds whether app links may be launched, as a single state type.
 */
package com.evtetec.tdstoo.managers.models

sealed class AppLinksState {
    data class LaunchAppLinks(val canLaunchLinks: Boolean) : AppLinksState()
}
