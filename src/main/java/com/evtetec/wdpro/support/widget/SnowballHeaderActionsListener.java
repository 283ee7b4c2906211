/*
 * Declares callbacks for another component to show or hide a header, its divider and title, set
 * its title and opacity, and toggle the header with swiping.
 */
package com.evtetec.wdpro.support.widget;

public interface SnowballHeaderActionsListener {

  void hideHeader();

  void hideHeaderNoAnimation();

  void hideHeaderDivider();

  void hideHeaderTitle();

  void showHeader();
  
  void showHeaderDivider();

  void showHeaderTitle();

  void setScreenTitle(CharSequence titleText);

  void setHeaderOpacity(float percent);

  void enableHeaderAndSwipe();
  
  void disableHeaderAndSwipe(float percent);

}
