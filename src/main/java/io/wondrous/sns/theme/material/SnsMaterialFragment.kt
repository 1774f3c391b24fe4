/*
 * Plain fragment base that themes its context and layout inflater with whatever resolveTheme
 * returns. getContext wraps the host context on first use and caches it until onDetach.
 * onGetLayoutInflater rebinds the default inflater to that context before wrapping it with the
 * Material inflater factory.
 */
package io.wondrous.sns.theme.material

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.annotation.RestrictTo
import androidx.fragment.app.Fragment

import io.wondrous.sns.theme.SnsLayoutInflaterFactory
import io.wondrous.sns.theme.SnsTheme

/**
 * Simple base fragment helping providing and propagating Material theme.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class SnsMaterialFragment : Fragment() {

    private val inflaterFactory: SnsLayoutInflaterFactory = SnsMaterialTheme.createInflaterFactory()

    private var themedContext: Context? = null

    abstract fun resolveTheme(): SnsTheme?

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Because getContext is overridden, the cloned inflater is bound to the themed context
        // whenever resolveTheme is non-null.
        return super.onGetLayoutInflater(savedInstanceState)
            .cloneInContext(context)
            .run { inflaterFactory.create(requireContext(), this) }
    }

    override fun getContext(): Context? = super.getContext()
        ?.let { baseContext ->
            resolveTheme()?.let { baseTheme ->
                if (themedContext == null) {
                    // Cached after the first wrap; resolveTheme is still called on each access but
                    // its result is only used for the null check.
                    themedContext = baseTheme.wrap(baseContext, inflaterFactory)
                }

                themedContext
            } ?: baseContext
        }

    override fun onDetach() {
        super.onDetach()

        // Forgetting the wrapper stops it from outliving the host it was built on.
        themedContext = null
    }
}
