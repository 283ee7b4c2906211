/*
 * Passes pull_down_to_bottom_navigate and do_nothing, in that order, to the custom animation base
 * of a navigation entry.
 */
package com.evtetec.wdpro.support.anim;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.support.R;

public class SlidingDownAnimation extends NavigationEntry.CustomAnimations {

    public SlidingDownAnimation() {
        super(R.anim.pull_down_to_bottom_navigate, R.anim.do_nothing);
    }

}
