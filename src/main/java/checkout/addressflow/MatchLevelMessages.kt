package checkout.addressflow

import androidx.annotation.StringRes

/**
 * Title and subtitle strings of the address verification screen for an address match level.
 */
interface MatchLevelMessages {
    @StringRes
    fun getTitleResId(matchLevel: String): Int

    @StringRes
    fun getSubtitleResId(matchLevel: String): Int
}
