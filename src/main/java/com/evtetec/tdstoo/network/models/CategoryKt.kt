/*
 * Category id constants for the default and root categories.
 */
package com.evtetec.tdstoo.network.models

const val CATEGORY_ID_DEFAULT = "-1"
const val CATEGORY_ID_ROOT = "root"
