package basket

import android.content.Context
import app.resources.StringResources
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem

class GiftOptionsResolver(private val basketItem: OcapiBasketItem) {

    /**
     * Determines the title for adding gift options.
     *
     * If both gift wrapping and gift message options are available, the combined gift option title is used.
     * Otherwise, individual addition titles are used.
     */
    private fun getGiftMessageTitle(context: Context?): String? {
        // The combined check must come first. Otherwise an item with both options would match the
        // gift wrap branch alone.
        return when {
            basketItem.isGiftWrappable && basketItem.isGiftMessageEnabled -> {
                context?.resources?.getString(StringResources.gift_options_add_title)
            }

            basketItem.isGiftWrappable -> {
                context?.resources?.getString(StringResources.gift_wrap_add_title)
            }

            basketItem.isGiftMessageEnabled -> {
                context?.resources?.getString(StringResources.gift_message_add_title)
            }

            else -> {
                null
            }
        }
    }

    private fun findGiftTypeByCode(code: String): GiftType {
        // Unknown codes fall back to NONE, as does the empty code, which is NONE's own.
        return GiftType.entries.find { it.giftCode == code } ?: GiftType.NONE
    }

    private fun getGiftOptionCode(): String? {
        // With both options enabled this returns NONE's empty code, not null. Null means neither
        // option is enabled.
        return if (basketItem.isGiftWrappable && basketItem.isGiftMessageEnabled) {
            ""
        } else {
            when {
                basketItem.isGiftWrappable -> GiftType.GIFT_WRAP.giftCode
                basketItem.isGiftMessageEnabled -> GiftType.GIFT_MESSAGE.giftCode
                else -> null
            }
        }
    }


    private fun getGiftTitleForType(context: Context?, type: GiftType): String? {
        return when (type) {
            GiftType.GIFT_WRAP -> {
                context?.resources?.getString(StringResources.gift_wrap_added_title)
            }

            GiftType.GIFT_MESSAGE -> {
                context?.resources?.getString(StringResources.gift_message_added_title)
            }

            GiftType.NONE -> {
                getGiftMessageTitle(context)
            }

        }


    }

    fun getGiftWrapLabel(context: Context?): String? {
        // A missing option or a missing map gives no label at all.
        val giftOption = basketItem.giftWrapOption ?: return null

        val giftOptionMap = giftOption.giftOptionMap ?: return null

        // An empty map shows the "add" title for the enabled options. A non-empty map shows the
        // "added" title for the selected code. A null or unrecognised code drops back to the "add"
        // title through NONE.
        return if (giftOptionMap.isNotEmpty()) {
            val giftCode: String? = giftOption.optionValueId
            val giftType = findGiftTypeByCode(giftCode ?: "")

            getGiftTitleForType(context, giftType)
        } else {
            getGiftTitleForType(context, GiftType.NONE)
        }
    }


    /**
     * Returns the appropriate gift option code for the item.
     *
     * If the selected gift option is gift wrap or gift message, its code is returned.
     * Otherwise the code is derived from the enabled options:
     * - If both gift wrapping and message are supported, returns an empty code.
     * - Otherwise, returns the gift code based on which option is enabled.
     * If neither option is enabled, returns null.
     */
    fun getGiftWrapCode(): String? {
        // Only "GW" and "GX" are kept; anything else, including null, is derived from the enabled
        // flags. For example, "GW" returns "GW", while null with both options enabled returns "".
        return basketItem.giftWrapOption?.optionValueId.takeIf { it == GiftType.GIFT_WRAP.giftCode || it == GiftType.GIFT_MESSAGE.giftCode } ?: getGiftOptionCode()
    }

    /**
     * Checks whether both gift wrapping and gift message options are enabled.
     *
     * @return true if both gift wrap and gift message options are enabled, false otherwise.
     */
    fun isGiftWrapAndMessageEnabled(): Boolean {
        return basketItem.isGiftWrappable && basketItem.isGiftMessageEnabled
    }

    private enum class GiftType(val giftCode: String) {
        GIFT_WRAP("GW"),
        GIFT_MESSAGE("GX"),
        NONE("")
    }

}
