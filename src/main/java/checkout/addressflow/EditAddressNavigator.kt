/*
 * On navigate, passes the stored address form, which may be null, to the callback's edit-address
 * handler.
 */
package checkout.addressflow

import com.evtetec.tdstoo.network.models.address.AddressFormModel

class EditAddressNavigator(
    private val addressForm: AddressFormModel?
): AddressFormFlow.AddressFormNavigation {
    override fun navigate(navigationCallback: AddressFormFlow.AddressFormNavigation.AddressFormCallback) =
        navigationCallback.onEditAddressSelected(addressForm)
}
