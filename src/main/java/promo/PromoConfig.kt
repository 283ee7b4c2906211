package promo

import android.view.View

/**
 * What the bag's promo code row does (PromoInputView): apply the code typed into [promoInputView],
 * or show all promotions.
 */
interface PromoConfig {
    fun onApplyPromoClick(promoInputView: View)

    fun onSeeAllClick()
}
