package com.evtetec.wdpro.payments.util;

public class Validator {

    /**
     * Ensures the provided value is not null and throws a NullPointerException with a custom message if it is null.
     * 
     * @param value The value to check.
     * @param message The exception message to use if the value is null (with optional formatting args).
     * @param args Arguments that can be used in the exception message [formatted with {@link String#format}].
     * @return The value if it is not null
     * @throws NullPointerException if the value is null.
     */
    public static <T> T enforceNotNull(T value, String message, Object... args) {
        // The message is formatted only on the null path. A format string that doesn't fit its
        // args then throws an IllegalFormatException instead of the NullPointerException.
        if (value == null) {
            throw new NullPointerException(String.format(message, args));
        }
        return value;
    }

}
