package errors;

/**
 * Thrown when the device token cannot be built; OpenAIServer.init then stores "failed".
 */
public final class TokenException extends Exception {
    /**
     * Keeps only a message; no cause is attached.
     */
    public TokenException(String message) {
        super(message);
    }
}
