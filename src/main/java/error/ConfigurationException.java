/*
 * Unchecked exception carrying only a message, passed straight to RuntimeException.
 */
package error;

public class ConfigurationException extends RuntimeException {
    public ConfigurationException(final String error) {
        super(error);
    }
}
