/*
 * Copies the first name, last name, phone, country code and email from express checkout data into
 * a ContactInfoData; apply only delegates to toContactInfo, so both entry points give the same
 * result.
 */
package checkout

import app.functional.CategoryMapper
import com.evtetec.tdstoo.ui.models.ContactInfoData
import com.evtetec.tdstoo.ui.models.ExpressCheckoutData

class ContactInfoMapper : CategoryMapper<ExpressCheckoutData, ContactInfoData> {
    fun toContactInfo(expressCheckoutData: ExpressCheckoutData): ContactInfoData {
        val basket = expressCheckoutData.basket
        val first = expressCheckoutData.getFirstNameValue()
        val last = expressCheckoutData.getLastNameValue()
        val phone = expressCheckoutData.getPhoneValue()
        val countryCode = expressCheckoutData.getCountryCode()
        // Unlike the other getters, the email lookup is given the basket.
        val email = expressCheckoutData.getEmailValue(basket)
        return ContactInfoData(
            firstName = first,
            lastName = last,
            email = email,
            phone = phone,
            countryCode = countryCode
        )
    }

    override fun apply(input: ExpressCheckoutData): ContactInfoData = toContactInfo(input)
}
