/*
 * Serializable cache of Category objects held in one HashMap keyed by string.
 */
package com.evtetec.tdstoo.data.local.model

import com.evtetec.tdstoo.network.models.Category
import java.io.Serializable
import java.util.HashMap

class FlatCategoryCache(
    val cachedCategoryList: HashMap<String, Category>
) : Serializable { }
