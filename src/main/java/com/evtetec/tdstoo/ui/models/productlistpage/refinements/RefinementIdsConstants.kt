/*
 * Attribute ids for refinements, kept as plain string constants.
 */
package com.evtetec.tdstoo.ui.models.productlistpage.refinements

const val CGID_ATTR = "cgid"
const val PRICE_ATTR = "price"
const val C_MOVIE_SHOW_ATTR = "c_movieShow"
const val C_CHARACTERS_ATTR = "c_characters"
const val C_FRANCHISE_ATTR = "c_franchise"
const val C_IS_MOBILE_EXCLUDED_ATTR = "c_isMobileExcluded"
const val C_EXCLUDE_PRODUCT_STS_ATTR = "c_excludeProductSTS"
const val C_INCLUDE_PRODUCT_STS_ATTR = "c_includeProductSTS"
const val C_HIGH_VELOCITY = "c_highVelocity"
const val C_IS_PERSONALIZABLE_ATTR = "c_isPersonalizable"
const val HTYPE_ATTR = "htype"
const val PMID_ATTR = "pmid"

/**
 * Collects six of the ids above into one list. The cgid, price, movie show, characters, franchise
 * and personalizable ids are not in it.
 */
val EXCLUDED_ATTRS = listOf(C_IS_MOBILE_EXCLUDED_ATTR, C_EXCLUDE_PRODUCT_STS_ATTR, C_INCLUDE_PRODUCT_STS_ATTR, C_HIGH_VELOCITY, HTYPE_ATTR, PMID_ATTR)
