package com.evtetec.wdpro.support.activities.confirm_panel;

/**
 * A screen that can show a confirm panel ("are you sure you want to leave?") when it is dismissed.
 */
public interface ConfirmPanelConfiguration {

    void changeConfirmPanelTexts(int panelTitleId, int yesCancelButtonTextId, int noButtonTextId);

    void attachActionListener(ConfirmPanelListener listener);

    void enableConfirmPanel();

    void disableConfirmPanel();

    void preventBackPress(boolean preventBackPress);
}
