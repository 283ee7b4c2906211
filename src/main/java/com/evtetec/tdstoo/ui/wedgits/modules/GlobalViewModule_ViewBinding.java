/*
 * Binds the base module views leniently. mainContainer uses a plain findViewById and
 * textModuleView an optional lookup, so either stays null when a subclass layout lacks it, which
 * is why GlobalViewModule checks both for null.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.view.View;

import butterknife.Unbinder;

import com.evtetec.tdstoo.R;

import butterknife.internal.Utils;

public class GlobalViewModule_ViewBinding<T extends GlobalViewModule> implements Unbinder {
  protected T target;

  public GlobalViewModule_ViewBinding(T target, View source) {
    this.target = target;

    target.mainContainer = source.findViewById(R.id.mainContainer);
    target.textModuleView = Utils.findOptionalViewAsType(source, R.id.textModuleView, "field 'textModuleView'", TextModuleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mainContainer = null;
    target.textModuleView = null;

    this.target = null;
  }
}
