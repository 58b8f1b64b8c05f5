/*
 * An AppException that carries a message together with the throwable that caused it.
 */
package app.errors;

public final class WrappedException extends AppException {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
