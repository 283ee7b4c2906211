package com.evtetec.tdstoo.ui.wedgits.giftform

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.children
import app.resources.StringResources

/**
 * The gift option's personalization fields (to, from, message...). Each field is an EditText
 * child whose tag is the personalization field id it fills.
 */
class GiftOptionsFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    private val fields: List<EditText>
        get() = children.filterIsInstance<EditText>().toList()

    /**
     * The text entered in each field, keyed by the field id (blank fields included).
     */
    val giftOptionValuesSelected: Map<String, String>
        get() = fields.associate { (it.tag?.toString() ?: it.id.toString()) to it.text.toString() }

    /**
     * True when no field is left blank; blank fields are marked with an error.
     */
    fun validate(): Boolean {
        var valid = true
        fields.forEach { field ->
            if (field.text.isNullOrBlank()) {
                field.error = context.getString(StringResources.field_required)
                valid = false
            } else {
                field.error = null
            }
        }
        return valid
    }
}
