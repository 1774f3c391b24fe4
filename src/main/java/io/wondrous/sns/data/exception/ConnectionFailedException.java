/*
 * A checked IOException subtype with no message of its own, optionally wrapping the underlying
 * cause.
 */
package io.wondrous.sns.data.exception;

import java.io.IOException;

public class ConnectionFailedException extends IOException {
    public ConnectionFailedException() {
    }

    public ConnectionFailedException(Throwable cause) {
        super(cause);
    }
}
