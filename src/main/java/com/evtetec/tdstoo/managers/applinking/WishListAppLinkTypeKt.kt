/*
 * Holds a pattern matching links ending in wish-list or wish-list/.
 */
package com.evtetec.tdstoo.managers.applinking

private const val APP_LINK_WISH_LIST_REGEX = "wish-list$|wish-list/$"
