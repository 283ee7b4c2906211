package com.evtetec.tdstoo.network;

/**
 * Interface that is needed for showing user information
 * regarding specific OCAPI errors.
 *
 */
public interface ErrorListener {

    /**
     * Method to show an error info regarding a specific OCAPI Error.
     * @param throwable <br>Throwable</br>
     */
    void onShowError(Throwable throwable);
}
