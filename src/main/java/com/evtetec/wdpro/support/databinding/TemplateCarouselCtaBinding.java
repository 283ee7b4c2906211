/*
 * Binds the template_carousel_cta layout, a NestedScrollableHost root around one RecyclerView, to
 * typed fields. inflate builds the view tree and hands it to bind, or bind can be called alone on
 * a root already inflated from this layout. bind looks up the RecyclerView and throws if it is
 * absent, so a returned binding never holds a null list.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.widget.NestedScrollableHost;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateCarouselCtaBinding implements ViewBinding {
  private final NestedScrollableHost rootView;

  public final RecyclerView rvTmpItemListCta;

  /**
   * Same object as rootView: it comes from casting the root, not from an id lookup, so bind never
   * checks it.
   */
  public final NestedScrollableHost tmpMulticardWrapper;

  private TemplateCarouselCtaBinding(NestedScrollableHost rootView,
      RecyclerView rvTmpItemListCta, NestedScrollableHost tmpMulticardWrapper) {
    this.rootView = rootView;
    this.rvTmpItemListCta = rvTmpItemListCta;
    this.tmpMulticardWrapper = tmpMulticardWrapper;
  }

  @Override
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  public static TemplateCarouselCtaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateCarouselCtaBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply the root's layout params while attachToParent false keeps the
    // view detached; parent must be non-null when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.template_carousel_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateCarouselCtaBinding bind(View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.rv_tmp_item_list_cta;
      RecyclerView rvTmpItemListCta = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTmpItemListCta == null) {
        break missingId;
      }

      NestedScrollableHost tmpMulticardWrapper = (NestedScrollableHost) rootView;

      return new TemplateCarouselCtaBinding((NestedScrollableHost) rootView, rvTmpItemListCta,
          tmpMulticardWrapper);
    }
    // After the break, id still holds R.id.rv_tmp_item_list_cta, so getResourceName yields a name
    // such as package:id/rv_tmp_item_list_cta for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
