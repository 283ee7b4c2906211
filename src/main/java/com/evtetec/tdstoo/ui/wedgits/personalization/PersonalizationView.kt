/*
 * Renders a product's personalization section as a ConstraintLayout that switches among an
 * included layout, a to-add layout and a not-included layout, and builds one input row per
 * displayable field. bind must run first: it stores the PersonalizationItemViewType and callback,
 * picks the starting layout, rebuilds the field rows and wires the buttons and details icons.
 * Typing in a field re-runs the FormValidator and reports the result through
 * onMandatoryFieldsFilled. The add and remove buttons move actionIndex, show or hide the fields
 * container and notify the item's button listeners. Callers read results back through
 * validateFields and getPersonalizedValuesSelected.
 */
package com.evtetec.tdstoo.ui.wedgits.personalization

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.extensions.hide
import app.extensions.show
import app.fragments.args.ProductDetailSection
import app.resources.LayoutResources
import app.resources.StringResources
import app.resources.ViewIds
import app.ui.binding.LayoutPersonalizationViewBinding
import com.evtetec.tdstoo.network.models.ocapimodels.PersonalizationItem
import com.evtetec.tdstoo.network.models.ocapimodels.ProductPersonalization
import com.evtetec.tdstoo.network.models.request.Personalization
import com.evtetec.tdstoo.network.models.viewtypes.product.detail.PersonalizationItemViewType
import com.evtetec.tdstoo.ui.wedgits.floatinginput.edittext.ShopDisneyFloatingInputEditText
import com.evtetec.wdpro.paymentsui.utils.onTextChanged
import validation.FormValidator
import validation.ValidationRule

class PersonalizationView(
    context: Context
) : ConstraintLayout(context) {

    /**
     * Set only in bind; any method that reads it before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var personalizationItemViewType: PersonalizationItemViewType
    private var onMandatoryFieldsFilled: ((Boolean) -> Unit)? = null
    /**
     * Counter raised by the add click and lowered by the remove click, after
     * getPersonalizationAction may first lower it.
     */
    private var actionIndex = 0

    /**
     * Keys are a row's position in the container and values are the PersonalizationItem id it was
     * built from; getPersonalizedValuesSelected pairs ids with children by this index.
     */
    private val displayableFieldIds = mutableMapOf<Int, String>()

    /**
     * Shared by the typing listener and validateFields; showFieldsContainer enables its errors and
     * showDisplayableFields disables them.
     */
    private val validationHelper = FormValidator(context, this@PersonalizationView)

    /**
     * attachToRoot is true, so the inflated layout becomes this view's own children.
     */
    private val binding = LayoutPersonalizationViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Example: label "Name", mandatory, limitLabel "10 max" gives "Name * (10 max)"; a
     * non-mandatory item with an empty limitLabel gives "Name " with a trailing space.
     */
    private fun buildFieldLabel(personalizationItem: PersonalizationItem): String {
        return StringBuilder().apply {
            append("${personalizationItem.label} ")
            if (personalizationItem.isMandatory) {
                append("* ")
            }
            if (personalizationItem.limitLabel.isNotEmpty()) {
                append("(${personalizationItem.limitLabel})")
            }
        }.toString()
    }

    private fun restoreFieldValue(
        displayableFieldEditText: ShopDisneyFloatingInputEditText,
        personalization: Personalization?,
        personalizationItem: PersonalizationItem
    ) {
        // A matching attribute sets the text and then refreshes state, so a saved value shows the
        // fields container and re-picks the price layout; a null personalization or no matching id
        // leaves the field untouched.
        personalization?.personalizationAttributes?.forEach { personalizationAttribute ->
            if (personalizationAttribute.id == personalizationItem.id) {
                displayableFieldEditText.setText(personalizationAttribute.value)
                refreshPersonalizationState()
            }
        }
    }

    private fun addTextChangeListener(editText: EditText?, checkAtLeastOneFieldPopulated: Boolean) {
        // Each change reports validity to onMandatoryFieldsFilled, passing
        // checkAtLeastOneFieldPopulated as isValid's flag, and then re-applies validation with
        // errors hidden.
        editText?.onTextChanged {
            onMandatoryFieldsFilled?.invoke(
                validationHelper.isValid(checkAtLeastOneFieldPopulated)
            )
            validateFields(showError = false)
        }
    }

    private fun setupFieldValidators(
        field: ShopDisneyFloatingInputEditText,
        personalizationItem: PersonalizationItem
    ) {
        // Regex.matches needs the whole input to match, so a pattern of [A-Za-z]* accepts "Ann"
        // but rejects "Ann!".
        val regex = Regex(personalizationItem.pattern.toString())
        val patternRule = ValidationRule(
            context.getString(StringResources.personalization_special_characters),
            { input: String -> regex.matches(input) }
        )
        // Passes any input when the field is not mandatory; a mandatory field needs at least one
        // character, and isMandatory() is read each time the rule runs.
        val mandatoryRule = ValidationRule(
            context.getString(StringResources.mandatory_personalization),
            { input: String -> !field.isMandatory() || input.isNotEmpty() }
        )

        // The pattern rule is listed first, ahead of the mandatory rule.
        field.validators = mutableListOf(patternRule, mandatoryRule)
    }

    private fun bindDisplayableField(
        displayableFieldView: View,
        personalizationItem: PersonalizationItem,
        personalization: Personalization?,
        checkAtLeastOneFieldPopulated: Boolean
    ) {
        with(displayableFieldView) {
            // Caps the length of the text at the item's limit; with a limit of 10, input beyond
            // ten characters is cut off.
            val maxLengthFilter = InputFilter.LengthFilter(personalizationItem.limit)
            findViewById<ShopDisneyFloatingInputEditText>(ViewIds.displayable_field).apply {
                addInputFilters(maxLengthFilter)
                this.setMandatory(personalizationItem.isMandatory)
                // The star comes from the hint text built by buildFieldLabel, so the field's own
                // trailing star is turned off.
                this.showTrailingStar = false
                hint = buildFieldLabel(personalizationItem)
                addTextChangeListener(inputEditText, checkAtLeastOneFieldPopulated)
                // With no saved personalization, the inner edit text loses its background.
                if (personalization == null) {
                    inputEditText?.background = null
                }
                // The listener and validators are attached before restoreFieldValue sets any saved
                // text.
                setupFieldValidators(this, personalizationItem)
                restoreFieldValue(this, personalization, personalizationItem)
            }
        }
    }

    /**
     * Any child that is not a ShopDisneyFloatingInputEditText counts as empty, and an empty
     * container returns true because all() holds on an empty range.
     */
    private fun areAllFieldsEmpty(): Boolean {
        val container = binding.fieldsContainer
        return (0 until container.childCount).all { index ->
            val child = container.getChildAt(index)
            if (child is ShopDisneyFloatingInputEditText) {
                child.textInputEditText?.text.isNullOrEmpty()
            } else {
                true
            }
        }
    }

    private fun clearDisplayableFields() {
        val container = binding.fieldsContainer
        // Only input children have their text and error cleared; other children are skipped.
        for (i in 0 until container.childCount) {
            val displayableFieldView = container.getChildAt(i)
            if (displayableFieldView is ShopDisneyFloatingInputEditText) {
                displayableFieldView.clearText()
                displayableFieldView.clearError()
            }
        }
    }

    private fun updatePriceText(productPersonalization: ProductPersonalization) {
        // Included with required fields, or not included, shows the to-add layout; included
        // without required fields shows the included layout.
        if (isPersonalizationIncluded()) {
            if (hasRequiredFields()) {
                showToAddLayout()
            } else {
                showIncludedLayout()
            }
        } else {
            showToAddLayout()
        }
        // The to-add price text is set in every case, even when the included layout is the one
        // shown.
        binding.personalizationToAdd.addPrice.text =
            context.getString(
                StringResources.personalization_price_parenthesis,
                productPersonalization.price
            )
    }

    private fun showIncludedLayout() {
        binding.personalizationToAdd.container.hide()
        binding.personalizationNotIncluded.layout.hide()
        binding.personalizationIncluded.layout.show()
    }

    private fun showToAddLayout() {
        binding.personalizationToAdd.container.show()
        binding.personalizationNotIncluded.layout.hide()
        binding.personalizationIncluded.layout.hide()
    }

    private fun showFieldsContainer() {
        binding.fieldsContainer.show()
        validationHelper.enableErrors()
    }

    private fun refreshPersonalizationState() {
        updatePriceText(personalizationItemViewType.productPersonalization)
        showFieldsContainer()
    }

    private fun showNotIncludedLayout() {
        binding.personalizationToAdd.container.hide()
        binding.personalizationIncluded.layout.hide()
        binding.personalizationNotIncluded.layout.show()
        binding.personalizationNotIncluded.priceText.text = context.getString(
            StringResources.personalization_price,
            personalizationItemViewType.productPersonalization.price
        )
    }

    /**
     * Despite its name, this hides the container and disables errors, undoing showFieldsContainer.
     */
    private fun showDisplayableFields() {
        val container = binding.fieldsContainer
        container.hide()
        validationHelper.disableErrors()
    }

    private fun onAddPersonalizationClick(view: View) {
        // Example: with actionIndex 1 and no cleared saved values it becomes 2; if
        // getPersonalizationAction first lowers it to 0, it ends at 1.
        actionIndex = getPersonalizationAction() + 1
        // Shows the fields container and chooses the price layout before the call-to-action is
        // disabled and relabelled with the price.
        refreshPersonalizationState()
        personalizationItemViewType.updateButtonListener?.disableCta()
        personalizationItemViewType.updateButtonListener?.setCtaText(
            personalizationItemViewType.productPersonalization.price,
            true
        )
        personalizationItemViewType.productDetailButtonListener?.showError(
            personalizationItemViewType.productPersonalization.price
        )
    }

    private fun onRemovePersonalizationClick(view: View) {
        // Fields are cleared before they are hidden, so no text or error stays behind when the row
        // is shown again.
        actionIndex = getPersonalizationAction() - 1
        clearDisplayableFields()
        showDisplayableFields()
        showNotIncludedLayout()
        personalizationItemViewType.updateButtonListener?.disableCta()
        personalizationItemViewType.updateButtonListener?.updateButtonCta(true)
        personalizationItemViewType.productDetailButtonListener?.dismissError()
    }

    private fun setupActionButtons() {
        binding.personalizationNotIncluded.addPersonalizationButton.setOnClickListener {
            onAddPersonalizationClick(it)
        }

        binding.personalizationToAdd.removeButton.setOnClickListener {
            onRemovePersonalizationClick(it)
        }
    }

    private fun handleIncludedDetailsClick(view: View) {
        openDetails(
            personalizationItemViewType.onDetailsClick,
            personalizationItemViewType.personalizationInfo
        )
    }

    private fun handleAddDetailsClick(view: View) {
        openDetails(
            personalizationItemViewType.onDetailsClick,
            personalizationItemViewType.personalizationInfo
        )
    }

    private fun setupDetailsListeners() {
        val includedContainer = binding.personalizationIncluded.informationIcon

        // A null personalizationInfo hides the included information icon; the to-add icon below
        // gets a listener either way.
        if (personalizationItemViewType.personalizationInfo == null) {
            includedContainer.hide()
        } else {
            includedContainer.show()
            includedContainer.setOnClickListener(::handleIncludedDetailsClick)
        }

        binding.personalizationToAdd.addInformationIcon.setOnClickListener(::handleAddDetailsClick)
    }

    private fun openDetails(
        onDetailsClick: (section: ProductDetailSection) -> Unit,
        personalizationContent: String?
    ) {
        // dataText is set on PERSONALIZATION_DETAIL just before it is handed to the callback, so
        // the callback receives the current personalizationInfo.
        onDetailsClick(
            ProductDetailSection.PERSONALIZATION_DETAIL.apply {
                dataText = personalizationContent
            }
        )
    }

    private fun rebuildDisplayableFields(checkAtLeastOneFieldPopulated: Boolean) {
        // Clearing the container first keeps repeated bind calls from duplicating rows.
        val container = findViewById<LinearLayout>(ViewIds.displayable_fields_container)
        container.removeAllViews()
        personalizationItemViewType
            .productPersonalization
            .displayableFields.forEachIndexed { index, personalizationItem ->
                val displayableFieldView = LayoutInflater.from(context).inflate(
                    LayoutResources.personalization_displayable_field,
                    this,
                    false
                )
                // Each row is bound before it is added, so a restored value runs
                // refreshPersonalizationState while the row is still detached.
                bindDisplayableField(
                    displayableFieldView,
                    personalizationItem,
                    personalizationItemViewType.personalization,
                    checkAtLeastOneFieldPopulated
                )
                // Records the item id under the row's index for getPersonalizedValuesSelected.
                displayableFieldIds[index] = personalizationItem.id
                container.addView(displayableFieldView)
            }
    }

    private fun hasRequiredFields(): Boolean =
        personalizationItemViewType.productPersonalization.hasRequiredFields()

    @Suppress("LoopWithTooManyJumpStatements")
    private fun hasAnyFieldValue(): Boolean {
        // Looks at the saved attributes, not the current text; a null personalization gives false,
        // and the first non-empty match returns true.
        val attributes = personalizationItemViewType.personalization?.personalizationAttributes
        personalizationItemViewType.productPersonalization.displayableFields.forEach { personalizationItem ->
            attributes?.forEach { attribute ->
                if (attribute.id == personalizationItem.id && attribute.value.isNotEmpty()) {
                    return true
                }
            }
        }
        return false
    }

    // Saved values that were all cleared by the user take back one counted action.
    private fun getPersonalizationAction(): Int {
        // Example: not included, fields visible, a saved value existed and every field is now
        // empty, so actionIndex 2 drops to 1 and 1 is returned; if any condition fails, 2 is
        // returned unchanged.
        return if (!isPersonalizationIncluded() &&
            binding.fieldsContainer.isVisible &&
            hasAnyFieldValue() &&
            areAllFieldsEmpty()
        ) {
            --actionIndex
        } else {
            actionIndex
        }
    }

    fun isPersonalizationIncluded() =
        personalizationItemViewType.productPersonalization.isPersonalizationIncluded

    fun bind(
        personalizationItemViewType: PersonalizationItemViewType,
        onPersonalizationMandatoryFieldsFilled: ((Boolean) -> Unit)?
    ) {
        onMandatoryFieldsFilled = onPersonalizationMandatoryFieldsFilled
        this.personalizationItemViewType = personalizationItemViewType
        // The included case shows the fields container with errors enabled; the not-included case
        // shows the price prompt and leaves the container's visibility as it was.
        if (isPersonalizationIncluded()) {
            showIncludedLayout()
            showFieldsContainer()
        } else {
            showNotIncludedLayout()
        }
        // The at-least-one-field check is used only when personalization is not included.
        rebuildDisplayableFields(!isPersonalizationIncluded())
        // setOnClickListener replaces earlier listeners, so calling bind again does not stack
        // clicks.
        setupActionButtons()
        setupDetailsListeners()
    }

    /**
     * isGone is true only for GONE; an INVISIBLE container is neither hidden here nor visible in
     * isDisplayableFieldsVisible.
     */
    fun isDisplayableFieldsHidden() = binding.fieldsContainer.isGone

    fun validateFields(
        checkEmpty: Boolean = false,
        showError: Boolean,
        markFirstFieldError: Boolean = false
    ): Boolean {
        // Errors are applied first, then validity is read; checkEmpty is passed on to isValid as
        // its flag.
        validationHelper.apply(
            showError,
            markFirstFieldError
        )
        return validationHelper.isValid(checkEmpty)
    }

    fun getPZPrice(): String? = personalizationItemViewType.productPersonalization.price

    fun getPersonalizedValuesSelected(): Map<String, String> {
        val container = binding.fieldsContainer
        val values = mutableMapOf<String, String>()
        for (index in 0 until container.childCount) {
            // A child with no recorded id, or one that is not an input, adds nothing to the map,
            // so the result may hold fewer entries than there are children.
            val fieldId = displayableFieldIds[index]
            val displayableField = container.getChildAt(index)
            if (displayableField is ShopDisneyFloatingInputEditText) {
                val text = displayableField.text
                fieldId?.let {
                    values[it] = text
                }
            }
        }
        return values
    }

    fun isDisplayableFieldsVisible(): Boolean {
        return binding.fieldsContainer.isVisible
    }
}
