package com.evtetec.wdpro.support.activities.confirm_panel;

/**
 * Told what happens on a screen's confirm panel.
 */
public interface ConfirmPanelListener {

    void onPanelOpened();

    void onPanelClosed();

    /**
     * The user chose to stay on the screen.
     */
    void onNoReturn();

    /**
     * The user confirmed leaving the screen.
     */
    void onYesCancel();
}
