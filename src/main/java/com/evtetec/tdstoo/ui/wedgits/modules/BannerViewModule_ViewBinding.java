/*
 * Extends the base module binding. The super constructor binds the shared container and header
 * views first, then this adds the banner's pager and circle indicator, both required, so a layout
 * missing either one throws.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.view.View;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.wedgits.ClickableWrappedViewPager;

import me.relex.circleindicator.CircleIndicator;

import butterknife.internal.Utils;

public class BannerViewModule_ViewBinding<T extends BannerViewModule> extends GlobalViewModule_ViewBinding<T> {
  public BannerViewModule_ViewBinding(T target, View source) {
    super(target, source);

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'viewPager'", ClickableWrappedViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
  }
}
