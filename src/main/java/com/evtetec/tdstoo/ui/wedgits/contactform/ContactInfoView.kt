package com.evtetec.tdstoo.ui.wedgits.contactform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ContactInfoFormBinding
import com.evtetec.tdstoo.ui.models.ContactInfoData
import validation.FormValidator

/**
 * The checkout contact form: email, first and last name, phone with its country code, and the
 * marketing opt-in. Validation runs through a [FormValidator] over the form's fields.
 */
class ContactInfoView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: ContactInfoFormBinding
    private val formValidator: FormValidator

    init {
        orientation = VERTICAL
        binding = ContactInfoFormBinding.inflate(LayoutInflater.from(context), this)
        binding.phoneNumberView.initialize()
        // Built after the fields are inflated, because the validator watches the fields it finds.
        formValidator = FormValidator(context, this)
    }

    /** The form's current values. */
    val contactInfo: ContactInfoData
        get() = ContactInfoData(
            firstName = binding.firstNameField.text,
            lastName = binding.lastNameField.text,
            email = binding.emailField.text,
            phone = binding.phoneNumberView.getPhoneText(),
            countryCode = binding.phoneNumberView.getCountryCode()
        )

    /** Fills the form, replacing what it held, and sets the opt-in. */
    fun bindContactInfo(contactInfoData: ContactInfoData, optInSelected: Boolean) {
        setField(binding.firstNameField, contactInfoData.firstName)
        setField(binding.lastNameField, contactInfoData.lastName)
        setField(binding.emailField, contactInfoData.email)
        binding.phoneNumberView.setPhoneValue(contactInfoData.countryCode, contactInfoData.phone)
        binding.optInView.isChecked = optInSelected
    }

    private fun setField(
        field: com.evtetec.tdstoo.ui.wedgits.floatinginput.edittext.ShopDisneyFloatingInputEditText,
        value: String
    ) {
        field.clearText()
        field.setText(value)
    }

    fun setOnExecutedValidation(listener: FormValidator.ValidityListener?) {
        formValidator.listener = listener
    }

    fun setPrivacyLinkListener(listener: OptInView.PrivacyLinkListener) {
        binding.optInView.setPrivacyLinkListener(listener)
    }

    /** True when every field holds a valid value. */
    fun validate(): Boolean = formValidator.isValid()

    fun isOptInSelected(): Boolean = binding.optInView.isChecked
}
