package exceptions;

/**
 * Checked exception that carries a message string only, with no cause.
 */
public class SdkException extends Exception {
    /** Serial version id. */
    private static final long serialVersionUID = -8500822088036526862L;

    public SdkException(String message) {
        super(message);
    }
}
