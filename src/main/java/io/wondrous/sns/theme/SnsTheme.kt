package io.wondrous.sns.theme

import android.app.Activity
import android.content.Context
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper

/**
 * Provides helpers to resolve the theme to use and apply on [Activity]'s.
 */
interface SnsTheme {

    /**
     * Apply this theme on an [activity].
     */
    fun apply(activity: Activity, @StyleRes overlayStyleRes: Int = 0)

    /**
     * Resolve the context of this theme.
     */
    fun wrap(context: Context): Context {
        return wrap(context, null)
    }

    /**
     * Resolve the context of this theme.
     */
    fun wrap(context: Context, inflaterFactory: SnsLayoutInflaterFactory?): Context

    /**
     * Resolve the context with an overlay.
     */
    fun overlay(context: Context, @StyleRes overlayStyleRes: Int): Context {
        // The overlay wraps the themed context, so its style is applied after this theme's.
        return wrap(context).withOverlay(overlayStyleRes)
    }
}

/**
 * Apply a theme overlay on the context.
 */
fun Context.withOverlay(@StyleRes overlayStyleRes: Int): Context {
    // Resource id 0 means no overlay, so the context comes back unchanged instead of gaining an
    // extra wrapper.
    return if (overlayStyleRes != 0) {
        ContextThemeWrapper(this, overlayStyleRes)
    } else this
}
