/*
 * Dialog fragment base that themes its own context and layout inflater with the theme returned by
 * resolveTheme. getContext lazily wraps the host context and caches the wrapper until onDetach.
 * onGetLayoutInflater clones the inflater from the superclass into that context and hands it to
 * the Material inflater factory.
 */
package io.wondrous.sns.theme.material

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.annotation.RestrictTo
import androidx.appcompat.app.AppCompatDialogFragment

import io.wondrous.sns.theme.SnsLayoutInflaterFactory
import io.wondrous.sns.theme.SnsTheme

/**
 * Simple base dialog fragment helping providing and propagating Material theme.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class SnsMaterialDialogFragment : AppCompatDialogFragment() {

    private val inflaterFactory: SnsLayoutInflaterFactory = SnsMaterialTheme.createInflaterFactory()

    private var themedContext: Context? = null

    abstract fun resolveTheme(): SnsTheme?

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // `context` here goes through the overridden getContext, so the clone is bound to the
        // themed wrapper when a theme is resolved.
        return super.onGetLayoutInflater(savedInstanceState)
            .cloneInContext(context)
            .run { inflaterFactory.create(requireContext(), this) }
    }

    override fun getContext(): Context? = super.getContext()
        ?.let { baseContext ->
            resolveTheme()?.let { baseTheme ->
                if (themedContext == null) {
                    // Only the first call after attach wraps; later calls return the cached
                    // wrapper even if resolveTheme would now return something else.
                    themedContext = baseTheme.wrap(baseContext, inflaterFactory)
                }

                themedContext
            } ?: baseContext
        }

    override fun onDetach() {
        super.onDetach()

        // Reset so a later attach wraps the new host context rather than keeping the old one.
        themedContext = null
    }
}
