/*
 * Theme that layers a Material overlay on top of an optional delegate theme. Each of apply,
 * overlay and wrap runs the delegate first, then applies the lazily built overlay theme only when
 * the context lacks colorPrimaryVariant. A context that already defines that attribute is returned
 * or left as the delegate produced it.
 */
package io.wondrous.sns.theme.material

import com.aa.swipe.R
import android.app.Activity
import android.content.Context

import io.wondrous.sns.theme.SnsLayoutInflaterFactory
import io.wondrous.sns.theme.SnsOverlayTheme
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.material.internal.SnsMaterialLayoutInflaterFactory

class SnsMaterialTheme @JvmOverloads constructor(
    private val delegate: SnsTheme? = null,
    private val force: Boolean = true
) : SnsTheme {

    companion object {
        fun createInflaterFactory(): SnsLayoutInflaterFactory = SnsMaterialLayoutInflaterFactory()
    }

    /**
     * Built on first use, so resources are not touched until a context actually lacks Material
     * attributes; `force` is passed straight to the overlay theme.
     */
    private val overlayThemeLazy = lazy { SnsOverlayTheme(R.style.Sns_MaterialThemeOverlay, emptyList(), force) }
    private val overlayTheme: SnsOverlayTheme
        get() = overlayThemeLazy.value

    private val primaryVariantAttributes = intArrayOf(R.attr.colorPrimaryVariant)

    override fun apply(activity: Activity, overlayStyleRes: Int) {
        delegate?.apply(activity, overlayStyleRes)

        // The check runs after the delegate has applied its theme, so attributes the delegate adds
        // count.
        if (!hasMaterialAttributes(activity)) {
            overlayTheme.apply(activity, overlayStyleRes)
        }
    }

    private fun hasMaterialAttributes(context: Context): Boolean =
        hasAttributes(context, primaryVariantAttributes)

    /**
     * Returns true only if every requested attribute has a value; an empty array yields true.
     * TypedArray indices follow the order of themeAttributes.
     */
    private fun hasAttributes(context: Context, themeAttributes: IntArray): Boolean {
        val attributes = context.obtainStyledAttributes(themeAttributes)
        for (i in themeAttributes.indices) {
            if (!attributes.hasValue(i)) {
                // Recycled on both the early-return and the success path.
                attributes.recycle()
                return false
            }
        }

        attributes.recycle()

        return true
    }

    override fun overlay(context: Context, overlayStyleRes: Int): Context {
        val baseContext = delegate?.overlay(context, overlayStyleRes) ?: context
        // The check uses the original context, not the delegate's result, while the overlay is
        // applied to the delegate's result.
        return if (!hasMaterialAttributes(context)) {
            overlayTheme.overlay(baseContext, overlayStyleRes)
        } else {
            baseContext
        }
    }

    override fun wrap(context: Context, inflaterFactory: SnsLayoutInflaterFactory?): Context =
        (delegate?.wrap(context, inflaterFactory) ?: context).let { baseContext ->
            if (!hasMaterialAttributes(context)) {
                overlayTheme.wrap(baseContext, inflaterFactory)
            } else {
                baseContext
            }
        }
}
