/*
 * Implements CategoryView by only holding the given values, so colors come from the interface
 * defaults and it never reports an image background.
 */
package com.evtetec.tdstoo.ui.models.browsescreen.categories

import android.content.Context

import com.evtetec.tdstoo.network.models.ShopTabConfig

class CategoryItem(override val shopTabConfig: ShopTabConfig?,
                   override val context: Context,
                   override val id: String,
                   override val title: String,
                   override val imageUrl: String?,
                   override val isCLP: Boolean) : CategoryView
