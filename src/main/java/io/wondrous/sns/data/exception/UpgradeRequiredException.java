/*
 * An SnsException subtype, built either bare or around a wrapped cause.
 */
package io.wondrous.sns.data.exception;

public class UpgradeRequiredException extends SnsException {

    public UpgradeRequiredException() {
    }

    public UpgradeRequiredException(Throwable cause) {
        super(cause);
    }
}
