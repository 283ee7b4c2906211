/*
 * Holds one Android view visibility value (View.VISIBLE, View.INVISIBLE or View.GONE) for each
 * control of a product row. Values are collected on the nested Builder, whose chained setters each
 * return the same builder. build() then copies them by position through the private constructor
 * into read-only fields. Callers can also skip the builder and pass all thirteen values to the
 * public constructor directly.
 */
package com.evtetec.tdstoo.ui.models

import android.view.View

class ProductViewVisibility(
    val moveProductCTA: Int,
    val additionalMessage: Int,
    val additionalCharge: Int,
    val btnQuantity: Int,
    val btnDelete: Int,
    val giftOptionsButton: Int,
    val btnPersonalized: Int,
    val tvPersonalization: Int,
    val imgRedPriceTag: Int,
    val tvNowAmount: Int,
    val tvMiddleAmount: Int,
    val tvYouPay: Int,
    val tvWasAmount: Int
) {

    /**
     * Arguments are matched by position, so this order must follow the primary constructor;
     * builder names quantityButton, deleteButton and redTag feed btnQuantity, btnDelete and
     * imgRedPriceTag.
     */
    private constructor(builder: Builder) : this(
        builder.moveProductCTA,
        builder.additionalMessage,
        builder.additionalCharge,
        builder.quantityButton,
        builder.deleteButton,
        builder.giftOptionsButton,
        builder.btnPersonalized,
        builder.tvPersonalization,
        builder.redTag,
        builder.tvNowAmount,
        builder.tvMiddleAmount,
        builder.tvYouPay,
        builder.tvWasAmount
    )

    /**
     * A bare Builder().build() shows only the move action, message, quantity and delete controls;
     * every other control starts hidden.
     */
    class Builder() {
        var moveProductCTA: Int = View.VISIBLE
            // Private setters mean fields change only through the chained methods below.
            private set
        var additionalMessage: Int = View.VISIBLE
            private set
        var additionalCharge: Int = View.GONE
            private set
        var quantityButton: Int = View.VISIBLE
            private set
        var deleteButton: Int = View.VISIBLE
            private set
        var giftOptionsButton: Int = View.GONE
            private set
        // INVISIBLE rather than GONE, so this button keeps its layout space while hidden.
        var btnPersonalized: Int = View.INVISIBLE
            private set
        var tvPersonalization: Int = View.GONE
            private set
        var redTag: Int = View.GONE
            private set
        var tvNowAmount: Int = View.GONE
            private set
        var tvMiddleAmount: Int = View.GONE
            private set
        var tvYouPay: Int = View.GONE
            private set
        var tvWasAmount: Int = View.GONE
            private set

        // Each setter stores its value without checking it and returns this builder, so calls
        // chain, e.g. Builder().redTag(View.VISIBLE).tvWasAmount(View.VISIBLE).build(); a repeated
        // call overwrites the earlier value.
        fun moveProductCTA(moveProductCTA: Int) = apply { this.moveProductCTA = moveProductCTA }
        fun additionalMessage(additionalMessage: Int) = apply { this.additionalMessage = additionalMessage }
        fun additionalCharge(additionalCharge: Int) = apply { this.additionalCharge = additionalCharge }
        fun quantityButton(quantityButton: Int) = apply { this.quantityButton = quantityButton }
        fun deleteButton(deleteButton: Int) = apply { this.deleteButton = deleteButton }
        fun giftOptionsButton(giftOptionsButton: Int) = apply { this.giftOptionsButton = giftOptionsButton }
        fun btnPersonalized(btnPersonalized: Int) = apply { this.btnPersonalized = btnPersonalized }
        fun tvPersonalization(tvPersonalization: Int) = apply { this.tvPersonalization = tvPersonalization }
        fun redTag(redTag: Int) = apply { this.redTag = redTag }
        fun tvNowAmount(tvNowAmount: Int) = apply { this.tvNowAmount = tvNowAmount }
        fun tvMiddleAmount(tvMiddleAmount: Int) = apply { this.tvMiddleAmount = tvMiddleAmount }
        fun tvYouPay(tvYouPay: Int) = apply { this.tvYouPay = tvYouPay }
        fun tvWasAmount(tvWasAmount: Int) = apply { this.tvWasAmount = tvWasAmount }
        // Copies the current Int values, so later setter calls on this builder do not change an
        // object already built.
        fun build() = ProductViewVisibility(this)
    }
}
