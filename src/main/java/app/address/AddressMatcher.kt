/*
 * Compares an original address with its corrected form, ignoring case and any zip characters past
 * the fifth. It also treats an address as valid only when it is present and not a dummy.
 */
package app.address

import com.evtetec.tdstoo.network.models.request.Address

abstract class AddressMatcher {

    companion object {
        fun isAddressChanged(originalAddress: Address, correctedAddress: Address): Boolean {
            val address1Eq = originalAddress.address1.equals(correctedAddress.address1, true)
            val address2Eq = originalAddress.address2.equals(correctedAddress.address2, true)
            val cityEq = originalAddress.city.equals(correctedAddress.city, true)

            //remove possible zip+4
            val origZip = if (originalAddress.zipCode.length >= 5) originalAddress.zipCode.substring(0, 5) else originalAddress.zipCode
            // Zips under five characters are compared whole; 12345-6789 and 12345 both become
            // 12345 and count as equal.
            val correctedZip = if (correctedAddress.zipCode.length >= 5) correctedAddress.zipCode.substring(0, 5) else correctedAddress.zipCode
            return !(address1Eq && address2Eq && cityEq && correctedZip.equals(origZip, true))
        }

        fun isValid(address: Address?): Boolean {
            // A null address gives null == false, which is false.
            return address?.isDummy == false
        }
    }
}
