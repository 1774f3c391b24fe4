/*
 * A distinct SnsException subtype, carrying an optional message or cause, that callers can catch
 * by type.
 */
package io.wondrous.sns.data.exception;

public class ApiNotFoundException extends SnsException {

    public ApiNotFoundException() {
    }

    public ApiNotFoundException(String message) {
        super(message);
    }

    public ApiNotFoundException(Throwable cause) {
        super(cause);
    }
}
