package com.evtetec.tdstoo.ui.wedgits.bottomdrawer;

/**
 * Callback when bottom drawer state changed
 */
public interface BottomDrawerStateListener {

  /**
   * Callback when bottom drawer collapse
   */
  default void onCollapse() {
  }

  /**
   * Callback when bottom drawer dismiss
   */
  default void onDismiss() {
  }

  /**
   * Callback when bottom drawer expand
   */
  default void onExpand() {
  }
}
