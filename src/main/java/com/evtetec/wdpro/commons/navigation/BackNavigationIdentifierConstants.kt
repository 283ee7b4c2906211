/*
 * Holds string keys that identify where a back navigation started, with one constant per feature
 * such as dining, tickets or maps. As const vals, they are inlined into each caller at compile
 * time.
 */
package com.evtetec.wdpro.commons.navigation

object BackNavigationIdentifierConstants {

    const val ADD_TO_MYPLANS = "addtomyplans"
    const val APP_MONITIZATION = "appmonitization"
    const val AR_ENTITY = "arentity"
    const val BOOK_RESERVATION = "bookreservation"
    const val BUY_MEMORY_MAKER = "buymemorymaker"
    const val BUY_TICKETS = "buytickets"
    const val CALL_TO_BOOK = "calltobook"
    const val EXTENDED_HOURS = "extendedhours"
    const val FASTPASS = "fastpass"
    const val FIND_ON_MAP = "findonmap"
    const val GET_DIRECTIONS = "getdirections"
    const val JOIN_WALKUP = "joinwalkup"
    const val LINK_YOUR_PHOTOS = "linkyourphotos"
    const val NEXT_BUS = "nextbus"
    const val ORDER_FOOD = "orderfood"
    /**
     * Unlike the other values, this one has an upper-case letter, so exact matches must use
     * "playApp" as written.
     */
    const val PLAY_APP = "playApp"
    const val RESERVE_DINING = "reservedining"
    const val SHOP_DISNEY = "shopdisney"
    const val VIEW_HUB = "viewhub"
    const val VIEW_MENU = "viewmenu"
    const val VIEW_PHOTOS = "viewphotos"
}
