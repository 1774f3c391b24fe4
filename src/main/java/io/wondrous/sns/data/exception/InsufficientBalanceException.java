/*
 * An SnsException subtype that callers can catch by type, built bare, with a message or around a
 * cause.
 */
package io.wondrous.sns.data.exception;

public class InsufficientBalanceException extends SnsException {

    public InsufficientBalanceException() {
    }

    public InsufficientBalanceException(String message) {
        super(message);
    }

    public InsufficientBalanceException(Throwable cause) {
        super(cause);
    }
}
