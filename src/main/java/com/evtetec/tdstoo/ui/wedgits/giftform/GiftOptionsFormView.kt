package com.evtetec.tdstoo.ui.wedgits.giftform

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.children
import app.resources.StringResources
import com.evtetec.tdstoo.network.models.ocapimodels.PersonalizationItem
import validation.FormValidator

/**
 * The gift option's personalization fields (to, from, message...). Each field is an EditText
 * child whose tag is the personalization field id it fills; [setFields] builds them from the
 * option's fields (c_giftingOptions[code].personalization.fields).
 */
class GiftOptionsFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    private val mandatoryIds = mutableSetOf<String>()
    private var validityListener: FormValidator.ValidityListener? = null

    private val fields: List<EditText>
        get() = children.filterIsInstance<EditText>().toList()

    /**
     * The text entered in each field, keyed by the field id (blank fields included).
     */
    val giftOptionValuesSelected: Map<String, String>
        get() = fields.associate { (it.tag?.toString() ?: it.id.toString()) to it.text.toString() }

    /**
     * One field a personalization field, in the fields' positions: the label as hint, the limit
     * as the longest text it takes, and the value the bag already holds for it, if any.
     */
    fun setFields(items: List<PersonalizationItem>, values: Map<String, String?> = emptyMap()) {
        removeAllViews()
        mandatoryIds.clear()
        items.sortedBy { it.position }.forEach { item ->
            if (item.isMandatory) mandatoryIds += item.id
            addView(EditText(context).apply {
                tag = item.id
                hint = item.label
                if (item.limit > 0) filters = arrayOf(InputFilter.LengthFilter(item.limit))
                setText(values[item.id].orEmpty())
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        validityListener?.onValidityChanged(isComplete())
                    }
                })
            })
        }
    }

    /** The listener hears the form's validity after every edit. */
    fun setOnExecutedValidation(listener: FormValidator.ValidityListener?) {
        validityListener = listener
    }

    private fun isComplete(): Boolean = fields.none { isMissing(it) }

    // Fields built by setFields are required only when mandatory; fields added otherwise always are.
    private fun isMissing(field: EditText): Boolean =
        field.text.isNullOrBlank() && (field.tag == null || field.tag.toString() in mandatoryIds)

    /**
     * True when no required field is left blank; blank required fields are marked with an error.
     */
    fun validate(): Boolean {
        var valid = true
        fields.forEach { field ->
            if (isMissing(field)) {
                field.error = context.getString(StringResources.field_required)
                valid = false
            } else {
                field.error = null
            }
        }
        return valid
    }
}
