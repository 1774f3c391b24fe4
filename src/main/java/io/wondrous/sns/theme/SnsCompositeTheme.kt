/*
 * Combines themes in order. apply runs each theme on the activity, so later ones can override
 * earlier ones. wrap nests each theme around the previous result, leaving the last theme
 * outermost.
 */
package io.wondrous.sns.theme

import android.app.Activity
import android.content.Context
import androidx.annotation.StyleRes

class SnsCompositeTheme(private vararg val themes: SnsTheme) : SnsTheme {
    override fun apply(activity: Activity, @StyleRes overlayStyleRes: Int) {
        themes.forEach { theme -> theme.apply(activity, overlayStyleRes) }
    }

    override fun wrap(context: Context, inflaterFactory: SnsLayoutInflaterFactory?): Context {
        var ctx = context
        themes.forEach { theme ->
            ctx = theme.wrap(ctx, inflaterFactory)
        }
        // With no themes, the original context is returned.
        return ctx
    }
}
