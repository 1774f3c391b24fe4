/*
 * Layout inflater that resolves views through a composite factory, trying MaterialFactory2 before
 * the wrapped inflater's own factory2. It copies the wrapped inflater's filter. Unprefixed tags
 * are tried under a few framework packages before falling back to the default lookup.
 */
package io.wondrous.sns.theme.material.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

internal class SnsMaterialLayoutInflater(
    private val baseInflater: LayoutInflater,
    newContext: Context
) : LayoutInflater(newContext) {

    private val prefixes = arrayOf(
        "android.widget.",
        "android.webkit.",
        "android.app."
    )

    init {
        // Order matters: the Material factory is asked first, and the base inflater's factory2 is
        // only consulted after it.
        factory2 = CompositeFactory2(
            listOf(
                MaterialFactory2(),
                baseInflater.factory2
            )
        )
        @Suppress("DEPRECATION")
        filter = baseInflater.filter
    }

    override fun cloneInContext(newContext: Context): LayoutInflater {
        // Clones wrap the original base inflater again instead of this instance, so factories are
        // not nested on repeated cloning.
        return SnsMaterialLayoutInflater(baseInflater, newContext)
    }

    override fun onCreateView(name: String?, attrs: AttributeSet?): View? {
        // Example: "WebView" fails under android.widget., throws ClassNotFoundException, then is
        // found under android.webkit.
        for (prefix in prefixes) {
            try {
                createView(name, prefix, attrs)?.let {
                    return it
                }
            } catch (e: ClassNotFoundException) {
                // Failed. Next prefix.
            }
        }

        // Reached only when no prefix produced a view; the superclass applies its own default
        // lookup.
        return super.onCreateView(name, attrs)
    }
}
