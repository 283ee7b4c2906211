/*
 * Base class that reports the fixed view type given at construction.
 */
package com.evtetec.tdstoo.network.models

import app.adapter.ViewTypeProvider

abstract class FlatRecyclerViewType(private val viewType: Int) : ViewTypeProvider {

  override fun getViewType(): Int = viewType
}
