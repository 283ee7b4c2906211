/*
 * Turns an edit request into a product item and sends it to the remote basket repository's item
 * update, returning that Observable. Option items are attached after the item is built.
 */
package app.checkout2

import app.basket4.BasketRemoteRepository
import com.evtetec.tdstoo.domain.model.BagItemToEdit
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiProductItem
import javax.inject.Inject
import rx.Observable

class UpdateBasketItemUseCase @Inject constructor(
    private val basketRepository: BasketRemoteRepository,
) {
    fun updateBasketItem(bagItemToEdit: BagItemToEdit): Observable<*> {
        // An empty productId selects the quantity-only constructor. A nonempty one builds the item
        // with both the ID and the new quantity.
        val ocapiProductItem =
            if (bagItemToEdit.productId.isNotEmpty()) {
                OcapiProductItem(bagItemToEdit.productId, bagItemToEdit.newQuantity)
            } else {
                OcapiProductItem(
                    bagItemToEdit.newQuantity,
                )
            }

        ocapiProductItem.addOptionItems(bagItemToEdit.optionItems)
        return basketRepository.updateBasketItem(
            ocapiProductItem,
            bagItemToEdit.basketId,
            bagItemToEdit.basketItemId,
        )
    }
}
