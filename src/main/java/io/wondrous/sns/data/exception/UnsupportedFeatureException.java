/*
 * An SnsException subtype with only the implicit no-argument constructor, so it takes no message
 * or cause.
 */
package io.wondrous.sns.data.exception;

public class UnsupportedFeatureException extends SnsException {
}
