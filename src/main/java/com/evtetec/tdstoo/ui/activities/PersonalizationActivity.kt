/*
 * Shows an editable form for a product's personalization fields and then sends the product to the
 * bag or to save-for-later. onCreate injects dependencies and builds the presenter. onPostCreate
 * reads the product from the intent, starts observing the view model and requests the product
 * detail. When the detail arrives, each displayable field becomes a text row, a date-picker row or
 * a two-entry dropdown. Every input writes into selectedValues keyed by field id, and each change
 * re-runs updateValidationState to relabel the action button. On click, required EditTexts and
 * regex patterns are checked before either path runs.
 */
package com.evtetec.tdstoo.ui.activities

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.checkout.ProductDetailResult
import app.checkout.PersonalizationViewModel
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.tdstoo.network.NetworkErrorFactory
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.PersonalizationItem
import com.evtetec.tdstoo.network.models.ocapimodels.ProductPersonalization
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import com.evtetec.tdstoo.network.models.request.Personalization
import com.evtetec.tdstoo.network.models.request.PersonalizationAttribute
import com.evtetec.tdstoo.ui.wedgits.BagIconView
import com.evtetec.tdstoo.ui.wedgits.ShopDisneyLoader
import com.evtetec.tdstoo.utils.Util
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils
import com.google.common.collect.FluentIterable
import app.ui.binding.ActivityPersonalizationBinding
import app.ui.binding.ItemPersonalizationSpinnerBinding
import app.ui.binding.PersonalizationItemBinding
import app.ui.interaction.DeviceUtils2
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
import app.listeners.CompletionListener
import app.listeners.ProductItemListener
import product.mapping.ProductDetailPersonalizedMapper
import app.pritazo.GetProductDetail
import productlist.SaveForLaterPresenter
import app.resources.AddressData2
import app.resources.ColorResources
import app.resources.LayoutResources
import app.resources.StringResources
import app.resources.ViewIds

class PersonalizationActivity : ToolbarActivity(), CompletionListener {

    private lateinit var binding: ActivityPersonalizationBinding
    /**
     * Created on first access, so the injected factory must already be set; onCreate injects
     * before initPresenter, which is the first code here to touch viewModel.
     */
    private val viewModel: PersonalizationViewModel by lazy {
        ViewModelProvider(this, personalizationViewModelFactory).get(
            PersonalizationViewModel::class.java
        )
    }

    /**
     * binding is lateinit, so the overrides below and the container and button getters fail if
     * they run before this inflation.
     */
    override fun createContentView(): View {
        binding = ActivityPersonalizationBinding.inflate(layoutInflater)

        return binding.root
    }

    // loading screen
    override fun getShopDisneyLoader(): ShopDisneyLoader = binding.progress.loader
    override fun getProgressContainer(): View = binding.progress.layout

    // error message
    override fun getErrorPopUp(): View = binding.errorMessageLayout.container
    override fun getErrorMsgButton(): Button = binding.errorMessageLayout.closeButton

    // toolbar
    override fun getToolbar(): Toolbar = binding.toolbarLayout.toolbar
    override fun getAnchorView(): ImageView = binding.toolbarLayout.search
    override fun getBagIconView(): BagIconView = binding.toolbarLayout.bagIcon
    override fun getBagAnimationView(): LottieAnimationView = binding.toolbarLayout.bagIcon.lottieView
    override fun getBackButton(): ImageView = binding.toolbarLayout.backButton

    @Inject lateinit var analyticsHelper: GetProductDetail
    @Inject lateinit var personalizationViewModelFactory: PersonalizationViewModel.PersonalizationViewModelFactory

    private var productDetail: OcApiProductDetail? = null
    private var productId: String? = null
    private var currentProduct: IProductDetail? = null
    private var productPersonalization: ProductPersonalization? = null
    /**
     * Set in onProductLoaded; it picks the button-label rule and decides whether onAddToBagClicked
     * checks for empty required EditTexts.
     */
    private var hasRequiredFields: Boolean = false
    private var addToBagPresenter: ProductItemListener? = null
    private lateinit var productDetailWithPZMapper: ProductDetailPersonalizedMapper

    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Current value per field id: the raw text on every keystroke, an MMddyy string for the date
     * field, or a gender code for dropdowns; addToBagDirectly hands this map to the product
     * detail.
     */
    private val selectedValues: MutableMap<String?, String?> = HashMap()
    /**
     * Only dropdown rows put entries here, so only for them does a mandatory check compare against
     * a default rather than test for emptiness.
     */
    private val defaultValues: MutableMap<String?, String?> = HashMap()

    private fun initPresenter() {
        addToBagPresenter = SaveForLaterPresenter(
            userProfile,
            productListApi,
            viewModel.getSubscriptions(),
            this,
            this,
            this)
    }

    override fun onComplete() {
        adobeAnalyticsManager.onSaveForLaterSuccess(currentProduct)
        finish()
    }

    // Field ids that are shown as a dropdown instead of a text field.
    private val doNotHighlightFields: Set<String> = object : HashSet<String>() {
        init {
            add("499")
            add("300")
        }
    }

    private fun hasDefaultEntry(id: String): Boolean = defaultValues.containsKey(id)

    /**
     * Both getters fall back to "" for a missing key, so an id absent from both maps counts as
     * default ("" == "").
     */
    private fun isValueDefault(id: String): Boolean {
        val defaultValue = getDefaultValue(id)
        val selectedValue = getSelectedValue(id)

        return defaultValue == selectedValue
    }

    private fun hasDefaultValue(id: String): Boolean = defaultValues.containsKey(id)

    /**
     * Gives "" for a missing key and null only when the key is stored with a null value.
     */
    private fun getDefaultValue(id: String): String? = if (hasDefaultValue(id)) defaultValues[id] else ""

    private fun hasSelectedValue(id: String): Boolean = selectedValues.containsKey(id)

    private fun getSelectedValue(id: String): String? = if (hasSelectedValue(id)) selectedValues[id] else ""

    /**
     * True for a missing key or a stored "", false for a stored null; a value of only spaces
     * counts as not empty.
     */
    private fun isValueEmpty(id: String): Boolean {
        val selectedValue = getSelectedValue(id)

        return selectedValue != null && selectedValue.isEmpty()
    }

    /**
     * Builds one labelled row, appends it to the container, then wires it: id "185" opens a date
     * picker with no length limit or watcher, and every other id gets the length filter and text
     * watcher.
     */
    private fun addTextField(pzValueId: String, personalizationField: PersonalizationItem
    ) {
        // Set up the edit text.
        val binding = PersonalizationItemBinding.inflate(
            layoutInflater, personalizationItemsContainer, false
        )

        // Prefills from selectedValues; with no entry the map yields null, which leaves the field
        // empty. The watcher is added afterwards, so this prefill writes nothing back.
        val editText = binding.also { it.personalization.setText(selectedValues.get((pzValueId))) }.personalization

        // Wraps long input over two lines instead of scrolling sideways.
        editText.setHorizontallyScrolling(false)
        editText.setLines(2)

        binding.label.text = personalizationField.label
        editText.hint = personalizationField.limitLabel
        // Holds the Boolean mandatory flag that isEditTextValid compares with true.
        editText.tag = personalizationField.isMandatory
        if (TextUtils.equals("OG01", pzValueId)) {
            binding.personalization.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }

        personalizationItemsContainer.addView(binding.root)

        if (TextUtils.equals("185", pzValueId)) {
            setupDatePickerField(editText, pzValueId)
        } else {
            setupTextField(editText, personalizationField, pzValueId)
        }
    }

    /**
     * Rows for ids in doNotHighlightFields; the stored value is the gender code at the chosen
     * position, not the label shown.
     */
    private fun addDropdownField(personalizationField: PersonalizationItem, e: String) {
        // Set up the spinner.
        val binding = ItemPersonalizationSpinnerBinding.inflate(
            layoutInflater, personalizationItemsContainer, false
        )

        binding.label.text = personalizationField.label
        val spinnerItems: List<String> = listOf("Male", "Female")
        val adapter = ArrayAdapter(
            this,
            LayoutResources.item_simple_text,
            spinnerItems
        )

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val spinner = binding.personalizationSpinner
        spinner.adapter = adapter

        // ArrayAdapter.getPosition returns -1 when the stored value is not one of the labels, for
        // example null when there is no entry; max clamps that to 0, the first entry.
        val position =
            max(0, adapter.getPosition(selectedValues[e]))

        spinner.setSelection(position)

        // Selected and default start equal, so a mandatory dropdown counts as unfilled in
        // areMandatoryFieldsFilled until the user picks the other entry.
        selectedValues[e] = AddressData2.genderCodes[position]
        defaultValues[e] = AddressData2.genderCodes[position]

        spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // A callback for the code already stored, such as one a spinner may deliver
                    // after setSelection, changes nothing and skips revalidation.
                    if (selectedValues[e] != AddressData2.genderCodes[position]) {
                        selectedValues[e] = AddressData2.genderCodes[position]

                        updateValidationState()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // With the entry gone, getSelectedValue returns "" and validatePatterns skips
                    // this id.
                    selectedValues.remove(e)
                }
            }

        personalizationItemsContainer.addView(binding.root)
    }

    /**
     * The field is made non-focusable, so a tap opens the dialog instead of the keyboard. The
     * dialog starts on the shared calendar's date: the current date at first, then the last date
     * picked.
     */
    private fun setupDatePickerField(editText: EditText, pzValueId: String) {
        editText.setFocusable(false)
        editText.setOnClickListener {
            DeviceUtils2.hideKeyboard(editText)
            val datePickerDialog: DatePickerDialog =
                DatePickerDialog(
                    this@PersonalizationActivity,
                    OnDateSetListener { view: DatePicker?, year: Int, month: Int, day: Int ->
                        calendar[year, month] = day
                        // stored as MMddyy
                        val computedValue = String.format(
                            Locale.US,
                            "%1$02d%2$02d%3$02d",
                            month + 1, day, year % 100
                        )

                        // Example: month index 11, day 3 and year % 100 of 5 give "120305",
                        // because the month is shifted by one and each part is zero-padded to two
                        // digits. The field shows Util.formatDate instead.
                        selectedValues[pzValueId] = computedValue
                        editText.setText(Util.formatDate(calendar.getTime()))

                        updateValidationState()
                    }, calendar[Calendar.YEAR], calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )

            datePickerDialog.show()
        }
    }

    /**
     * Limits input to personalizationField.limit characters, mirrors the whole text into
     * selectedValues on every change and relabels the button once the edit settles.
     */
    private fun setupTextField(editText: EditText, personalizationField: PersonalizationItem, e: String) {
        editText.setFilters(
            arrayOf<InputFilter?>(
                InputFilter.LengthFilter(personalizationField.limit)
            )
        )
        editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    selectedValues[e] = s.toString()
                }

                override fun afterTextChanged(s: Editable) {
                    updateValidationState()
                }
            }
        )
    }

    /**
     * Uses the non-short-circuit and, so every item is visited. A mandatory dropdown must differ
     * from its default, and any other mandatory field must be non-empty. Example: a mandatory text
     * field holding "" makes the result false. Non-mandatory items never reach the id!! check.
     */
    private fun areMandatoryFieldsFilled(personalizationItems: List<PersonalizationItem>): Boolean {
        var allFieldsFilled = true

        for (item in personalizationItems) {
            val id = item.id
            val isMandatory = item.isMandatory

            // a mandatory field counts as filled when it is neither left at its default nor empty
            allFieldsFilled =
                allFieldsFilled and
                    if (isMandatory) {
                        !(if (hasDefaultEntry(id!!))
                            isValueDefault(id)
                        else
                            isValueEmpty(id))
                    } else {
                        true
                    }
        }
        return allFieldsFilled
    }

    private val personalizationItemsContainer: LinearLayout
        get() = binding.personalizationItems

    private val addToBagButton: TextView
        get() = binding.addToBag

    /**
     * Returns true as soon as one item has a non-empty value, per isValueEmpty; for example, one
     * field holding "A" gives true and selects the personalize label.
     */
    private fun anyFieldEmpty(personalizationItems: List<PersonalizationItem>) =
        FluentIterable.from<PersonalizationItem>(personalizationItems)
            .anyMatch { item ->
                !isValueEmpty(item.id)
            }
    /**
     * Walks all fields, not only the displayable ones. OG02 takes its value from getHiddenValue
     * and every other field takes its trimmed entry. Values are concatenated only to test that at
     * least one is non-empty. Example: two fields that are both "" give null. The result feeds the
     * mapper in addToBagWithPersonalization.
     */
    fun buildPersonalization(): Personalization? {
        val personalizationAttributes =
            ArrayList<PersonalizationAttribute>()

        if (productPersonalization?.fields.isNullOrEmpty().not()) {
            val identifierName = StringBuilder()

            for (field in productPersonalization?.fields!!) {
                val value =
                    if ("OG02" == field.id) getHiddenValue(field) else getTrimmedValue(
                        field
                    )

                identifierName.append(value)

                personalizationAttributes.add(
                    PersonalizationAttribute(
                        field.label, field.id, value,
                        field.position.toString(), field.isMandatory
                    )
                )
            }

            return if (personalizationAttributes.isNotEmpty() && !TextUtils.isEmpty(identifierName)) Personalization(
                "personalization",
                productDetail?.getPersonalizationIdValue(),
                personalizationAttributes,
                productPersonalization?.price
            ) else null
        }

        return null
    }

    /**
     * Returns a value only when hiddenData and regex are both "date": the item's
     * hiddenDefaultValue if it is non-empty, otherwise today formatted by Util.formatDate. Any
     * other item yields "".
     */
    private fun getHiddenValue(personalizationItem: PersonalizationItem): String {
        val isDate: Boolean =
            personalizationItem.hiddenData == "date" && personalizationItem.regex == "date"

        var hiddenDefaultValue: String? = null
        if (!TextUtils.isEmpty(personalizationItem.hiddenDefaultValue)) hiddenDefaultValue =
            personalizationItem.hiddenDefaultValue
        else hiddenDefaultValue = Util.formatDate(Date())

        return if (isDate) hiddenDefaultValue!! else ""
    }

    /**
     * A missing entry becomes ""; trim drops characters up to and including space at both ends.
     */
    private fun getTrimmedValue(personalizationItem: PersonalizationItem) = selectedValues[personalizationItem.id].orEmpty().trim { it <= ' ' }

    /**
     * False only for a mandatory EditText with empty text; whitespace-only text passes.
     */
    private fun isEditTextValid(editText: EditText) = !((editText.tag == true) && TextUtils.isEmpty(editText.text.toString()))

    private fun observeViewModel() {
        // One lifecycle-bound observer handles both outcomes: the loaded detail, and an
        // EmptyResult, which hides loading, shows the added-to-bag message and finishes.
        viewModel.getProductDetailState().observe(this) { result ->
            when (result) {
                is ProductDetailResult.EmptyResult -> {
                    hideLoading()
                    showAddedToBagMessage()
                }
                is ProductDetailResult.ProductResponse -> onProductLoaded(result.product)
                is ProductDetailResult.ErrorResponse -> onLoadError(result.error)
            }
        }
    }

    private fun setupListeners() {
        addToBagButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onAddToBagClicked()
            }
        })
    }

    /**
     * With required fields, any highlighted empty mandatory EditText stops here. Otherwise the
     * patterns must pass and currentProduct must exist. Save-for-later products send analytics and
     * go to the presenter, and all others go straight to the view model.
     */
    private fun onAddToBagClicked() {
        if (!(hasRequiredFields && highlightEmptyRequiredFields())) {
            if (productPersonalization != null && validatePatterns(
                    (productPersonalization)!!
                ) && currentProduct != null
            ) {
                if (currentProduct!!.isSFLaterProduct()) {
                    notifySaveForLater()
                    addToBagWithPersonalization()
                } else {
                    addToBagDirectly()
                }
            }
        }
    }

    /**
     * The event depends only on whether the product has required fields, not on what was entered.
     */
    private fun notifySaveForLater() {
        if (hasRequiredFields) {
            adobeAnalyticsManager.onSaveForLaterPersonalizationComplete()
        } else {
            adobeAnalyticsManager.onSaveForLaterPersonalizationSkip()
        }
    }

    /**
     * Copies selectedValues into the detail before the request; every branch of observeViewModel
     * hides the loading view again.
     */
    private fun addToBagDirectly() {
        if (productDetail != null) {
            productDetail!!.setSelectedValues(selectedValues)

            showLoading()
            viewModel.addToCart(productDetail!!)
        }
    }

    /**
     * buildPersonalization may return null, and that null is passed to the mapper as is.
     */
    private fun addToBagWithPersonalization() {
        if (addToBagPresenter != null) {
            addToBagPresenter!!.onItemSelected(
                productDetailWithPZMapper.map(currentProduct, buildPersonalization())
            )
        }
    }

    /**
     * Checks every row, with no early exit, so all empty mandatory text fields turn red in one
     * pass. Returns true if at least one did.
     */
    private fun highlightEmptyRequiredFields(): Boolean {
        var fieldsHighlighted = false
        val count = personalizationItemsContainer.childCount

        for (i in 0 until count) {
            val textView = personalizationItemsContainer.getChildAt(i)
                .findViewById<View?>(ViewIds.personalization)

            if (textView is EditText &&
                !isEditTextValid((textView as EditText?)!!)
            ) {
                //set the view red to signify missing information
                textView.setHintTextColor(
                    ContextCompat.getColor(
                        this,
                        ColorResources.textRed
                    )
                )
                fieldsHighlighted = true
            }
        }

        return fieldsHighlighted
    }

    /**
     * Updates our add to bag button to display "Skip & Add to Bag" when the product has no required fields
     * and no field is filled, and "Personalize & Add to Bag" otherwise.
     */
    private fun updateValidationState() {
        // The local copy lets the null check smart-cast. Until a detail has loaded this method
        // does nothing, which matters for edits that fire early.
        val productPersonalization = productPersonalization
        val personalizationItems =
            productPersonalization?.getDisplayableFields()

        if (personalizationItems != null) {
            if (hasRequiredFields) {
                updateButtonForMandatoryFields(personalizationItems)
            } else {
                updateButtonForOptionalFields(personalizationItems)
            }

            updateAddToBagAccessibility()
        }
    }

    private fun updateButtonForOptionalFields(personalizationItems: List<PersonalizationItem>) =
        updateActionButtonText(anyFieldEmpty(personalizationItems))

    private fun updateButtonForMandatoryFields(personalizationItems: List<PersonalizationItem>) =
        updateActionButtonText(areMandatoryFieldsFilled(personalizationItems))

    /**
     * With required fields the first condition is already true, so the personalize label shows
     * whatever fieldsAreFilled is. Each label has a save-for-later and a bag variant.
     */
    private fun updateActionButtonText(fieldsAreFilled: Boolean) {
        val isSaveForLater = ((currentProduct != null) && currentProduct!!.isSFLaterProduct())

        if (hasRequiredFields || fieldsAreFilled) {
            addToBagButton.text =
                getString(if (isSaveForLater) StringResources.personalize_and_add_to_sfl else StringResources.personalize_and_add_to_bag)
        } else {
            addToBagButton.text =
                getString(if (isSaveForLater) StringResources.skip_and_add_to_sfl else StringResources.skip_and_add_to_bag)
        }
    }

    /**
     * Reads the button's current text, so it must run after updateActionButtonText.
     */
    private fun updateAddToBagAccessibility() =
        com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils.addButtonSuffix(addToBagButton, addToBagButton.getText().toString())

    private fun onLoadError(e: Throwable) {
        showErrorMessage(NetworkErrorFactory.createMessage(e, this))

        hideLoading()
    }

    /**
     * A missing personalization closes the screen. hasRequiredFields is set before
     * updateValidationState reads it. The fields are built after the labels and texts, and
     * pzFields!! throws if no displayable list comes back. A flags value of 0 makes Html.fromHtml
     * use legacy mode.
     */
    private fun onProductLoaded(detail: OcApiProductDetail?) {
        hideLoading()

        productDetail = detail
        productPersonalization = detail?.getProductPersonalization()

        if (productPersonalization != null) {
            // Display our fields...
            val pzFields =
                productPersonalization!!.getDisplayableFields()

            hasRequiredFields = productPersonalization!!.hasRequiredDisplayableFields()
            binding.toolbarLayout.title.text = getString(StringResources.personalization)

            updateValidationState()

            binding.personalizationMessage.text = productPersonalization!!.getMessage()
            binding.description.setText(
                Html.fromHtml(
                    productPersonalization!!.getDisclaimer(),
                    0
                )
            )

            addPersonalizationFields(pzFields!!)
            updateAddToBagAccessibility()
        } else {
            finish()
        }
    }

    /**
     * Rows appear in list order; ids in doNotHighlightFields become dropdowns and all others text
     * rows.
     */
    private fun addPersonalizationFields(displayablePersonalizationFields: List<PersonalizationItem>) {
        // Add each item.
        for (personalizationField in displayablePersonalizationFields) {
            val pzValueId = personalizationField.id
            val isSpecial: Boolean = doNotHighlightFields.contains(pzValueId)

            if (isSpecial) {
                addDropdownField(
                    personalizationField,
                    pzValueId!!
                )
            } else {
                addTextField(
                    pzValueId!!,
                    personalizationField
                )
            }
        }
    }

    /**
     * Only fields with an entry are checked. Regex.matches needs the whole trimmed value to match,
     * and an empty pattern is skipped. Example: pattern "[A-Z]{1,3}" with " ab " trims to "ab",
     * fails, shows the error and returns false at the first mismatch.
     */
    private fun validatePatterns(productPersonalization: ProductPersonalization): Boolean {
        val personalizationItems = productPersonalization.getDisplayableFields()

        if (personalizationItems != null && !personalizationItems.isEmpty()) {
            for (item in personalizationItems) {
                if (selectedValues.containsKey(item?.id)) {
                    val selectedValue = selectedValues[item?.id]?.trim { it <= ' ' }
                    val pattern = item?.pattern!!

                    if (pattern.isNotEmpty() && selectedValue != null && !Regex(pattern).matches(selectedValue)
                    ) {
                        showErrorMessage(
                            getString(StringResources.invalid_personalization_entered)
                        )

                        return false
                    }
                }
            }
        }

        return true
    }

    private fun showAddedToBagMessage() {
        hideLoading()

        val message = getString(StringResources.added_to_bag)

        showMessage(message)

        finish()
    }

    /**
     * Injection must precede initPresenter, because the presenter reads viewModel, whose lazy
     * factory is injected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appComponent.inject(this)

        initPresenter()

        productDetailWithPZMapper = ProductDetailPersonalizedMapper()
        setupListeners()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The product arrives serialized under "product_detail"; productId is set only when it is
        // present.
        currentProduct = (getIntent().getSerializableExtra("product_detail") as IProductDetail?)
        currentProduct?.let {
            productId = currentProduct?.getId()
        }

        observeViewModel()
        fetchProductDetail()
    }

    /**
     * Loading is shown first, and the request goes out only when an id was read.
     */
    private fun fetchProductDetail() {
        showLoading()

        productId?.let {
            viewModel.loadProductDetail(it)
        }
    }

    companion object
}
