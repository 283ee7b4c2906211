/*
 * Renders a product personalization block whose header offers paid personalization for a price,
 * shows it as added with a remove action, or shows it as included, and which can show one text
 * input per displayable field below the header. Field text and per-field error messages live in
 * two remembered state maps keyed by field id, and a counter records whether paid personalization
 * was added. A validation lambda fills the error map, works out overall validity and reports a
 * PersonalizationState through onStateChanged. It runs only when isFormValid becomes true, while
 * typing can only remove errors. Saved personalization data prefills matching fields and expands
 * the inputs.
 */
package app.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.fragments.args.ProductDetailSection
import app.resources.StringResources
import com.evtetec.tdstoo.compose.ui.theme.AppTheme
import com.evtetec.tdstoo.network.models.ocapimodels.ProductPersonalization
import com.evtetec.tdstoo.network.models.request.Personalization
import com.evtetec.tdstoo.utils.accessibility.AccessibilityUtils

@Composable
fun PersonalizationSection(
    productPersonalization: ProductPersonalization,
    personalizationData: Personalization? = null,
    productDetailsToolTip: String? = null,
    onDetailTextClick: ((ProductDetailSection) -> Unit)? = null,
    onStateChanged: (PersonalizationState) -> Unit = {},
    isFormValid: Boolean = false,
    onValidChanged: (Boolean) -> Unit = {},
    isPersonalizationInteracted: Boolean = false
) {
    val context = LocalContext.current
    val isPersonalizationIncluded = productPersonalization.isPersonalizationIncluded
    val displayableFields = productPersonalization.displayableFields
    // Acts as an added flag: the add action raises it from 0, the remove action lowers it, and
    // prefilling sets it to 1 for paid personalization.
    var userAddedCount by remember { mutableIntStateOf(0) }
    // A field with no entry is read as empty text by validation and shown as an empty
    // TextFieldValue.
    val fieldValues = remember { mutableStateMapOf<String, TextFieldValue>() }
    var expandedInfo by remember { mutableStateOf(false) }
    // After validation, entries with null are removed, so a present key means the field has an
    // error; the message may be an empty string.
    val validationErrors = remember { mutableStateMapOf<String, String?>() }
    // The effect further down is keyed on this value, so it restarts each time the parent changes
    // isFormValid.
    val isInitiallyValid by rememberUpdatedState(isFormValid)
    // Only null counts as no error, so the empty-string error of a blank mandatory field still
    // sets this flag.
    val hasValidationErrors = validationErrors.any { it.value != null }

    // Reruns whenever personalizationData changes; attributes whose id matches no displayable
    // field are skipped, and any match expands the inputs.
    LaunchedEffect(personalizationData) {
        personalizationData?.personalizationAttributes?.forEach { attr ->
            val label = displayableFields.find { it.id == attr.id }
            label?.let {
                fieldValues[it.id] = TextFieldValue(attr.value)
                expandedInfo = true
                if (!isPersonalizationIncluded) userAddedCount = 1
            }
        }
    }

    // Returns the overall validity and also pushes the full state upward, so each call reports
    // state to the parent.
    val validateFields = {
        displayableFields.forEach {
            val value = fieldValues[it.id]?.text ?: ""
            // Branch order matters: a blank mandatory field gets an empty message before any
            // pattern check, and an optional blank field gets null.
            val errorMessage = when {
                // A mandatory field left empty is flagged without a message
                it.isMandatory && value.isEmpty() -> ""
                // matches needs the whole text to fit the pattern; for example, with pattern
                // [a-z]* the text "ab1" fails and gets a message chosen by the field's regex name.
                value.isNotEmpty() && !value.matches(Regex(it.pattern)) -> {
                    if (it.regex == "emailCharacters") {
                        context.getString(StringResources.personalization_email_error)
                    } else {
                        context.getString(StringResources.personalization_special_characters)
                    }
                }
                else -> null
            }
            // Every field is written, null included, so errors from an earlier run are overwritten
            // before the null entries are removed.
            validationErrors[it.id] = errorMessage
        }

        validationErrors.entries.removeIf { it.value == null }

        // Paid personalization without mandatory fields needs at least one filled field
        if (!isPersonalizationIncluded && userAddedCount > 0) {
            // all on an empty map is true, so a form that nobody has typed into counts as all
            // empty.
            val allFieldsEmpty = fieldValues.values.all { it.text.isEmpty() }
            val hasMandatoryFields = displayableFields.any { it.isMandatory }

            if (!hasMandatoryFields && allFieldsEmpty) {
                // The empty-paid error is attached only to the first field; with no displayable
                // fields nothing is flagged.
                displayableFields.firstOrNull()?.let { firstField ->
                    validationErrors[firstField.id] =
                        context.getString(StringResources.pdp_empty_paid_personalization_error)
                }
            }
        }

        val mandatoryValid = displayableFields
            .filter { it.isMandatory }
            .all { fieldValues[it.id]?.text?.isNotEmpty() ?: false }

        val paidFieldRequirement = if (!isPersonalizationIncluded && userAddedCount > 0) {
            // Added paid personalization needs at least one non-empty value, whether or not the
            // fields are mandatory.
            fieldValues.values.any { it.text.isNotEmpty() }
        } else true

        val isValid = mandatoryValid && paidFieldRequirement && validationErrors.all { it.value == null }

        onStateChanged(
            PersonalizationState(
                isValid = isValid,
                isAdded = (userAddedCount > 0 || isPersonalizationIncluded),
                personalizedValues = fieldValues.mapValues { it.value.text },
                price = productPersonalization.price
            )
        )

        isValid
    }

    // Validation runs only when the flag is true; a later change back to false neither clears
    // errors nor reports anything.
    LaunchedEffect(isInitiallyValid) {
        if (isInitiallyValid) {
            val validationResult = validateFields()
            onValidChanged(validationResult)
        }
    }

    // Conditions are tested in order, so an added paid personalization takes the second branch;
    // the included branch joins the title and included-price text with a period.
    val personalizationSectionTitle = when {
        !isPersonalizationIncluded && userAddedCount == 0 -> {
            stringResource(
                StringResources.add_personalization_for_price,
                stringResource(StringResources.personalization_add),
                productPersonalization.price
            )
        }
        userAddedCount > 0 -> {
            stringResource(
                StringResources.personalization_added_for_price,
                stringResource(StringResources.personalization_title),
                productPersonalization.price
            )
        }
        isPersonalizationIncluded -> {
            "${stringResource(StringResources.personalization_title)}. " +
                    "${stringResource(StringResources.personalization_included_price_text)}"
        }
        else -> ""
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimensions.medium16),
    ) {
        when {
            !isPersonalizationIncluded && userAddedCount == 0 -> {
                // Adding expands the fields and reports isValid false, since nothing has been
                // validated yet; the raised counter switches the header to the added branch on the
                // next recomposition.
                PersonalizationNotIncludedHeader(productPersonalization.price, {
                    userAddedCount++
                    expandedInfo = true

                    onStateChanged(
                        PersonalizationState(
                            isValid = false,
                            isAdded = true,
                            personalizedValues = fieldValues.mapValues { it.value.text },
                            price = productPersonalization.price
                        )
                    )
                }, personalizationSectionTitle)
            }
            userAddedCount > 0 -> {
                PersonalizationToAddHeader(productPersonalization.price, productDetailsToolTip != null, {
                    productDetailsToolTip?.let { toolTip ->
                        val section = ProductDetailSection.PERSONALIZATION_DETAIL.apply { dataText = toolTip }
                        onDetailTextClick?.invoke(section)
                    }
                }, {
                    // Removing clears all text and errors and collapses the fields; isAdded is
                    // computed after the decrement, so a paid personalization going from 1 to 0
                    // reports false and valid.
                    userAddedCount--
                    expandedInfo = false
                    fieldValues.clear()
                    validationErrors.clear()

                    onStateChanged(
                        PersonalizationState(
                            isValid = true,
                            isAdded = (userAddedCount > 0 || isPersonalizationIncluded),
                            personalizedValues = fieldValues.mapValues { it.value.text },
                            price = productPersonalization.price
                        )
                    )
                },
                    hasValidationErrors,
                    personalizationSectionTitle)
            }
            isPersonalizationIncluded -> {
                // Included personalization keeps the inputs shown whenever this branch is
                // composed.
                expandedInfo = true
                PersonalizationIncludedHeader(productDetailsToolTip != null, {
                    productDetailsToolTip?.let { toolTip ->
                        val section = ProductDetailSection.PERSONALIZATION_DETAIL.apply { dataText = toolTip }
                        onDetailTextClick?.invoke(section)
                    }
                }, hasValidationErrors, personalizationSectionTitle)
            }
        }

        val reviewIssuesText = stringResource(StringResources.personalization_review_issues)
        // Keyed on all three values, so the announcement is spoken again whenever any of them
        // changes while the condition holds.
        LaunchedEffect (isPersonalizationInteracted,hasValidationErrors,personalizationSectionTitle) {
            if (isPersonalizationInteracted && hasValidationErrors && personalizationSectionTitle.isNotEmpty()) {
                val announcementText = "$personalizationSectionTitle. $reviewIssuesText"
                AccessibilityUtils.announceText(context, "PersonalizationSection", announcementText)
            }
        }

        // Fields stay hidden until personalization is added, included or prefilled.
        if (expandedInfo) {
            Spacer(modifier = Modifier.height(AppTheme.dimensions.small8))

            displayableFields.forEachIndexed { index,personalizationInfo ->
                PersonalizationInputField(
                    field = personalizationInfo,
                    value = fieldValues[personalizationInfo.id] ?: TextFieldValue(""),
                    error = validationErrors[personalizationInfo.id],
                    onValueChange = { newValue: TextFieldValue ->
                        if (newValue.text.length <= personalizationInfo.limit) {
                            // Reached only when the new text fits within the field limit; longer
                            // input is dropped and the field keeps its previous text.
                            fieldValues[personalizationInfo.id] = newValue

                            // A blank field counts as valid only when optional; this check can
                            // remove an error but never adds one.
                            val isValid = if (newValue.text.isNotEmpty()) {
                                    newValue.text.matches(Regex(personalizationInfo.pattern))
                            } else {
                                !personalizationInfo.isMandatory
                            }

                            if (isValid) {
                                validationErrors.remove(personalizationInfo.id)
                            }

                            // For paid personalization with only optional fields, typing any text
                            // into a field removes the empty-paid error from the first field.
                            if (!isPersonalizationIncluded && userAddedCount > 0) {
                                val hasMandatoryFields = displayableFields.any { it.isMandatory }
                                val allFieldsEmpty = newValue.text.isEmpty()

                                if (!hasMandatoryFields && !allFieldsEmpty) {
                                    val firstFieldId = displayableFields.firstOrNull()?.id
                                    // The error is recognized by comparing its message text, so
                                    // any other error on the first field is left in place.
                                    if (firstFieldId != null && validationErrors[firstFieldId] ==
                                        context.getString(StringResources.pdp_empty_paid_personalization_error)
                                    ) {
                                        validationErrors.remove(firstFieldId)
                                    }
                                }
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    isLastField = index == displayableFields.lastIndex
                )

                Spacer(modifier = Modifier.height(AppTheme.dimensions.medium12))
            }
        }
    }
}
