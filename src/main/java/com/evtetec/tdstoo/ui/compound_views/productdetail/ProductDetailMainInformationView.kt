package com.evtetec.tdstoo.ui.compound_views.productdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.PdpMainInformationViewBinding

/**
 * The main information block of the product detail layout (badge, name, price, rating, ESRB
 * rating and the more-details button), inflated from pdp_main_information_view.
 */
class ProductDetailMainInformationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding: PdpMainInformationViewBinding =
        PdpMainInformationViewBinding.inflate(LayoutInflater.from(context), this)
}
