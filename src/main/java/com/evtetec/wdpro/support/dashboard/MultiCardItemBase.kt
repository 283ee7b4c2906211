package com.evtetec.wdpro.support.dashboard

/**
 * A card of several [items] in a row (multi card, videos, carousels, navigation, call-to-action
 * carousels), under an optional title and subtitle and with up to two buttons.
 */
abstract class MultiCardItemBase(override val moduleId: Module) : CardItem() {
    abstract val title: Text?
    abstract val subtitle: Text?
    abstract val primaryCta: CTA?
    abstract val secondaryCta: CTA?
    abstract val items: List<ShowcaseItem>
    abstract val backgroundColorHex: String?
    abstract val itemShadowColorHex: String?
}
