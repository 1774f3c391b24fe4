/*
 * Builds a theme from a main style plus an ordered list of overlay styles applied after it.
 */
package io.wondrous.sns.theme

import android.app.Activity
import android.content.Context
import androidx.annotation.StyleRes

class SnsOverlayTheme @JvmOverloads constructor(
    @StyleRes private val mainThemeRes: Int,
    private val overlays: List<Int>,
    private val force: Boolean = true
) : SnsTheme {

    override fun apply(activity: Activity, @StyleRes overlayStyleRes: Int) {
        activity.theme.applyStyle(mainThemeRes, force)
        // The caller's overlay sits between the main style and the listed overlays, so with force
        // the listed overlays win.
        activity.theme.applyStyle(overlayStyleRes, force)
        overlays.forEach { activity.theme.applyStyle(it, force) }
    }

    /**
     * wrap ignores overlayStyleRes and nests one wrapper per style, with the main style innermost.
     * With no overlays, a single wrapper is returned.
     */
    override fun wrap(context: Context, inflaterFactory: SnsLayoutInflaterFactory?): Context {
        var ctx: Context = SnsContextThemeWrapper(context, mainThemeRes, force, inflaterFactory)
        overlays.forEach { themeRes ->
            ctx = SnsContextThemeWrapper(ctx, themeRes, force, inflaterFactory)
        }
        return ctx
    }
}
