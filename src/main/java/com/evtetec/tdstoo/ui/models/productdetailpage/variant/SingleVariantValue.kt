/*
 * One selectable variant value and whether it can be ordered.
 */
package com.evtetec.tdstoo.ui.models.productdetailpage.variant

import com.evtetec.tdstoo.ui.models.productlistpage.refinements.RefinementInformation

data class SingleVariantValue(val value: RefinementInformation.Value, val isOrderable: Boolean)
