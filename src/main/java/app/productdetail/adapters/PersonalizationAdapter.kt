/*
 * Binds a personalization form into a RecyclerView row and exposes its validation, price and
 * entered values through the last bound view. The view reference is assigned in
 * bindPersonalization. Each query first checks hasPersonalizationView and returns false, zero or
 * null until a row is bound. The optional callback is handed to the view on every bind.
 */
package app.productdetail.adapters

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewBinder
import app.adapter.ViewTypeProvider
import app.extensions.parsePrice
import com.evtetec.tdstoo.network.models.viewtypes.product.detail.PersonalizationItemViewType
import com.evtetec.tdstoo.ui.wedgits.personalization.PersonalizationView
import java.math.BigDecimal

class PersonalizationAdapter(
    private val callback: ((Boolean) -> Unit)? = null
) : ItemViewBinder {
    private lateinit var personalizationView: PersonalizationView

    override fun bind(holder: RecyclerView.ViewHolder, item: ViewTypeProvider) {
        bindPersonalization(holder as PersonalizationViewHolder, item as PersonalizationItemViewType)
    }

    fun hasPersonalizationView() = ::personalizationView.isInitialized

    /**
     * Validates with checkEmpty set. Errors are shown when validate is true, and the first failing
     * field is marked when showWarning is true. Returns false before any bind.
     */
    fun applyPersonalizationOptions(
        validate: Boolean = true,
        showWarning: Boolean = false
    ): Boolean {
        return if (hasPersonalizationView()) {
            personalizationView.validateFields(
                checkEmpty = true,
                showError = validate,
                markFirstFieldError = showWarning
            )
        } else {
            false
        }
    }

    fun applyPersonalizationSelection(
        validateSelection: Boolean = true
    ): Boolean {
        return if (hasPersonalizationView()) {
            // Only the second flag is passed; the others keep their defaults
            personalizationView.validateFields(
                showError = validateSelection
            )
        } else {
            false
        }
    }

    /**
     * Returns zero unless a view is bound, hasPersonalizedPrice holds and the view returns a
     * non-null price string. That string is then converted by parsePrice.
     */
    fun getPersonalizedPrice(): BigDecimal {
        if (hasPersonalizationView() && hasPersonalizedPrice()) {
            val pzPrice = personalizationView.getPZPrice()
            if (pzPrice != null) {
                return pzPrice.parsePrice()
            }
        }
        return BigDecimal.ZERO
    }

    /**
     * An empty selection is reported as null, the same as having no view, so callers need only a
     * null check.
     */
    fun getSelectedPersonalizedValues(): Map<String, String>? {
        return if (hasPersonalizationView()) {
            val personalizedValues = personalizationView.getPersonalizedValuesSelected()
            return if (personalizedValues.isNotEmpty()) {
                personalizedValues
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * True only when a view is bound, personalization is not included and the displayable fields
     * are visible. For example, included = false with visible fields gives true, and included =
     * true gives false.
     */
    fun hasPersonalizedPrice(): Boolean {
        return hasPersonalizationView() &&
                !personalizationView.isPersonalizationIncluded() &&
                personalizationView.isDisplayableFieldsVisible()
    }

    /**
     * True when a view is bound and reports personalization as included. This is the opposite of
     * one of the conditions in hasPersonalizedPrice.
     */
    fun isPersonalizationIncomplete(): Boolean {
        return hasPersonalizationView() && personalizationView.isPersonalizationIncluded()
    }

    fun hasPersonalizationErrors(): Boolean {
        return hasPersonalizationView() && personalizationView.isDisplayableFieldsHidden()
    }

    fun bindPersonalization(
        holder: PersonalizationViewHolder,
        personalizationItemViewType: PersonalizationItemViewType
    ) {
        holder.bind(personalizationItemViewType)
        personalizationView = holder.personalizationView
    }

    override fun onCreateViewHolder(parent: ViewGroup): PersonalizationViewHolder {
        val personalizationView = PersonalizationView(parent.context)
        personalizationView.layoutParams = createLayoutParams()
        return PersonalizationViewHolder(personalizationView)
    }

    private fun createLayoutParams(): ConstraintLayout.LayoutParams {
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        return layoutParams
    }

    /**
     * Declared inner so that bind can reach the adapter's callback.
     */
    inner class PersonalizationViewHolder(
        val personalizationView: PersonalizationView
    ) : RecyclerView.ViewHolder(personalizationView) {
        fun bind(personalizationItemViewType: PersonalizationItemViewType) {
            personalizationView.bind(personalizationItemViewType, callback)
        }
    }
}
