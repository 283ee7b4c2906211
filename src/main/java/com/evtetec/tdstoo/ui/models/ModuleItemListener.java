/*
 * Callbacks for clicks on module buttons, items and links, each passing the homepage model, plus a
 * hook for analytics tracking.
 */
package com.evtetec.tdstoo.ui.models;

import android.os.Bundle;

import analytics.LandingContent;

public interface ModuleItemListener {

    void onButtonClick(HomepageViewModel homepageVM, Bundle bundle);

    void onItemClick(HomepageViewModel model, ModuleItemViewModel item);

    void onLinkClick(HomepageViewModel homepageVM, Bundle bundle, ModuleItemViewModel item);

    void onAnalyticsTrack(LandingContent landingContent);
}
