package com.evtetec.tdstoo.ui.wedgits.flow;

/**
 * Callbacks invoked in fragments from a flow
 */
public interface FlowStepCallback {

    /**
     * @return True if the step can proceed
     */
    boolean canProceed();

    /**
     * Called when the step should proceed
     */
    void proceed();
}
