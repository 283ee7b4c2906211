/*
 * Produces analytics for the checkout receipt page. Values are built once from the basket and its
 * shipping info, and getHeaders copies the builder's options and adds purchase fields to them.
 * These are a purchase flag, the order number and, when a credit card payment exists, a payment
 * type chosen from the card brand, the payment issuer or the Disney card's issuer. The payment
 * helpers read the basket on each call and cache nothing.
 */
package app.checkout.analytics2

import app.analytics.event.CacheableResponse
import com.evtetec.tdstoo.managers.models.CheckoutValues
import com.evtetec.tdstoo.managers.models.CheckoutValuesBuilder
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.payment.IPaymentCard
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional
import java.util.LinkedHashMap

class ReceiptPageInfo(
    ocapiBasket: OcapiBasket,
    userProfile: UserProfile
) : CacheableResponse {
    private val checkoutValues: CheckoutValues = CheckoutValuesBuilder(
        "commerce/checkout/checkoutreceipt",
        "checkout",
        "checkout:receipt",
        "trackState"
    ).withOcapiShipment(ocapiBasket.getShippingInfo())
        .build(ocapiBasket)
    private val basket: OcapiBasket = ocapiBasket
    private val userProfile: UserProfile= userProfile

    /**
     * This is empty when the basket has no Disney card or the card has no issuer name.
     */
    private val disneyCardIssuer: String
        get() {
            val disneyCard: IPaymentCard? = basket.getCreditCardPayment().disneyCard()
            return disneyCard?.getIssuerName() ?: ""
        }

    // An SV Disney card reports its own issuer; otherwise the payment issuer, falling back to the Disney card's
    private fun resolvePaymentType(): String? {
        // Example traces: with no Disney card and issuer "X", the result is "X". With no Disney
        // card and an empty issuer, the result is null. A Disney card whose issuer is "SV" goes
        // straight to its own issuer. A non-SV Disney card with an empty payment issuer falls back
        // to the Disney card's issuer, which may itself be empty.
        if (!hasDisneyCard() || !isSvCard) {
            val issuer = paymentIssuer
            if (issuer.length != 0) {
                return issuer
            }
            if (!hasDisneyCard()) {
                return null
            }
        }
        return disneyCardIssuer
    }

    private val paymentIssuer: String
        get() {
            // The DISNEY_VISA brand takes the place of the payment's own issuer name. A null
            // issuer becomes empty, which resolvePaymentType treats as absent.
            return if (isDisneyVisa) {
                "DISNEY_VISA"
            } else basket.getCreditCardPayment().issuerName ?: ""
        }

    private fun hasDisneyCard(): Boolean {
        return basket.getCreditCardPayment().hasDisneyCard()
    }

    private val isDisneyVisa: Boolean
        private get() {
            return basket.getCreditCardPayment().cardBrandName == "DISNEY_VISA"
        }

    private val isSvCard: Boolean
        private get() {
            val disneyCard: IPaymentCard? = basket.getCreditCardPayment().disneyCard()
            return "SV" == disneyCard?.getIssuerName()
        }

    override fun getErrorBody(): Optional<String> {
        return Optional.of(checkoutValues.siteSection)
    }

    override fun getHeaders(): Map<String?, String?> {
        // The options!! throws NullPointerException if getOptions returns null. The copy into a
        // LinkedHashMap keeps the builder's order, and the keys set below overwrite any option
        // with the same name.
        val options = checkoutValues.getOptions(userProfile.isLoggedIn, true)
        val modifiedOptions: MutableMap<String?, String?> = LinkedHashMap()
        modifiedOptions.putAll(options!!)
        modifiedOptions["m.purchase"] = "1"
        // A missing order number is sent as an empty string; the key is still included.
        modifiedOptions["m.purchaseid"] = basket.getSfccOrderNumber() ?: ""
        // The helpers below call getCreditCardPayment() with no null check of their own, so they
        // are only reached inside this guard. payment.type is left out when no type resolves.
        if (basket.getCreditCardPayment() != null) {
            val paymentType = resolvePaymentType()
            if (paymentType != null) {
                modifiedOptions["payment.type"] = paymentType
            }
        }
        return modifiedOptions
    }

    override fun getBody(): String {
        return checkoutValues.name
    }

    override fun getContentType(): Optional<String> {
        return Optional.of(checkoutValues.contentType)
    }

}
