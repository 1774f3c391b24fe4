/*
 * Walks a Context's wrapper chain to the first FragmentActivity.
 */
package app.ui2

import android.content.Context
import android.content.ContextWrapper

import androidx.fragment.app.FragmentActivity

fun Context.findFragmentActivity(): FragmentActivity? {
    var ctx: Context? = this
    while (ctx != null) {
        if (ctx is FragmentActivity) return ctx
        // Non-wrapper contexts stop the walk, returning null.
        ctx = (ctx as? ContextWrapper)?.baseContext
    }
    return null
}
