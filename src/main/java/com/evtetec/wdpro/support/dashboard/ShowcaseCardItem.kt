package com.evtetec.wdpro.support.dashboard

/**
 * The fields every showcase card shows: texts, an image placed by [imageOrientation], up to two
 * buttons and the action of a tap on the card itself ([moduleCta]).
 */
abstract class ShowcaseCardItem : CardItem() {
    abstract val title: Text?
    abstract val subtitle: Text?
    abstract val minitext: Text?
    abstract val imageDefinition: ImageDefinition?
    abstract val imageOrientation: ImageOrientation
    abstract val primaryCta: CTA?
    abstract val secondaryCta: CTA?
    abstract val moduleCta: CTA?
}
