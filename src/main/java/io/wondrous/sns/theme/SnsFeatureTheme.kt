/*
 * Picks a feature overlay style from a theme attribute, falling back first to the overlay defined
 * inside the library theme and then to a default style. apply writes the chosen styles into the
 * activity theme. wrap builds SnsContextThemeWrapper layers, reusing a context that is already
 * themed with the chosen style.
 */
package io.wondrous.sns.theme

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper

class SnsFeatureTheme @JvmOverloads constructor(
    @AttrRes private val featureOverlayThemeRes: Int,
    @StyleRes private val featureOverlayThemeDefaultStyle: Int,
    private val force: Boolean = true
) : SnsTheme {

    /**
     * Returns the attribute's resource id, or 0 for an inline value, or the default when the theme
     * lacks the attribute.
     */
    @StyleRes
    fun resolveStyle(context: Context, @AttrRes attr: Int, @StyleRes defaultValue: Int): Int {
        val res = TypedValue()
        return if (context.theme.resolveAttribute(attr, res, true)) {
            res.resourceId
        } else {
            defaultValue
        }
    }

    override fun apply(activity: Activity, @StyleRes overlayStyleRes: Int) {
        val feature = resolveStyle(activity, featureOverlayThemeRes, featureOverlayThemeDefaultStyle)
        // A result equal to the default covers both an unset attribute and one set to the default
        // style, and both take the library path.
        if (feature != featureOverlayThemeDefaultStyle) {
            activity.theme.applyStyle(feature, true)
        } else {
            val library = resolveStyle(activity, ThemeOverlayIds.snsLibraryTheme, 0)
            if (library != 0) {
                // The temporary wrapper carries the library style, so the feature attribute
                // resolves as the library theme defines it. For example, library style L whose
                // feature attribute points to F applies L and then F to the activity.
                val wrapper = SnsContextThemeWrapper(activity, library, force, null)
                val featureLibrary = resolveStyle(wrapper, featureOverlayThemeRes, featureOverlayThemeDefaultStyle)

                // Fails only when the attribute resolves to an inline value, or when it is missing
                // and the default style is 0.
                if (featureLibrary != 0) {
                    activity.theme.applyStyle(library, true)
                    activity.theme.applyStyle(featureLibrary, true)
                }
            } else {
                activity.theme.applyStyle(featureOverlayThemeDefaultStyle, true)
            }
        }
    }

    override fun wrap(context: Context, inflaterFactory: SnsLayoutInflaterFactory?): Context {
        val feature = resolveStyle(context, featureOverlayThemeRes, 0)
        if (feature != 0) {
            // A context already themed with this style is reused rather than wrapped again.
            if (context !is ContextThemeWrapper || context.themeResId != feature) {
                return SnsContextThemeWrapper(context, feature, force, inflaterFactory)
            }
            return context
        }

        // Resolve the feature overlay from the library theme when the context doesn't define it
        val library = ThemeOverlayIds.snsLibraryTheme
        // Skipped when the feature attribute is the library attribute itself, which has just
        // failed to resolve.
        if (featureOverlayThemeRes != library) {
            val libraryRes = resolveStyle(context, library, 0)
            if (libraryRes != 0) {
                val parent = if (context !is ContextThemeWrapper || context.themeResId != libraryRes) {
                    SnsContextThemeWrapper(context, libraryRes, force, inflaterFactory)
                } else {
                    context
                }

                // Resolved in the parent so the library theme's value for the feature attribute is
                // used, with the default style when it has none.
                val fallback = resolveStyle(parent, featureOverlayThemeRes, featureOverlayThemeDefaultStyle)
                return SnsContextThemeWrapper(parent, fallback, force, inflaterFactory)
            }
        }

        // Reached when no library theme is found, and the default style is layered on top of the
        // context.
        return SnsContextThemeWrapper(context, featureOverlayThemeDefaultStyle, force, inflaterFactory)
    }
}
