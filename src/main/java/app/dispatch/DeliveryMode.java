package app.dispatch;

/**
 * Applying toImmediate twice gives the same result as once.
 */
public enum DeliveryMode {

    IMMEDIATE,

    DELAYED;

    /** Maps {@code DELAYED} to {@code IMMEDIATE}; any other mode is returned unchanged. */
    public DeliveryMode toImmediate() {
        return this == DELAYED ? IMMEDIATE : this;
    }
}
