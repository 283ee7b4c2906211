/*
 * Passes the slide_in_from_right and do_nothing animation resources to
 * NavigationEntry.CustomAnimations as a preset.
 */
package com.evtetec.wdpro.support.anim

import com.evtetec.wdpro.aligator.NavigationEntry
import com.evtetec.wdpro.support.R

class SlidingFromRightAnimation : NavigationEntry.CustomAnimations(
    R.anim.slide_in_from_right,
    R.anim.do_nothing
)
