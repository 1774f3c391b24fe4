/*
 * An SnsException subtype that callers can catch by type, built bare, with a message or around a
 * cause.
 */
package io.wondrous.sns.data.exception;

public class TemporarilyUnavailableException extends SnsException {
    public TemporarilyUnavailableException() {
    }

    public TemporarilyUnavailableException(String message) {
        super(message);
    }

    public TemporarilyUnavailableException(Throwable cause) {
        super(cause);
    }
}
