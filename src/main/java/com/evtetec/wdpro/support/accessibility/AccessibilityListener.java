/*
 * Callbacks a screen implements to announce its name and set its title's content description.
 */
package com.evtetec.wdpro.support.accessibility;

public interface AccessibilityListener {
    void announceScreenName(String screenName);

    void setScreenTitleContentDescription(String contentDescription);

    void setScreenTitleContentDescriptionWithoutHeading(String contentDescription);
}
