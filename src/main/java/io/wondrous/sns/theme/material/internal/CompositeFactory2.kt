package io.wondrous.sns.theme.material.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

/**
 * Asks each factory in turn; the first view made wins. Null entries (an inflater without a
 * factory) are skipped.
 */
internal class CompositeFactory2(
    private val factories: List<LayoutInflater.Factory2?>
) : LayoutInflater.Factory2 {

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        for (factory in factories) {
            factory?.onCreateView(parent, name, context, attrs)?.let { return it }
        }
        return null
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
        onCreateView(null, name, context, attrs)
}
