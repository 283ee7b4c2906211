package com.evtetec.tdstoo.ui.wedgits.bottomdrawer;

/**
 * Interface definition for a callback to be invoked when
 * the bottom drawer is shown/dismiss
 */
public interface BottomDrawerListener {
  /**
   * Called when dismiss the bottom drawer
   */
  void dismiss();

  /**
   * Receives the bottom drawer
   *
   * @param drawer the bottom drawer
   */
  void setDrawer(BaseBottomDrawer drawer);

  /**
   * Called when show the bottom drawer
   */
  default void onShow() {

  }

  /**
   * Indicate whether the bottom drawer could be dismissed
   */
  default boolean isDismissable() {
    // Defaults to false, so a listener that does not override this reports the drawer as not
    // dismissable.
    return false;
  }
}
