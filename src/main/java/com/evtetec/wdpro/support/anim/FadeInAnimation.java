/*
 * Supplies the fade_in and fade_out animation resources as a reusable pair for a navigation entry.
 */
package com.evtetec.wdpro.support.anim;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.support.R;

public class FadeInAnimation extends NavigationEntry.CustomAnimations {

    public FadeInAnimation() {
        super(R.anim.fade_in, R.anim.fade_out);
    }
}
