package checkout.addressflow

import com.evtetec.tdstoo.network.models.address.AddressFormModel

/**
 * Chooses where the address form leads: a purchase review goes on to the purchase, otherwise the
 * entered address is handed back to the screen that showed the form.
 */
class AddressFormFlow {

    fun configure(isPurchaseReview: Boolean, addressForm: AddressFormModel?): AddressFormNavigation =
        if (isPurchaseReview) PurchaseFlowNavigation() else EditAddressNavigator(addressForm)

    fun start(isPurchaseReview: Boolean): Dialog = Dialog(isPurchaseReview)

    /**
     * Implemented by the address form flows.
     */
    interface AddressFormNavigation {

        fun navigate(navigationCallback: AddressFormCallback)

        fun show(navigationCallback: AddressFormCallback) = navigate(navigationCallback)

        interface AddressFormCallback {
            fun onPurchaseFlowSelected()

            /**
             * The edited address; a null form selects nothing.
             */
            fun onEditAddressSelected(addressFormModel: AddressFormModel?) {
                addressFormModel?.let {
                    onAddressSelected(it)
                    onAddressFormSubmitted(it)
                }
            }

            fun onAddressSelected(addressFormModel: AddressFormModel) {}

            fun onAddressFormSubmitted(addressFormModel: AddressFormModel) {}
        }
    }

    /**
     * The flow started from the shipping methods screen, which has no address form of its own.
     */
    class Dialog(private val isPurchaseReview: Boolean) {

        fun setCallback(callback: AddressFormCallback) {
            if (isPurchaseReview) callback.onPurchaseFlowSelected()
        }

        interface AddressFormCallback {
            fun onPurchaseFlowSelected()
            fun onAddressSaved(addressFormModel: AddressFormModel)
        }
    }
}
