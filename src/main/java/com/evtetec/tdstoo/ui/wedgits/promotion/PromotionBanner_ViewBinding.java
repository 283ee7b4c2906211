/*
 * Binds the promotion banner's title, subtitle and offer link text views from the source view.
 * unbind nulls all three fields and then the target.
 */
package com.evtetec.tdstoo.ui.wedgits.promotion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evtetec.tdstoo.R;

import butterknife.internal.Utils;

@SuppressWarnings("unchecked")
public class PromotionBanner_ViewBinding<T extends PromotionBanner> implements Unbinder {
  protected T target;

  public PromotionBanner_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or is not a TextView, so a banner layout
    // must contain all three ids.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.promo_title, "field 'titleView'", TextView.class);
    target.subTitleView = Utils.findRequiredViewAsType(source, R.id.promo_sub_title, "field 'subTitleView'", TextView.class);
    target.linkOfferView = Utils.findRequiredViewAsType(source, R.id.promo_link_offer, "field 'linkOfferView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      // The target is only null once unbind has already run, so a repeated call is reported as an
      // error.
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.titleView = null;
    target.subTitleView = null;
    target.linkOfferView = null;

    this.target = null;
  }
}
