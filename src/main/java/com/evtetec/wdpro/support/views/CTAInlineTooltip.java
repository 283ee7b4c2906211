package com.evtetec.wdpro.support.views;

/**
 * A call to action that can show an inline tooltip (title and text) next to its button until the
 * user dismisses it; implementations keep the dismissed flag.
 */
public abstract class CTAInlineTooltip extends CallToAction {

    public abstract String getInlineTitle();

    public abstract String getInlineText();

    /**
     * True while the tooltip has not been dismissed.
     */
    public abstract boolean shouldShowInlineTooltip();

    /**
     * Remembers that the tooltip was dismissed, so it is not shown again.
     */
    public abstract void saveTooltipDismissedFlag();
}
