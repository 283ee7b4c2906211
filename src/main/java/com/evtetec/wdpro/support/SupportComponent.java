/*
 * Declares one inject overload for each of four UI classes: a tab layout, a dialog fragment, an
 * image view and a text view. Each takes an existing instance and returns nothing, so any effect
 * lands on the passed object.
 */
package com.evtetec.wdpro.support;

import com.evtetec.wdpro.support.util.SystemWebViewDisabledDialogFragment;
import com.evtetec.wdpro.support.views.BottomBarImageView;
import com.evtetec.wdpro.support.views.GlueTextView;
import com.evtetec.wdpro.support.widget.tabs.DisneyHeaderTabLayout;

public interface SupportComponent {

    void inject(DisneyHeaderTabLayout disneyHeaderTabLayout);

    void inject(SystemWebViewDisabledDialogFragment systemWebViewDisabledDialogFragment);

    void inject(BottomBarImageView bottomBarImageView);

    void inject(GlueTextView glueTextView);
}
