package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.util.AttributeSet;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The sliding panel of swipe-to-dismiss screens. With return to anchor enabled, a panel let go
 * between the anchor and the top goes back to the anchor instead of expanding.
 */
public class DisneySlidingUpPanelLayout extends SlidingUpPanelLayout {

    private boolean returnToAnchorEnabled;

    public DisneySlidingUpPanelLayout(Context context) {
        super(context);
    }

    public DisneySlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisneySlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setReturnToAnchorEnabled(boolean returnToAnchorEnabled) {
        this.returnToAnchorEnabled = returnToAnchorEnabled;
    }

    public boolean isReturnToAnchorEnabled() {
        return returnToAnchorEnabled;
    }
}
