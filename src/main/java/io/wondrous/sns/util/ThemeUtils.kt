package io.wondrous.sns.util

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper

/**
 * The live module's theme: the overlay set once when the module starts (SnsLive's builder), applied
 * to the module's activities and wrapped around the contexts its fragments inflate with.
 */
object ThemeUtils {

    @StyleRes
    private var theme: Int = 0

    @JvmStatic
    fun setTheme(@StyleRes themeResId: Int) {
        theme = themeResId
    }

    /** Applies the module's overlay over the activity's own theme (before its views are inflated). */
    @JvmStatic
    fun applyTheme(activity: Activity) {
        if (theme != 0) activity.theme.applyStyle(theme, true)
    }

    /** The context themed with the module's overlay; unchanged while none is set. */
    @JvmStatic
    fun getThemedContext(context: Context): Context = if (theme == 0) context else createThemedContext(context, theme)

    @JvmStatic
    fun themedContext(context: Context): Context = getThemedContext(context)

    @JvmStatic
    fun wrapContext(context: Context): Context = getThemedContext(context)

    @JvmStatic
    fun createThemedContext(context: Context, @StyleRes themeResId: Int): Context = ContextThemeWrapper(context, themeResId)

    /** The value the context's theme holds for the attribute (resourceId is 0 when the theme has none). */
    @JvmStatic
    fun resolveAttribute(context: Context, @AttrRes attr: Int): TypedValue =
        TypedValue().also { context.theme.resolveAttribute(attr, it, true) }

    @JvmStatic
    fun resolveAttributes(context: Context, @AttrRes attr: Int): TypedValue = resolveAttribute(context, attr)

    /** The style that the theme's attribute names, or [defStyleRes] where the theme names none. */
    @JvmStatic
    @StyleRes
    fun resolveThemeStyle(context: Context, @AttrRes attr: Int, @StyleRes defStyleRes: Int): Int =
        resolveAttribute(context, attr).resourceId.takeIf { it != 0 } ?: defStyleRes

    @JvmStatic
    @StyleRes
    fun resolveStyle(context: Context, @AttrRes attr: Int, @StyleRes defStyleRes: Int): Int =
        resolveThemeStyle(context, attr, defStyleRes)

    /** Fills in the module's attributes that the context's theme lacks (it keeps those it sets itself). */
    @JvmStatic
    fun validateTheme(context: Context) {
        if (theme != 0) context.theme.applyStyle(theme, false)
    }
}
