/*
 * Binds the countdown showcase card. The showcase base binds the shared fields first, then this
 * holder turns countdownDate into epoch milliseconds and either starts the clock or sets it to
 * zero. removeCallbacks is called on every bind and again on detach, before a new state is set, so
 * a recycled holder is reset before it counts toward the next card's target.
 */
package com.evtetec.wdpro.support.dashboard.countdown

import android.view.View
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.ShowcaseBaseCountdownCardItem
import com.evtetec.wdpro.support.dashboard.TemplateViewHolderShowcase
import com.evtetec.wdpro.support.views.CountdownClockView
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException

/**
 * The countdown card: a showcase card whose clock counts down to the card's date. A missing or
 * unreadable date, or one already past, shows the clock at zero.
 */
class TemplateViewHolderCountdownShowcase(itemView: View, actionHandler: ActionHandler) :
    TemplateViewHolderShowcase<ShowcaseBaseCountdownCardItem>(itemView, actionHandler) {

    private val clock: CountdownClockView = itemView.findViewById(R.id.countdown_clock_view)

    override fun bind(cardViewItem: CardViewItem<ShowcaseBaseCountdownCardItem>) {
        super.bind(cardViewItem)
        val cardItem = cardViewItem.cardItem
        val target = cardItem.countdownDate?.let {
            try {
                // Parsing needs a zone offset such as "Z" or "+02:00". The instant is converted to
                // milliseconds since the epoch so it can be compared with
                // System.currentTimeMillis().
                OffsetDateTime.parse(it).toInstant().toEpochMilli()
            } catch (e: DateTimeParseException) {
                // Only a parse error is caught; it becomes a null target, which takes the
                // zero-state branch below.
                null
            }
        }
        clock.removeCallbacks()
        // A target equal to the current time counts as past, so the clock goes straight to its
        // zero state.
        if (target == null || target <= System.currentTimeMillis()) {
            clock.initZeroState()
        } else {
            // When the countdown finishes, the lambda puts the clock into its zero state. Missing
            // digit styling is replaced by a CountdownDigits with every field null.
            clock.init(target, { clock.initZeroState() }, false, cardItem.countdownDigits ?: CountdownDigits())
        }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        clock.removeCallbacks()
    }
}
