/*
 * Sets up an OptionalOnBackPressedCallback with a lambda that forwards the back press to the
 * owner's dispatcher.
 */
package io.wondrous.sns.util

import androidx.activity.OnBackPressedDispatcherOwner

abstract class DispatchingOptionalOnBackPressedCallback(
    dispatcherOwner: OnBackPressedDispatcherOwner,
    enabled: Boolean = true
) : OptionalOnBackPressedCallback(enabled, {
    dispatcherOwner.onBackPressedDispatcher.onBackPressed()
})
