/*
 * Literal token that UrlUtils replaces, first occurrence only, with the video id.
 */
package com.evtetec.tdstoo.utils

const val KALTURA_VIDEO_ID_PLACEHOLDER = "[videoIdPlaceholder]"
