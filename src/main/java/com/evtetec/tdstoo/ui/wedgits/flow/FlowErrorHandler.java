package com.evtetec.tdstoo.ui.wedgits.flow;

import com.evtetec.tdstoo.ui.wedgits.GlobalErrorLayout;

/**
 * Callback for flow loading and error events
 */
public interface FlowErrorHandler {

    /**
     * Sets the loading state of the flow
     *
     * @param visible Whether the loading indicator is visible
     */
    void setLoading(boolean visible);

    /**
     * Sets the error data of the flow
     *
     * @param errorData Error data
     */
    void setErrorListener(GlobalErrorLayout.ErrorData errorData);
}
