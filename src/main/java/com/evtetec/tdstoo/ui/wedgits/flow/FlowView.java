package com.evtetec.tdstoo.ui.wedgits.flow;

/**
 * Interface definition for a callback to be invoked when
 * interacting with a flow
 */
public interface FlowView {

    /**
     * Shows the specified message
     *
     * @param message The message to show
     */
    void showMessage(String message);

    /**
     * Enables or disables the activity's back button
     *
     * @param enable Whether the back button should be enabled or not
     */
    void setBackButtonEnable(boolean enable);

    /**
     * Show/hide the guest entry point view
     *
     * @param enable whether to show the guest view
     */
    void setGuestEntryPointView(boolean enable);
}
