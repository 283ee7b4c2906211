package com.evtetec.tdstoo.ui.adapters;

import promotion.Promotion2;

/**
 * Notified with the Promotion2 of the item that was selected.
 */
public interface ItemSelectListener {
    void onItemSelected(Promotion2 promo);
}
