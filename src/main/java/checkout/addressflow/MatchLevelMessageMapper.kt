/*
 * Maps a verification match-level string to string resource ids for the title and subtitle shown
 * to the user.
 */
package checkout.addressflow

import androidx.annotation.StringRes
import app.resources.StringResources

class MatchLevelMessageMapper: MatchLevelMessages {
    /**
     * Any level not listed here, including unexpected values, falls back to the generic
     * other-message title.
     */
    @StringRes
    override fun getTitleResId(matchLevel: String) =
        when(matchLevel) {
            "MATCH" -> StringResources.address_validation_autocorrected
            "PREMISESPARTIAL" -> StringResources.address_validation_premises_partial
            "MULTIPLE" -> StringResources.address_validation_multiple_checkout
            "STREETPARTIAL" -> StringResources.address_validation_street_partial
            else -> StringResources.address_validation_other
    }

    /**
     * Only MATCH gets the confirm-this-address subtitle; every other level asks the user to choose
     * one of the options.
     */
    @StringRes
    override fun getSubtitleResId(matchLevel: String) =
        when(matchLevel) {
            "MATCH" -> StringResources.address_validation_please_make_sure_this_is_your_address
            else -> StringResources.address_validation_choose_from_one_of_the_options
        }
}
