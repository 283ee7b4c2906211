package com.evtetec.wdpro.support.views

/**
 * How a card's secondary action text is drawn (the "secondaryButtonStyle" field of the card
 * JSON): regular text, or underlined as a link.
 */
enum class SecondaryButtonStyle {
    regular,
    underlined
}
