/*
 * Checked exception carrying only a message, passed to Exception's constructor.
 */
package com.evtetec.tdstoo.utils.roottools;

public class RootDeniedException extends Exception {
    private static final long serialVersionUID = -8713947214162841310L;

    public RootDeniedException(String message) {
        super(message);
    }
}
