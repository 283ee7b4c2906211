/*
 * Supplies a content description computed from a Context given by the caller.
 */
package com.evtetec.wdpro.support.accessibility;

import android.content.Context;

public interface LazyContentDescriptionProvider {

    String getDescription(Context context);

}
