// Stand-in for the parent exception of app/errors/WrappedException (a library's internal; the library is
// unknown). Only the constructor that file calls.
package app.errors;

public class AppException extends Exception {
    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
