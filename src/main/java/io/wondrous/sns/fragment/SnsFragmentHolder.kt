/*
 * Holder that remembers the last arguments and, in show, keeps a found fragment with matching
 * arguments, replaces one with different arguments, or creates one when none is found. Subclasses
 * supply lookup, creation and attachment.
 */
package io.wondrous.sns.fragment

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment

abstract class SnsFragmentHolder<T : Fragment, A> protected constructor() {

    var args: A? = null

    @CallSuper
    open fun clearFragment() {
        args = null
    }

    @CallSuper
    open fun resetFragment() {
        args = null
    }

    abstract fun findFragment(): T?

    abstract fun createFragment(arguments: A?): T

    abstract fun attachFragment(fragment: T)

    /**
     * Null old arguments never match; for example, show(null) twice with a fragment present clears
     * and recreates it.
     */
    open fun argsEqual(oldArgs: A?, newArgs: A?): Boolean = oldArgs != null && oldArgs == newArgs

    fun show(newArgs: A?) {
        findFragment()?.let { fragment ->
            if (argsEqual(args, newArgs)) {
                // No-op
            } else {
                clearFragment()
                args = newArgs
                attachFragment(createFragment(newArgs))
            }
        } ?: run {
            args = newArgs
            attachFragment(createFragment(newArgs))
        }
    }
}
