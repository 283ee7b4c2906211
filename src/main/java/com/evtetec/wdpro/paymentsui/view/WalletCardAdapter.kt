/*
 * Shows a wallet as a RecyclerView list with an optional header row, the wallet cards in sorted
 * order and a footer row that adds a payment method. The adapter tracks at most one selected
 * credit card and one selected rewards card. Each selection change works out whether the pair can
 * be used, reports that through onSelectionChanged, and rebinds every row. Assigning
 * walletCardList rebuilds the row list. The context used while binding is captured in
 * onCreateViewHolder, so rows must be created before any card row is bound.
 */
package com.evtetec.wdpro.paymentsui.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evtetec.wdpro.R
import com.evtetec.wdpro.databinding.ItemWalletCardBinding
import com.evtetec.wdpro.databinding.ItemWalletFooterButtonBinding
import com.evtetec.wdpro.databinding.ItemWalletHeaderBinding
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.model.DisplayCard
import com.evtetec.wdpro.paymentsui.utils.CardValidator
import com.evtetec.wdpro.paymentsui.utils.DisplayCardComparator
import com.evtetec.wdpro.paymentsui.utils.formatPoints
import com.evtetec.wdpro.paymentsui.utils.getCreditCardImageDescription
import com.evtetec.wdpro.paymentsui.utils.getCreditCardImageUrlForDvicCard
import com.evtetec.wdpro.paymentsui.utils.getCreditCardImageUrlForSavedCard
import com.evtetec.wdpro.paymentsui.utils.getCreditCardTokenizedNumberWithExpirationDate
import com.evtetec.wdpro.paymentsui.utils.getIcon
import com.evtetec.wdpro.paymentsui.utils.getIssuerName
import com.evtetec.wdpro.paymentsui.utils.getRewardsCardIconUrl
import com.evtetec.wdpro.paymentsui.utils.isDvicCard

/**
 * An empty headerText drops the header row once the list is rebuilt.
 * onAddPaymentMethodClickListener receives the current credit and rewards selections, either of
 * which may be null.
 */
class WalletCardAdapter(
    private val headerText: String,
    private val onCardClicked: (DisplayCard) -> Unit,
    private val onSelectionChanged: (Boolean) -> Unit,
    private val onAddPaymentMethodClickListener: (DisplayCard?, DisplayCard?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each assignment rebuilds itemList through updateItemsList, and with it every row. Duplicate
     * entries are kept as given.
     */
    var walletCardList = emptyList<DisplayCard>()
        set(value) {
            field = value
            updateItemsList()
        }

    /**
     * Until walletCardList is first assigned, the rows are just a header and a footer.
     */
    private var itemList = listOf<Item>(Item.Header, Item.Footer)

    /**
     * Rows compare against this with == while binding. Assigning it directly does not notify or
     * rebind, but setSelectedWalletRewardsCard does both.
     */
    var selectedRewardsCard: DisplayCard? = null

    /**
     * Assigning this directly also skips notifying and rebinding, which
     * setSelectedWalletCreditCard performs.
     */
    var selectedCreditCard: DisplayCard? = null

    /**
     * Holds the credit card first, then the rewards card, leaving out nulls, so it has zero, one
     * or two entries.
     */
    val selectedPaymentMethods get() = listOfNotNull(selectedCreditCard, selectedRewardsCard)

    /**
     * Set in onCreateViewHolder and read by initializeViews and onBindViewHolder. Reading it
     * before any view holder has been created throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Binds one wallet card row and rebuilds its click listeners on every bind.
     */
    inner class WalletCardViewHolder(cardBinding: ItemWalletCardBinding) : DpayViewHolder(cardBinding) {
        var binding: ItemWalletCardBinding = cardBinding

        // Stored-value issuers are shown as rewards cards, everything else as a credit card.
        fun bind(displayCard: DisplayCard, context: Context) = when (displayCard.issuer) {
            IssuerNameEnum.SV -> {
                bindRewardsCard(displayCard, binding, context)
            }
            else -> {
                bindCreditCard(displayCard, binding, context)
            }
        }

        /**
         * Resets the shared views, hides the holder name, shows the points balance and wires the
         * selection toggles.
         */
        private fun bindRewardsCard(
            displayCard: DisplayCard,
            cardBinding: ItemWalletCardBinding,
            context: Context
        ) {
            initializeViews(cardBinding)
            cardBinding.cardHolderName.isVisible = false
            cardBinding.issuerImageView.getIcon(getRewardsCardIconUrl())
            cardBinding.issuerImageView.contentDescription = context.resources.getString(R.string.payment_rewards_card)
            cardBinding.cardIssuerName.text =
                context.resources.getString(R.string.payment_rewards_card_with_line_break)
            cardBinding.cardSecondaryInformation.text = context.resources.getString(
                R.string.payment_available_points,
                formatPoints(displayCard.balance)
            )
            // Captured once per bind: clicking a selected card sets the selection to null, and
            // clicking any other card selects it. This stays correct only because
            // notifyCardSelected rebinds every row.
            val selected = displayCard == selectedRewardsCard
            cardBinding.walletCardRadioButton.isChecked = selected
            cardBinding.walletCardRadioButton.setOnClickListener {
                selectedRewardsCard = if (selected) null else displayCard
                notifyCardSelected()
            }
            cardBinding.walletItemContainer.setOnClickListener {
                selectedRewardsCard = if (selected) null else displayCard
                notifyCardSelected()
            }
            cardBinding.cardEditCarrot.setOnClickListener {
                onCardClicked.invoke(displayCard)
            }
            // The no-points message appears only on the selected rewards card whose balance is
            // exactly 0.0. It turns the points line red and fills the two error texts.
            if (selected) {
                if (displayCard.balance == 0.0) {
                    cardBinding.rewardsCardErrorMessage.isVisible = true
                    cardBinding.cardSecondaryInformation.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.payment_red_error_message
                        )
                    )
                    cardBinding.rewardsCardErrorNormalText.text =
                        context.resources.getString(R.string.payment_no_points_on_the_card)
                    cardBinding.rewardsCardErrorBoldText.text =
                        context.resources.getString(R.string.payment_please_remove_or_select_a_new)
                }
            }
            addBillingAddress(displayCard, cardBinding)
        }

        /**
         * Picks the icon and issuer label, builds the masked number with expiry, marks an expired
         * date, shows the billing address and wires the selection toggles.
         */
        private fun bindCreditCard(
            displayCard: DisplayCard,
            cardBinding: ItemWalletCardBinding,
            context: Context
        ) {
            initializeViews(cardBinding)
            cardBinding.defaultCardImageView.isVisible = displayCard.details.isWalletDefault
            // For these cards the art name defaults to "dvis". If no URL comes back, the icon
            // falls back to the "dvis" entry of CardValidator's image map for "m".
            if (displayCard.details.isDvicCard()) {
                cardBinding.issuerImageView.getIcon(
                    getCreditCardImageUrlForDvicCard(displayCard.cardArtName ?: "dvis")
                        ?: CardValidator.getCardImages("m")["dvis"]
                )
                cardBinding.issuerImageView.contentDescription =
                    context.resources.getString(R.string.payment_save_dvic_header_content)
                cardBinding.cardIssuerName.text =
                    context.resources.getString(R.string.payment_save_dvic_header)
            } else {
                cardBinding.issuerImageView.getIcon(getCreditCardImageUrlForSavedCard(displayCard))
                getCreditCardImageDescription(displayCard)?.let {
                    cardBinding.issuerImageView.contentDescription = context.resources.getString(it)
                }
                // Disney Visa cards outside the DVIC branch still get the same header text. Every
                // other card gets its issuer name.
                if (displayCard.isDisneyVisa) {
                    cardBinding.cardIssuerName.text =
                        context.resources.getString(R.string.payment_save_dvic_header)
                } else {
                    cardBinding.cardIssuerName.text = cardBinding.root.getIssuerName(displayCard)
                }
            }
            val cardDescription = cardBinding.root.getCreditCardTokenizedNumberWithExpirationDate(displayCard)
            val expiryDateValid = CardValidator.validateExpirationDate(displayCard.details.exprDate)

            if (!expiryDateValid) {
                // Highlight the expiry date portion of the description in bold red.
                val ccIndex = cardDescription.indexOf(context.resources.getString(R.string.payment_item_wallet_expiry_date_prefix))
                val expiryDateErrorEnd = cardDescription.length
                cardBinding.cardSecondaryInformation.text = SpannableString(cardDescription).apply {
                    setSpan(StyleSpan(Typeface.BOLD), ccIndex, expiryDateErrorEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(itemView.context, R.color.payment_red_error_message)
                        ),
                        ccIndex,
                        expiryDateErrorEnd,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            } else {
                cardBinding.cardSecondaryInformation.text = cardDescription
            }
            addBillingAddress(displayCard, cardBinding)
            val selected = displayCard == selectedCreditCard

            // The expiry message needs the card to be selected. The address message shows whether
            // or not the card is selected, but only when the expiry is valid, so the two never
            // show together.
            if (selected && !expiryDateValid) {
                cardBinding.expiryDateErrorMessage.isVisible = true
            } else if (!CardValidator.validateAddress(displayCard.details.billingAddress) && expiryDateValid) {
                cardBinding.invalidAddressErrorMessage.isVisible = true
            }

            cardBinding.cardHolderName.text = displayCard.details.cardholderName
            // Toggles the same way as the rewards row. Whether the card was selected is fixed when
            // the row is bound.
            cardBinding.walletCardRadioButton.setOnClickListener {
                selectedCreditCard = if (selected) null else displayCard
                notifyCardSelected()
            }
            cardBinding.walletCardRadioButton.isChecked = selected
            cardBinding.walletItemContainer.setOnClickListener {
                selectedCreditCard = if (selected) null else displayCard
                notifyCardSelected()
            }
            cardBinding.cardEditCarrot.setOnClickListener {
                onCardClicked.invoke(displayCard)
            }
        }

        /**
         * Rows are recycled, so error messages and colours left from an earlier card are cleared
         * before each bind.
         */
        private fun initializeViews(cardBinding: ItemWalletCardBinding) {
            cardBinding.expiryDateErrorMessage.isVisible = false
            cardBinding.invalidAddressErrorMessage.isVisible = false
            cardBinding.rewardsCardErrorMessage.isVisible = false
            cardBinding.cardHolderName.isVisible = true
            cardBinding.cardSecondaryInformation.isVisible = true
            cardBinding.cardSecondaryInformation.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.payment_dark_label
                )
            )
        }

        /**
         * The address shows only for cards that are neither rewards nor gift cards and that have a
         * billing address. Otherwise the address fields are hidden.
         */
        private fun addBillingAddress(displayCard: DisplayCard, cardBinding: ItemWalletCardBinding) {
            if (displayCard.details.type != CardTypeEnum.REWARDS_CARD &&
                displayCard.details.type != CardTypeEnum.GIFT_CARD && displayCard.details.billingAddress != null
            ) {
                cardBinding.cardAddressLine1.text = displayCard.details.billingAddress!!.addressLine1
                displayCard.details.billingAddress!!.addressLine2?.let {
                    cardBinding.cardAddressLine2.text = it
                    cardBinding.cardAddressLine2.isVisible = true
                }
                cardBinding.cardAddressCity.text = displayCard.details.billingAddress!!.city
                cardBinding.cardAddressLineState.text = displayCard.details.billingAddress!!.stateProvince
                cardBinding.cardAddressLineZip.text = displayCard.details.billingAddress!!.postalCode
                // The country row shows for any country other than "US" (case-insensitive), or for
                // every address when displayCountry is true.
                if (!displayCard.details.billingAddress!!.country.equals(
                        "US",
                        ignoreCase = true
                    ) || CardValidator.financialSettingsHelper.displayCountry
                ) {
                    cardBinding.cardAddressCountry.apply {
                        text = CardValidator.findCountryName(displayCard.details.billingAddress!!)
                        isVisible = true
                    }
                }
            } else {
                cardBinding.cardAddressLine1.isVisible = false
                cardBinding.cardAddressCity.isVisible = false
                cardBinding.cardAddressLineState.isVisible = false
                cardBinding.cardAddressComma.isVisible = false
                cardBinding.cardAddressLineZip.isVisible = false
            }
        }
    }

    /**
     * Valid means present, with an expiry date and billing address that both pass CardValidator.
     */
    private fun isValidCreditCard(creditCard: DisplayCard?) =
        creditCard != null && CardValidator.validateExpirationDate(creditCard.details?.exprDate) &&
            CardValidator.validateAddress(creditCard.details?.billingAddress)

    /**
     * A rewards card counts only with a balance above zero, so a balance of 0.0 fails.
     */
    private fun isValidRewardsCard(rewardsCard: DisplayCard?) =
        rewardsCard != null && rewardsCard.balance > 0

    /**
     * Reports true for a valid rewards card alone, a valid credit card alone, or both valid
     * together. Nothing selected gives false, and so does a valid credit card paired with a
     * zero-balance rewards card. Every row is then rebound so that each row's captured selected
     * state is refreshed.
     */
    private fun notifyCardSelected() {
        val hasNoCreditCardWithValidRewardsCard = selectedCreditCard == null && isValidRewardsCard(selectedRewardsCard)
        val hasNoRewardsCardWithValidCreditCard = selectedRewardsCard == null && isValidCreditCard(selectedCreditCard)
        val hasValidCreditCardAndRewardsCard =
            isValidCreditCard(selectedCreditCard) && isValidRewardsCard(selectedRewardsCard)
        onSelectionChanged(
            hasNoCreditCardWithValidRewardsCard || hasNoRewardsCardWithValidCreditCard
                || hasValidCreditCardAndRewardsCard
        )
        notifyDataSetChanged()
    }

    /**
     * Rows are the optional header, then the cards sorted by DisplayCardComparator, then the
     * footer. For example, a non-empty header with three cards gives five rows, and the cards sit
     * at positions 1 to 3.
     */
    private fun updateItemsList() {
        itemList = if (headerText.isEmpty()) {
            emptyList()
        } else {
            listOf(Item.Header)
        }
        itemList = itemList + walletCardList.sortedWith(DisplayCardComparator())
            .map { Item.Card(it) } + listOf(Item.Footer)
        notifyDataSetChanged()
    }

    override fun getItemCount() = itemList.size

    /**
     * The view type must match the holder that onCreateViewHolder builds, because onBindViewHolder
     * casts on that basis.
     */
    override fun getItemViewType(position: Int) = when (itemList[position]) {
        is Item.Header -> TYPE_HEADER
        is Item.Card -> TYPE_CARD
        Item.Footer -> TYPE_FOOTER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        when (item) {
            is Item.Card -> {
                // This cast holds because the Card rows map to TYPE_CARD, and TYPE_CARD creates a
                // WalletCardViewHolder.
                val walletCardViewHolder = holder as WalletCardViewHolder
                val displayCard = item.displayCard
                walletCardViewHolder.bind(displayCard, context)
            }
            is Item.Footer -> (holder as FooterViewHolder).bind()
            is Item.Header -> (holder as HeaderViewHolder).bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stored for later binds, and refreshed with each new holder.
        context = parent.context
        return when (viewType) {
            // Bindings are inflated without a parent, so the footer sets its own layout params in
            // bind.
            TYPE_HEADER -> HeaderViewHolder(ItemWalletHeaderBinding.inflate(LayoutInflater.from(context)))
            TYPE_CARD -> WalletCardViewHolder(ItemWalletCardBinding.inflate(LayoutInflater.from(context)))
            TYPE_FOOTER -> FooterViewHolder(ItemWalletFooterButtonBinding.inflate(LayoutInflater.from(context)))
            else -> throw IllegalStateException("Unknown viewType")
        }
    }

    /**
     * Drops any card with the same cardToken, then puts the new card first. updateItemsList still
     * sorts the list, so the comparator decides where the card finally appears.
     */
    fun prependCardToList(card: DisplayCard) {
        walletCardList = listOf(card) + walletCardList.filter {
            it.details.cardToken != card.details.cardToken
        }
    }

    /**
     * Reports the new selection state, then rebuilds the rows, which refreshes the list twice.
     */
    fun setSelectedWalletCreditCard(displayCard: DisplayCard) {
        selectedCreditCard = displayCard
        notifyCardSelected()
        updateItemsList()
    }

    /**
     * Works like setSelectedWalletCreditCard, but for the rewards slot.
     */
    fun setSelectedWalletRewardsCard(displayCard: DisplayCard) {
        selectedRewardsCard = displayCard
        notifyCardSelected()
        updateItemsList()
    }

    /**
     * The row kinds: one header, one row per card and one footer.
     */
    sealed class Item {
        object Header : Item()
        data class Card(val displayCard: DisplayCard) : Item()
        object Footer : Item()
    }

    /**
     * Base holder that takes its item view from the binding's root.
     */
    abstract inner class DpayViewHolder constructor(
        cardBinding: ViewBinding
    ) : RecyclerView.ViewHolder(cardBinding.root)

    inner class HeaderViewHolder(cardBinding: ItemWalletHeaderBinding) : DpayViewHolder(cardBinding) {
        private var binding: ItemWalletHeaderBinding = cardBinding

        fun bind() {
            // Shows the headerText given to the constructor.
            binding.headerText.text = headerText
        }
    }

    inner class FooterViewHolder(cardBinding: ItemWalletFooterButtonBinding) : DpayViewHolder(cardBinding) {
        private var footerBinding: ItemWalletFooterButtonBinding = cardBinding

        fun bind() {
            // Replaces the footer's layout params on each bind with full width and a top margin of
            // 35 pixels.
            footerBinding.root.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 35
            }
            // The selections are read when the footer is clicked, not when it is bound, so the
            // latest choices are passed.
            footerBinding.root.setOnClickListener {
                onAddPaymentMethodClickListener(selectedCreditCard, selectedRewardsCard)
            }
        }
    }

    companion object {
        /**
         * These view type ids must stay distinct, because getItemViewType and onCreateViewHolder
         * both rely on them.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_CARD = 1
        private const val TYPE_FOOTER = 2
    }
}
