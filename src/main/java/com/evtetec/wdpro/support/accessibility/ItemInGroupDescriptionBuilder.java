/*
 * Builds an item's spoken group text on demand: each getDescription call runs build. build joins
 * the optional prefix, the item's position and group size from the GroupAccessibilityProvider, and
 * the optional suffix. A null or empty prefix or suffix is skipped.
 */
package com.evtetec.wdpro.support.accessibility;

import android.content.Context;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public class ItemInGroupDescriptionBuilder<T extends RecyclerViewType, G extends GroupAccessibilityProvider<T>> implements LazyContentDescriptionProvider {
    private GroupAccessibilityProvider<T> provider;
    private String prefix;
    private String suffix;
    private T viewType;

    public ItemInGroupDescriptionBuilder(G provider, T viewType) {
        this.provider = provider;
        this.viewType = viewType;
    }

    public String build(Context context) {
        // The position is passed exactly as the provider returns it, with no plus one, so the
        // provider must report the number to speak.
        return new ContentDescriptionBuilder(context)
                .appendWithSeparator(prefix)
                .appendPosition(provider.positionInGroup(viewType), provider.size(viewType))
                .appendWithSeparator(suffix)
                .toString();
    }

    @Override
    public String getDescription(Context context) {
        return build(context);
    }

    public ItemInGroupDescriptionBuilder<T, G> setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public ItemInGroupDescriptionBuilder<T, G> setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }
}
