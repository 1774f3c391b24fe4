/*
 * An SnsException subtype, built bare or around a wrapped cause.
 */
package io.wondrous.sns.data.exception;

public class LimitExceededException extends SnsException {

    public LimitExceededException() {
    }

    public LimitExceededException(Throwable cause) {
        super(cause);
    }
}
