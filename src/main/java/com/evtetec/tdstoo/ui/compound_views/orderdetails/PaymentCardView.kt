/*
 * Renders one PaymentMethodConfig as a name, a number and a logo. bindPaymentMethod checks
 * isPaymentCardRequired. If it is true, the name goes through a fallback chain, and the number and
 * the logo are each shown or hidden by their own flag. Otherwise only the raw card name is written
 * and both the number and the logo are hidden. The show calls undo hides from an earlier binding,
 * so the same view can be rebound with a different config.
 */
package com.evtetec.tdstoo.ui.compound_views.orderdetails

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.tdstoo.utils.PicassoHelper
import app.ui.binding.PaymentCardBinding
import app.extensions.hide
import app.extensions.makeInvisible
import app.extensions.show
import app.extensions.toLogoUrl
import payment.PaymentMethodConfig

class PaymentCardView constructor(context: Context) : ConstraintLayout(context) {

    private val binding = PaymentCardBinding.inflate(LayoutInflater.from(context), this, true)
    private val nameView = binding.paymentCardName
    private val numberView = binding.paymentCardNumber
    private val imageView = binding.paymentCardImage

    private fun setPaymentCardName(paymentMethodConfig: PaymentMethodConfig) {
        // Fallback order: the card name if it is non-empty, else the card type if it is not blank,
        // else the payment method name. A card name made only of spaces is still used, since only
        // emptiness is checked for it.
        nameView.text = if (paymentMethodConfig.getCardName().isNullOrEmpty()) {
            if (!paymentMethodConfig.getCardType().isNullOrBlank()) {
                paymentMethodConfig.getCardType()
            } else {
                paymentMethodConfig.getPaymentMethodName()
            }

        } else {
            paymentMethodConfig.getCardName()
        }
    }
    private fun setPaymentCardNoRequired(paymentMethodConfig: PaymentMethodConfig) {
        // There is no fallback on this path, so the card type and the payment method name are
        // never consulted.
        nameView.text = paymentMethodConfig.getCardName()
    }

    private fun setPaymentCardNumber(paymentMethodConfig: PaymentMethodConfig) {
        numberView.text = paymentMethodConfig.getCardNumber()
    }

    private fun loadCardImage(paymentMethodConfig: PaymentMethodConfig) {
        // imageUrl is null when there is no card logo, because toLogoUrl is then skipped.
        val imageUrl = paymentMethodConfig.getCardLogo()?.toLogoUrl()
        PicassoHelper.getPicasso().load(imageUrl).into(imageView)
    }

    private fun setCardImageVisible(isPaymentCardVisible: Boolean) {
        if (isPaymentCardVisible) {
            showCardImage()
        } else {
            hideCardImage()
        }
    }

    private fun hideCardNumber() {
        numberView.hide()
    }
    private fun updateCardNumber(paymentMethodConfig: PaymentMethodConfig) {
        if (paymentMethodConfig.isCardNumberVisible()) {
            setPaymentCardNumber(paymentMethodConfig)
            // The number text is set before showCardNumber, which brings back a number that an
            // earlier binding hid.
            showCardNumber()
        } else {
            hideCardNumber()
        }
    }

    private fun hideCardImage() {
        imageView.makeInvisible()
    }

    private fun showCardImage() {
        imageView.show()
    }

    private fun showCardNumber() {
        numberView.show()
    }

    private fun updateCardImage(paymentMethodConfig: PaymentMethodConfig) {
        val isCardImageVisible = paymentMethodConfig.isCardImageVisible()
        // Visibility is applied first, and the logo loads only when it is visible, so a hidden
        // logo never starts an image request.
        setCardImageVisible(isCardImageVisible)
        if (isCardImageVisible) {
            loadCardImage(paymentMethodConfig)
        }
    }

    private fun showFullPaymentCard(paymentMethodConfig: PaymentMethodConfig) {
        setPaymentCardName(paymentMethodConfig)
        updateCardNumber(paymentMethodConfig)
        updateCardImage(paymentMethodConfig)
    }

    private fun showPaymentCardNoRequired(paymentMethodConfig: PaymentMethodConfig) {
        setPaymentCardNoRequired(paymentMethodConfig)
        hideCardImage()
        hideCardNumber()
    }

    fun bindPaymentMethod(paymentMethodConfig: PaymentMethodConfig) {
        if (paymentMethodConfig.isPaymentCardRequired()) {
            showFullPaymentCard(paymentMethodConfig)
        } else {
            showPaymentCardNoRequired(paymentMethodConfig)
        }
    }

}
