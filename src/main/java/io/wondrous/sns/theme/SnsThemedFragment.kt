/*
 * Gives a fragment a themed context: with an injected theme, the base context is wrapped by it
 * once and cached until detach, and the layout inflater is cloned onto that context. Without a
 * theme, the plain context is returned.
 */
package io.wondrous.sns.theme

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.RestrictTo
import androidx.fragment.app.Fragment
import javax.inject.Inject
import kotlin.jvm.JvmField

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class SnsThemedFragment : Fragment() {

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
            // Unlike the dialog fragments, no dialog theme overlay is added here.
            themedContext = theme.wrap(base)
        }
        return themedContext
    }

    override fun onDetach() {
        super.onDetach()
        themedContext = null
    }
}
