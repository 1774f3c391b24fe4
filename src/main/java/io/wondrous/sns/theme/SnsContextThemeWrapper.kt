/*
 * A ContextThemeWrapper that applies its style with a chosen force flag. When it is given a
 * factory, it hands out a custom LayoutInflater in place of the default one.
 */
package io.wondrous.sns.theme

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper

internal class SnsContextThemeWrapper(
    base: Context,
    themeResId: Int,
    private val force: Boolean,
    private val inflaterFactory: SnsLayoutInflaterFactory?
) : ContextThemeWrapper(base, themeResId) {

    /**
     * Built once, on first request, from the inflater the superclass returns. It is null when
     * there is no factory, so the default service is used.
     */
    private val inflater by lazy {
        inflaterFactory?.create(
            this, super.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        )
    }

    /**
     * Replaces the default theme application so that force decides whether the style overrides
     * attributes already set.
     */
    override fun onApplyThemeResource(theme: Resources.Theme, resid: Int, first: Boolean) {
        theme.applyStyle(resid, force)
    }

    override fun getSystemService(name: String): Any? {
        if (LAYOUT_INFLATER_SERVICE == name && inflater != null) {
            return inflater
        }
        return super.getSystemService(name)
    }
}
