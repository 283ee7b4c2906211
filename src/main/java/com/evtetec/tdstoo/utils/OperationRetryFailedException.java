/*
 * Unchecked exception that holds only a message, so no throws clause is needed.
 */
package com.evtetec.tdstoo.utils;

public class OperationRetryFailedException extends RuntimeException {

    public OperationRetryFailedException(String message) { super(message); }
}
