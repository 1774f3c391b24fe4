package io.wondrous.sns.theme.internal

import android.app.Activity
import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import io.wondrous.sns.theme.SnsContextThemeWrapper
import io.wondrous.sns.theme.SnsLayoutInflaterFactory
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.resolveAttribute

internal class SnsAttributeTheme @JvmOverloads constructor(
        @AttrRes private val themeAttrId: Int,
        @StyleRes private val themeDefaultResId: Int = 0,
        private val force: Boolean = true
) : SnsTheme {
    /**
     * Apply the theme specified by [themeAttrId] or [themeDefaultResId] on an activity. No effect
     * otherwise.
     */
    override fun apply(activity: Activity, overlayStyleRes: Int) {
        // A result of 0 is treated as no theme, and the activity theme is left untouched.
        activity.resolveAttribute(themeAttrId, themeDefaultResId)
                .takeIf { it != 0 }
                ?.run {
                    // When force is true, values in this style replace those already set in the
                    // activity theme.
                    activity.theme.applyStyle(this, force)
            }
    }

    /**
     * Wrap a context with a context wrapper that will resolve this theme.
     *
     * @see SnsContextThemeWrapper
     */
    override fun wrap(context: Context, inflaterFactory: SnsLayoutInflaterFactory?): Context {
        val themeId = context.resolveAttribute(themeAttrId, themeDefaultResId)
        // Nothing resolved: the context is returned as is, and inflaterFactory is not installed.
        if (themeId == 0) {
            return context
        }
        return SnsContextThemeWrapper(context, themeId, force, inflaterFactory)
    }
}
