/*
 * Hashes a product id through the shared hash utility, passing the injected VPPA information along
 * with the id on every call.
 */
package app.checkout2

import com.evtetec.tdstoo.network.vppa.ShopDisneyVPPAInformation
import com.evtetec.tdstoo.utils.VPPAHashUtils
import javax.inject.Inject

class GetVppaHashedProductId @Inject constructor(private val shopDisneyVPPAInformation: ShopDisneyVPPAInformation) {

    fun hashProductId(productId: String): String = VPPAHashUtils.getHashedValue(productId, shopDisneyVPPAInformation)
}
