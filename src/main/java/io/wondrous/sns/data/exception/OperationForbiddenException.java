/*
 * An SnsException subtype, built either bare or around a wrapped cause.
 */
package io.wondrous.sns.data.exception;

public class OperationForbiddenException extends SnsException {

    public OperationForbiddenException() {
    }

    public OperationForbiddenException(Throwable cause) {
        super(cause);
    }
}
