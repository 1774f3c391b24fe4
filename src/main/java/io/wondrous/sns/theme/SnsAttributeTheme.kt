/*
 * Applies or wraps with the style that a theme attribute points to. When the attribute resolves to
 * 0, it delegates to an optional fallback theme.
 */
package io.wondrous.sns.theme

import android.app.Activity
import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class SnsAttributeTheme(
    @AttrRes private val attrResId: Int,
    private val fallbackTheme: SnsTheme? = null,
    private val force: Boolean = true
) : SnsTheme {

    /**
     * overlayStyleRes is used only by the fallback, so a resolved style is applied on its own.
     */
    override fun apply(activity: Activity, overlayStyleRes: Int) {
        val theme = activity.resolveAttribute(attrResId)
        if (theme != 0) {
            activity.theme.applyStyle(theme, force)
            return
        }

        fallbackTheme?.apply(activity, overlayStyleRes)
    }

    override fun wrap(context: Context, inflaterFactory: SnsLayoutInflaterFactory?): Context {
        val theme = context.resolveAttribute(attrResId)
        return if (theme != 0) {
            SnsContextThemeWrapper(context, theme, force, inflaterFactory)
        } else {
            // With no resolved style and no fallback, the context is returned unwrapped.
            fallbackTheme?.wrap(context, inflaterFactory) ?: context
        }
    }
}
