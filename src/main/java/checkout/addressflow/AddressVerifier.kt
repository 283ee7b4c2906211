package checkout.addressflow

import app.args.RecommendedAddress

/**
 * Builds the recommended address entries shown by address verification.
 */
interface AddressVerifier {
    fun resolve(addressVerificationData: AddressVerificationData): List<RecommendedAddress>?
}
