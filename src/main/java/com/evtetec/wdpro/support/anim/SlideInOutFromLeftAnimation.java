/*
 * Passes slide_in_from_left and slide_out_to_right, in that order, to the custom animation base of
 * a navigation entry.
 */
package com.evtetec.wdpro.support.anim;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.support.R;

public class SlideInOutFromLeftAnimation extends NavigationEntry.CustomAnimations {

    public SlideInOutFromLeftAnimation() {
        super(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }
}
