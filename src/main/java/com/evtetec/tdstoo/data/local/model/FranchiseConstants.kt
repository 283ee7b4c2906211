/*
 * Declares string constants for five franchises, each with an id, a display label and a short
 * lowercase key.
 */
package com.evtetec.tdstoo.data.local.model

/**
 * Ids put a "franchise-" prefix before a hyphenated name.
 */
const val FRANCHISE_ID_DISNEY = "franchise-disney"
const val FRANCHISE_ID_STAR_WARS = "franchise-star-wars"
const val FRANCHISE_ID_MARVEL = "franchise-marvel"
const val FRANCHISE_ID_PIXAR = "franchise-pixar"
const val FRANCHISE_ID_NATIONAL_GEOGRAPHIC = "franchise-national-geographic"

const val FRANCHISE_LABEL_DISNEY = "Disney"
const val FRANCHISE_LABEL_STAR_WARS = "Star Wars"
const val FRANCHISE_LABEL_MARVEL = "Marvel"
const val FRANCHISE_LABEL_PIXAR = "PIXAR"
const val FRANCHISE_LABEL_NATIONAL_GEOGRAPHIC = "National Geographic"

/**
 * Short keys drop the prefix and any separators, as in natgeo.
 */
const val FRANCHISE_DISNEY = "disney"
const val FRANCHISE_STAR_WARS = "starwars"
const val FRANCHISE_MARVEL = "marvel"
const val FRANCHISE_PIXAR = "pixar"
const val FRANCHISE_NATIONAL_GEOGRAPHIC = "natgeo"
