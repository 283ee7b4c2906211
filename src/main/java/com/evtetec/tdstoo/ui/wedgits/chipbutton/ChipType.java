/*
 * Enumerates six chip kinds, from filter and choice through variant.
 */
package com.evtetec.tdstoo.ui.wedgits.chipbutton;

public enum ChipType {
    FILTER,
    CHOICE,
    SELECTION,
    REMOVE_FILTER_APPLIED,
    REMOVE_SEARCHER,
    VARIANT
}
