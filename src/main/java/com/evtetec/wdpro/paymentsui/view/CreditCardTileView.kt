/*
 * Renders a compact summary tile for one DisplayCard and reports taps on it. The constructor
 * inflates the binding and routes taps on two views to sendClickEvent. sendClickEvent hands the
 * stored card to tileViewListener. updateView stores the card and picks the icon, title, label,
 * number text and error row by card type: rewards, gift, DVIC, or other credit card. It then shows
 * or hides the applied amount and calls disableAllChildren(false) for zero-amount or locked cards.
 * Taps produce callbacks only after updateView has run, and tileViewListener must be assigned
 * first.
 */
package com.evtetec.wdpro.paymentsui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evtetec.wdpro.R
import com.evtetec.wdpro.databinding.ItemCreditCardTileBinding
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.disableAllChildren
import com.evtetec.wdpro.paymentsui.utils.formatPoints
import com.evtetec.wdpro.paymentsui.utils.getCreditCardImageDescription
import com.evtetec.wdpro.paymentsui.utils.getCreditCardImageUrlForDvicCard
import com.evtetec.wdpro.paymentsui.utils.getCreditCardImageUrlForSavedCard
import com.evtetec.wdpro.paymentsui.utils.getCreditCardTokenizedNumber
import com.evtetec.wdpro.paymentsui.utils.getCreditCardTokenizedNumberWithExpirationDate
import com.evtetec.wdpro.paymentsui.utils.getCreditCardTokenizedNumberWithExpirationDateContentDescription
import com.evtetec.wdpro.paymentsui.utils.getGiftCardIconUrl
import com.evtetec.wdpro.paymentsui.utils.getIcon
import com.evtetec.wdpro.paymentsui.utils.getIssuerName
import com.evtetec.wdpro.paymentsui.utils.getRewardsCardIconUrl
import com.evtetec.wdpro.paymentsui.utils.isDvicCard

/**
 * Credit Card View that shows a card summary in a compact format.
 * use the [TileViewListener] along with [onCardSummaryClicked] for click handling.
 */
class CreditCardTileView : LinearLayout {
    /**
     * Set only by updateView, so it stays null until the first call and taps before then are
     * ignored.
     */
    private var card: DisplayCard? = null
    private lateinit var binding: ItemCreditCardTileBinding
    /**
     * Read on the first tap of an enabled tile that holds a card; if it was never assigned, that
     * access throws.
     */
    lateinit var tileViewListener: TileViewListener

    constructor(context: Context) : this(context, null)
    constructor(
            context: Context,
            attrs: AttributeSet?
    ) : super(context, attrs) {
        // The styled attributes are recycled at once without any value being read, so the cardItem
        // attributes currently change nothing.
        context.theme.obtainStyledAttributes(
                attrs, R.styleable.cardItem, 0, 0
        ).apply {
            recycle()
        }

        orientation = VERTICAL

        // Inflated without a parent, so addView is what attaches the tile's root under this
        // LinearLayout.
        binding = ItemCreditCardTileBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        // Both the outer layout and the slide-right button send the same callback with the same
        // card.
        binding.creditDisplayOuterLayout.setOnClickListener {
            sendClickEvent(it)
        }
        binding.creditCardSlideRightButton.setOnClickListener {
            sendClickEvent(it)
        }
    }

    private fun sendClickEvent(view: View) {
        // A disabled tile, or one without a card, swallows the tap silently.
        if (isEnabled) {
            card?.let { tileViewListener.onCardSummaryClicked(it) }
        }
    }

    val displayCard: DisplayCard?
        get() = card

    interface TileViewListener {
        fun onCardSummaryClicked(card: DisplayCard)
    }

    /**
     * Can be called again on the same view, so the error row is hidden first and only the branches
     * below turn it back on.
     */
    fun updateView(card: DisplayCard, isLoggedIn: Boolean = false, isBackupPayment: Boolean = false) {
        this.card = card
        binding.cardTileErrorLayout.visibility = View.GONE

        if (card.details.type == CardTypeEnum.REWARDS_CARD) {
            getIcon(binding.cardImageHolder, getRewardsCardIconUrl())
            binding.cardImageHolder.contentDescription = resources.getString(R.string.payment_rewards_card)
            binding.creditCardIssuerTitle.text = resources.getString(R.string.payment_rewards_card_with_line_break)
            binding.valueLabelTextView.text = resources.getString(R.string.payment_points_applied)
            binding.tokenTxtView.text = getCreditCardTokenizedNumber(card)
            binding.cardHolderNmTxtView.visibility = View.GONE
        } else if (card.details.type == CardTypeEnum.GIFT_CARD) {
            getIcon(binding.cardImageHolder, getGiftCardIconUrl())
            binding.cardImageHolder.contentDescription = resources.getString(R.string.payment_disney_gift_card)
            binding.creditCardIssuerTitle.text = resources.getString(R.string.payment_disney_gift_card)
            binding.valueLabelTextView.text = resources.getString(R.string.payment_details_value_applied)
            binding.tokenTxtView.text = card.displayNumber
            binding.cardHolderNmTxtView.visibility = View.GONE
            // Only a locked gift card shows the error row in this branch, and the row keeps
            // whatever error text it already has.
            if (card.isLocked) {
                binding.cardTileErrorLayout.visibility = View.VISIBLE
            }
        } else {
            // Only non-rewards, non-gift cards can show the cardholder name, and only when
            // isLoggedIn is true.
            if (isLoggedIn) {
                binding.cardHolderNmTxtView.let {
                    it.visibility = View.VISIBLE
                    it.text = card.details.cardholderName
                }
            } else {
                binding.cardHolderNmTxtView.visibility = View.GONE
            }

            if (card.details.isDvicCard()) {
                val cardArtName = card.cardArtName
                if (cardArtName != null) {
                    // If no art URL is found for the name, the image falls back to the "dvis"
                    // entry of CardValidator.getCardImages("m").
                    getIcon(binding.cardImageHolder, getCreditCardImageUrlForDvicCard(cardArtName) ?: CardValidator.getCardImages("m")["dvis"])
                } else {
                    getIcon(binding.cardImageHolder, getCreditCardImageUrlForSavedCard(card))
                }
                binding.cardImageHolder.setContentDescription(resources.getString(R.string.payment_save_dvic_header_content))
                binding.creditCardIssuerTitle.text = resources.getString(R.string.payment_save_dvic_header)
                binding.valueLabelTextView.text = resources.getString(R.string.payment_details_value_to_pay)
                binding.tokenTxtView.text = getCreditCardTokenizedNumberWithExpirationDate(card)
                binding.tokenTxtView.contentDescription = getCreditCardTokenizedNumberWithExpirationDateContentDescription(card)
            } else {
                getIcon(binding.cardImageHolder, getCreditCardImageUrlForSavedCard(card))
                getCreditCardImageDescription(card)?.let {
                    binding.cardImageHolder.contentDescription= resources.getString(it)
                }
                binding.creditCardIssuerTitle.text = getIssuerName(card)
                binding.valueLabelTextView.text = resources.getString(R.string.payment_details_value_to_pay)
                binding.tokenTxtView.text = getCreditCardTokenizedNumberWithExpirationDate(card)
                binding.tokenTxtView.contentDescription = getCreditCardTokenizedNumberWithExpirationDateContentDescription(card)

                // An invalid billing address shows the error row, with the error and suggestion
                // strings joined by two spaces.
                if (!CardValidator.validateAddress(card.details.billingAddress)) {
                    binding.cardTileErrorText.text = resources.getString(R.string.payment_item_wallet_card_address_error_message) + "  " +
                            resources.getString(R.string.payment_item_wallet_card_address_suggestion_message)
                    binding.cardTileErrorLayout.visibility = View.VISIBLE
                }
            }
        }

        binding.backupPaymentLabel.visibility = if (isBackupPayment) View.VISIBLE else View.GONE

        // This is an exact comparison with 0.0. For example, an amount of 0.0 with isBackupPayment
        // true hides the amount but leaves the children enabled and the backup label visible.
        if (card.appliedAmount == 0.0) {
            binding.valueLabelTextView.visibility = View.GONE
            binding.appliedAmount.visibility = View.GONE
            if (!isBackupPayment) {
                disableAllChildren(false)
            }
        } else {
            binding.valueLabelTextView.visibility = View.VISIBLE
            binding.appliedAmount.visibility = View.VISIBLE
            // Rewards cards show points through formatPoints; other cards pass the raw Double to
            // the dollar-sign string, for example 25.5.
            binding.appliedAmount.text = if (card.details.type == CardTypeEnum.REWARDS_CARD)
                formatPoints(card.appliedAmount)
            else
                resources.getString(R.string.payment_amount_with_dollar_sign, card.appliedAmount)
        }

        // A locked card is disabled whatever its amount or backup state.
        if (card.isLocked) {
            disableAllChildren(false)
        }
    }
}
