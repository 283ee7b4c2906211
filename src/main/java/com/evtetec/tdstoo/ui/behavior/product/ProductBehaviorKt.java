package com.evtetec.tdstoo.ui.behavior.product;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ProductBehaviorKt {
  /**
   * Represents the possible options for a product variant.
   */
  private static final List options = CollectionsKt.listOf(new String[]{"Size", "Style", "Color"});

  /**
   * Every call returns the same list instance, in the order Size, Style, Color.
   */
  public static final List getOptions() {
    return options;
  }
}
