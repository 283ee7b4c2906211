/*
 * Picks the add-to-cart tracking object for a product from its inventory and a flag; both
 * candidates are built from the same product, id provider, user profile and link category.
 */
package app.pritazo

import app.analytics.event.ErrorResponse
import app.checkout2.GetVppaHashedProductId
import app.productpage.AddToCartTracking
import app.productpage.AddToCartToysForTotsTracking
import com.evtetec.tdstoo.network.models.ocapimodels.Inventory
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import com.evtetec.tdstoo.ui.models.UserProfile

class ProductActionSelector(private val productDetail:IProductDetail,
                            private val hashedProductIdProvider: GetVppaHashedProductId,
                            private val userProfile: UserProfile,
                            private val linkCategory: String = "Product") {

    private fun createPrimaryAction():ErrorResponse {
        return AddToCartToysForTotsTracking(productDetail, hashedProductIdProvider, userProfile, linkCategory)
    }
    private fun createSecondaryAction():ErrorResponse {
        return AddToCartTracking(productDetail, hashedProductIdProvider, userProfile, linkCategory)
    }

    /**
     * Checked in order: preorderable or backorderable inventory gives the secondary action even
     * when the flag is set; only otherwise does the flag give the primary one, and every remaining
     * case is secondary.
     */
    private fun chooseByInventory(inventory:Inventory, isToysForTots:Boolean):ErrorResponse {
        return if(inventory.isPreorderable){
            createSecondaryAction()
        }else if(inventory.isBackOrderable){
            createSecondaryAction()
        }else if(isToysForTots){
            createPrimaryAction()
        }else if (inventory.isOrderable){
            createSecondaryAction()
        }
        else {
            createSecondaryAction()
        }
    }

    fun chooseAction(inventory:Inventory?, isToysForTots:Boolean):ErrorResponse {

        // Without inventory the flag is ignored and the secondary action is returned.
        val selectedAction = if (inventory != null) {
            chooseByInventory(inventory,isToysForTots)
        } else {
            createSecondaryAction()
        }

        return selectedAction
    }
}
