package io.wondrous.sns.theme.internal

import android.app.Activity
import android.content.Context
import io.wondrous.sns.theme.SnsContextThemeWrapper
import io.wondrous.sns.theme.SnsLayoutInflaterFactory
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.ThemeOverlayIds
import io.wondrous.sns.theme.resolveAttribute

/**
 * This theme will apply on a context the different theme overlays.
 *
 * **For the library use only!**
 *
 * @param delegate The actual theme to wrap.
 */
internal class SnsApplyThemeOverlay(private val delegate: SnsTheme) : SnsTheme {
    companion object {
        /**
         * Order matters: each resolved overlay wraps the previous one, so app overlays end up
         * applied after the library overlays.
         */
        private val themeOverlays = arrayOf(
            ThemeOverlayIds.libThemeOverlay1,
            ThemeOverlayIds.libThemeOverlay2,
            ThemeOverlayIds.libThemeOverlay3,
            ThemeOverlayIds.appThemeOverlay1,
            ThemeOverlayIds.appThemeOverlay2,
            ThemeOverlayIds.appThemeOverlay3
        )
    }

    override fun apply(activity: Activity, overlayStyleRes: Int) {
        // We shouldn't apply theme overlays for the library, as we will resolve them ourselves.
    }

    override fun wrap(context: Context, inflaterFactory: SnsLayoutInflaterFactory?): Context {
        var current = delegate.wrap(context, inflaterFactory)

        // toList ends the lazy sequence before the loop runs, so every id is resolved against the
        // delegate's context, never against an overlay added here. Attributes resolving to 0 are
        // skipped.
        for (id in themeOverlays.asSequence()
            .map { current.resolveAttribute(it) }
            .filter { it != 0 }
            .toList()) {
            current = SnsContextThemeWrapper(current, id, true, inflaterFactory)
        }

        return current
    }
}
