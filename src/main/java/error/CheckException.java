/*
 * Unchecked exception that carries only a message, with no cause.
 */
package error;

public class CheckException extends RuntimeException {
    public CheckException(String s) {
        super(s);
    }
}  // end class
