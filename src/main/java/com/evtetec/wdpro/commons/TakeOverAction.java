package com.evtetec.wdpro.commons;

import android.app.Activity;

/**
 * A take-over screen registered with the TakeOverManager under an id: told when an activity it
 * applies to is shown or hidden.
 */
public interface TakeOverAction {
    String getId();

    void onShow(Activity activity);

    void onHide(Activity activity);
}
