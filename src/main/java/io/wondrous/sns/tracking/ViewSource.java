/*
 * A marker annotation with no elements, kept only in source.
 */
package io.wondrous.sns.tracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ViewSource {
}
