/*
 * Contract for one variant value: its name, value and description, plus its selectable and
 * orderable flags.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.variants;

public interface IVariantValue {
  String getName();
  String getValue();
  String getVariantDescription();

  boolean isSelectable();

  boolean isOrderable();

}
