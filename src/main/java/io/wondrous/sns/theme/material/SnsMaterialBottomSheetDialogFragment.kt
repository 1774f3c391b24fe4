/*
 * Bottom sheet dialog fragment base whose context and layout inflater carry the theme returned by
 * resolveTheme. getContext wraps the host context once and caches the result until onDetach.
 * onGetLayoutInflater clones the platform inflater into that context and passes it through the
 * Material inflater factory.
 */
package io.wondrous.sns.theme.material

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.annotation.RestrictTo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.wondrous.sns.theme.SnsLayoutInflaterFactory
import io.wondrous.sns.theme.SnsTheme

/**
 * Simple base dialog fragment helping providing and propagating Material theme.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class SnsMaterialBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val inflaterFactory: SnsLayoutInflaterFactory = SnsMaterialTheme.createInflaterFactory()

    private var themedContext: Context? = null

    abstract fun resolveTheme(): SnsTheme?

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // The clone uses the overridden getContext, so inflated views see the themed context, or
        // the plain one when resolveTheme returns null.
        return super.onGetLayoutInflater(savedInstanceState)
            .cloneInContext(context)
            .run { inflaterFactory.create(requireContext(), this) }
    }

    override fun getContext(): Context? = super.getContext()
        ?.let { baseContext ->
            resolveTheme()?.let { baseTheme ->
                if (themedContext == null) {
                    // Wrapping happens only on the first call after attach, so a different theme
                    // returned later is ignored until the next detach.
                    themedContext = baseTheme.wrap(baseContext, inflaterFactory)
                }

                themedContext
            } ?: baseContext
        }

    override fun onDetach() {
        super.onDetach()

        // Clearing the cache makes the next attach wrap the new host context instead of reusing
        // one built on the old host.
        themedContext = null
    }
}
