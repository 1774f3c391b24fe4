/*
 * Single-method hook that receives a non-null click action and returns a boolean outcome.
 */
package io.wondrous.sns.interceptor;

import androidx.annotation.NonNull;

import clickactions.ClickAction;

public interface ClickActionInterceptor {
    boolean onAction(@NonNull ClickAction clickAction);
}
