/*
 * Holds the string keys and values passed to analytics tracking, grouped loosely into video
 * playback, content and link context, bottom-bar tabs, onboarding modules and button labels. Every
 * member is a compile-time constant, so each use is inlined where it is referenced.
 */
package com.evtetec.wdpro.support.util

object AnalyticsConstants {
    const val VIDEO_DISCOVERY_SOURCE = "discovery.source"
    const val VIDEO_SCREEN_VARIANT = "screen.variant"

    const val VIDEO_PROGRESS_ACTION = "VideoProgress"

    /**
     * The two video button actions end in 1 and 2 rather than primary and secondary, so their
     * names and values differ.
     */
    const val VIDEO_PRIMARY_BUTTON_ACTION = "VideoContentButton1"

    const val VIDEO_SECONDARY_BUTTON_ACTION = "VideoContentButton2"
    const val VIDEO_DISMISS_ACTION = "VideoExit"
    const val VIDEO_DISMISS_WITH_SWIPE_ACTION = "VideoExit_Swipe"
    const val VIDEO_VOLUME_MUTE = "Volume_Off"
    const val VIDEO_VOLUME_UNMUTE = "Volume_On"
    const val VIDEO_VOLUME_CHANGE = "Volume_Change"
    const val VIDEO_MAX_PROGRESS_EVENT_VALUE = "event183"
    /**
     * VIDEO_MAX_PROGRESS_EVENT and VIDEO_PROGRESS_EVENTS hold the same string, so both name one
     * key; changing one without the other splits them.
     */
    const val VIDEO_MAX_PROGRESS_EVENT = "&&events"
    const val VIDEO_CLOSED_CAPTION_ACTION = "ClosedCaptioning"
    const val VIDEO_FULL_SCREEN_CONTENT = "content/InAppVideo"
    const val VIDEO_ERROR = "ErrorVideo"
    const val VIDEO_NETWORK_ERROR = "ErrorNetwork"
    const val VIDEO_BACKWARD = "VideoBackward"
    const val VIDEO_FORWARD = "VideoForward"
    const val VIDEO_CURRENT_CHAPTER = "CurrentChapter"
    const val VIDEO_START = "VideoStart"
    const val VIDEO_PAUSE = "VideoPause"
    const val VIDEO_END = "VideoEnd"
    const val VIDEO_PROGRESS_EVENT_25 = "event181"
    const val VIDEO_PROGRESS_EVENT_50 = "event182"
    const val VIDEO_PROGRESS_EVENT_PERCENT = "event237"
    const val VIDEO_PROGRESS_EVENT_TOTAL_TIME = "event43"
    const val VIDEO_PROGRESS_EVENTS = "&&events"
    const val VIDEO_CATEGORY = "InAppVideo"
    const val VIDEO_ACTION_CONTENT_KEY = "actionContentKey"


    const val CONTENTID = "contentid"
    const val ASSETID = "assetid"
    const val ADDITIONAL_CTA = "AdditionalCTA"
    const val MORE_INFORMATION = "MoreInformation"
    const val VIEW_TYPE = "view.type"
    /**
     * Bottom-bar tab action values; renaming one changes the value recorded for that tab.
     */
    const val SEARCH_TAB_TRACK_ACTION = "Search"
    const val MAP_TAB_TRACK_ACTION = "Finder"
    const val MORE_TAB_TRACK_ACTION = "NavMenu"
    const val HOME_TAB_TRACK_ACTION = "Dashboard"
    const val ADD_PLANS_TAB_TRACK_ACTION = "Plus"
    const val PAGE_DETAIL_NAME = "page.detailname"
    const val LINK_TYPE = "link.type"
    const val S_LIST1 = "s.list1"
    const val ACTION = "action"
    /**
     * Used to join several values into one string.
     */
    const val COMMA_SEPARATOR = ","

    const val MODULE_SWIPE = "Onboarding.swipe"
    const val MODULE_CLICK = "ModuleClick"
    const val IMAGEORDER = "imageorder"
    const val LINK_CATEGORY = "link.category"
    const val BOTTOM_BAR_LINK_CATEGORY_VALUE = "GlobalNav"

    const val NONE = "none"

    const val PRIMARY_BUTTON = "PrimaryButton"
    const val SECONDARY_BUTTON = "SecondaryButton"
    const val BUTTON1 = "Button1"
    const val BUTTON2 = "Button2"
    const val DISMISS = "Dismiss"
    const val NEW_NAV = "NewNav"
    const val UNKNOWN = "unknown"
}
