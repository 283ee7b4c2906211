package com.evtetec.tdstoo.ui.adapters;

import promotion.BannerPromotion;

/**
 * Notified with the BannerPromotion of the item that was selected.
 */
public interface ItemSelectListener {
    void onItemSelected(BannerPromotion promo);
}
