/*
 * Gives a dialog fragment a themed context: with an injected theme, the base context is wrapped by
 * that theme plus the fragment's dialog theme as an overlay, then cached until detach. The layout
 * inflater is cloned onto it so inflated views use that theme.
 */
package io.wondrous.sns.theme

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.RestrictTo
import androidx.appcompat.app.AppCompatDialogFragment
import javax.inject.Inject
import kotlin.jvm.JvmField

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class SnsThemedDialogFragment : AppCompatDialogFragment() {

    @JvmField
    @Inject
    var theme: SnsTheme? = null

    private var themedContext: Context? = null

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(getContext())
    }

    override fun getContext(): Context? {
        val theme = theme
            ?: return super.getContext()

        // Wrap the base context once with the theme and reuse it.
        if (themedContext == null) {
            val base = super.getContext()
                ?: return null
            themedContext = theme.overlay(base, getTheme())
        }
        return themedContext
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing here lets a later attach build the context again from its new base.
        themedContext = null
    }
}
