/*
 * Builds payment summary rows: setData stores the model and the parent, and createView then
 * inflates a separate row laid out for that parent, fills the method name and detail, loads a
 * brand logo when the name is known, and sets the divider. The returned row is not attached; the
 * caller adds it where it wants.
 */
package com.evtetec.tdstoo.ui.compound_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.toLogoUrl
import app.ui.binding.PaymentOverviewBinding
import com.evtetec.tdstoo.ui.models.PaymentOverviewModel
import com.evtetec.tdstoo.utils.PaymentUtils
import com.evtetec.tdstoo.utils.PicassoHelper

class PaymentOverviewComponent @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    private lateinit var pom: PaymentOverviewModel
    private lateinit var viewGroup: ViewGroup

    private fun loadCardBrandImage(paymentMethodName: String, paymentCardImage: ImageView) {
        PicassoHelper.getPicasso().load(paymentMethodName.toLogoUrl()).into(paymentCardImage)
    }

    fun setData(pom: PaymentOverviewModel, viewGroup: ViewGroup) {
        this.pom = pom
        this.viewGroup = viewGroup
    }

    fun createView(): View {
        // attachToParent is false, so the parent only supplies layout params; calling this before
        // setData throws on the lateinit fields.
        val binding =
            PaymentOverviewBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        binding.paymentMethod.text = pom.paymentMethodName
        binding.paymentDetail.text = pom.paymentMethodDetails

        // Names missing from the brand map give null, and then no image is loaded.
        val name = PaymentUtils.getCardBrandImageDisplayByName()[pom.paymentMethodName]
        name?.apply { loadCardBrandImage(this, binding.paymentImage) }

        binding.dividerPaymentElement.visibility =
            if (!pom.dividerVisibility) View.GONE else View.VISIBLE

        return binding.root
    }

}
