// Stand-in for the UMP consent SDK's FormError (user-messaging-platform is not served).
package Z3;

public final class FormError {
    public final String message;

    public FormError(String message) {
        this.message = message;
    }
}
