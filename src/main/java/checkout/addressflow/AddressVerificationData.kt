package checkout.addressflow

import app.args.RecommendedAddress
import app.checkout.AddressTitle
import com.evtetec.tdstoo.domain.model.IAddress

/**
 * Data used to build the recommended address list during address verification
 * @property matchLevel match level of the entered address
 * @property addressTitle titles used for the recommended address entries
 * @property addressVerified verified address
 * @property addressEntered address entered by the user
 * @property recommendedAddressList the current list of recommended address entries
 */
data class AddressVerificationData(
    val matchLevel: String?,
    val addressTitle: AddressTitle,
    val addressVerified: IAddress,
    val addressEntered: IAddress?,
    val recommendedAddressList: List<RecommendedAddress>?,
)
