/*
 * Shared throwable that renderers pass to failure callbacks when no blur happens.
 */
package io.wondrous.sns.views.blur

internal object AbortBlurException : Throwable("No need to blur this image")
