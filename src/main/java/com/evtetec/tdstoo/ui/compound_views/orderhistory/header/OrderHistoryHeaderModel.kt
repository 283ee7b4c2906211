package com.evtetec.tdstoo.ui.compound_views.orderhistory.header

/**
 * What OrderHistoryHeaderView shows.
 */
object OrderHistoryHeaderModel {

    /** The header's title, and whether the title shows. */
    data class Data(
        val title: String,
        val visibility: Boolean,
    )
}
