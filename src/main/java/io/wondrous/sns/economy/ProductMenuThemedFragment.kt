/*
 * A dialog fragment base class that gives both its context and its layout inflater a theme overlay
 * once setSnsTheme supplies a theme. getContext builds the overlaid context the first time it is
 * needed and caches it. The inflater is cloned onto whatever getContext returns, so layouts
 * inflate with the same theme. onDetach drops the cache, so the next attach rebuilds it from the
 * new base context.
 */
package io.wondrous.sns.economy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.RestrictTo
import androidx.appcompat.app.AppCompatDialogFragment
import io.wondrous.sns.theme.SnsTheme

@Deprecated("Temporary hack, do not use! This class would be deleted later.",
        level = DeprecationLevel.WARNING)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class ProductMenuThemedFragment : AppCompatDialogFragment() {

    private var snsTheme: SnsTheme? = null
    private var themedContext: Context? = null

    /**
     * Cloning onto the overridden context makes inflated views use the theme overlay whenever a
     * theme is set.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
            super.onGetLayoutInflater(savedInstanceState).cloneInContext(context)

    // While a theme is set, hands out a cached context with the theme overlay applied
    override fun getContext(): Context? {
        if (snsTheme != null) {
            if (themedContext == null) {
                themedContext = super.getContext()?.let { snsTheme?.overlay(it, getTheme()) }
            }
            return themedContext
        } else {
            return super.getContext()
        }
    }

    /**
     * A theme set after the context is cached does not replace the cache until onDetach. Passing
     * null makes getContext return the plain context again.
     */
    fun setSnsTheme(snsTheme: SnsTheme?) {
        this.snsTheme = snsTheme
    }

    override fun onDetach() {
        super.onDetach()
        themedContext = null
    }
}
