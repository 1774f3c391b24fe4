package com.meetme.util.android

import android.app.Activity
import android.content.Intent
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Finding, removing and replacing fragments, and handing a fragment's result back.
 */
object FragmentUtils {

    /**
     * The nearest of the fragment's parents, then its activity, that is a [type]; null when none is.
     */
    @JvmStatic
    fun <T> findInstance(fragment: Fragment, type: Class<T>): T? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (type.isInstance(parent)) return type.cast(parent)
            parent = parent.parentFragment
        }
        return fragment.activity?.takeIf { type.isInstance(it) }?.let { type.cast(it) }
    }

    /** Like [findInstance], with the fragment's target fragment asked first. */
    @JvmStatic
    fun <T> findListener(fragment: Fragment, type: Class<T>): T? =
        fragment.targetFragment?.takeIf { type.isInstance(it) }?.let { type.cast(it) } ?: findInstance(fragment, type)

    @JvmStatic
    fun <T> getListener(fragment: Fragment, type: Class<T>): T? = findListener(fragment, type)

    /**
     * Hands [resultCode] and [data] to the target fragment, or else to the activity's result (and, when the
     * activity is a [DialogDismissListener], to it with the fragment's request code).
     */
    @JvmStatic
    fun setResult(fragment: Fragment, resultCode: Int, data: Intent?) {
        val target = fragment.targetFragment
        if (target != null) {
            target.onActivityResult(fragment.targetRequestCode, resultCode, data)
        } else {
            fragment.activity?.setResult(resultCode, data)
            (fragment.activity as? DialogDismissListener)?.onDialogFragmentDismissed(fragment.targetRequestCode, resultCode, data)
        }
    }

    /**
     * Hands a dialog's result to its target fragment; without one, to the nearest [DialogDismissListener] (a parent or
     * the activity) with the dialog's request code, else to the activity's result.
     */
    @JvmStatic
    fun deliverResult(fragment: Fragment, resultCode: Int, data: Intent?) {
        val listener = if (fragment.targetFragment == null) findInstance(fragment, DialogDismissListener::class.java) else null
        if (listener != null) listener.onDialogFragmentDismissed(fragment.targetRequestCode, resultCode, data) else setResult(fragment, resultCode, data)
    }

    @JvmStatic
    fun sendResult(fragment: Fragment, resultCode: Int, data: Intent?) = setResult(fragment, resultCode, data)

    /** Dismisses the dialog fragment with [tag], if one is showing. */
    @JvmStatic
    fun dismissDialog(manager: FragmentManager, tag: String) {
        (manager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    @JvmStatic
    fun dismissByTag(manager: FragmentManager, tag: String) = dismissDialog(manager, tag)

    @JvmStatic
    fun dismissDialogByTag(manager: FragmentManager, tag: String) = dismissDialog(manager, tag)

    @JvmStatic
    fun dismissFragment(manager: FragmentManager, tag: String) = dismissDialog(manager, tag)

    @JvmStatic
    fun <T> getFragments(manager: FragmentManager, type: Class<T>): List<T> =
        manager.fragments.filter { type.isInstance(it) }.map { type.cast(it)!! }

    @JvmStatic
    fun <T> getFragmentsByType(manager: FragmentManager, type: Class<T>): List<T> = getFragments(manager, type)

    /** Removes the fragment with [tag]; a dialog fragment is dismissed. */
    @JvmStatic
    fun remove(manager: FragmentManager, tag: String) {
        remove(manager, manager.findFragmentByTag(tag))
    }

    /** Removes the fragment in the container [containerId]. */
    @JvmStatic
    fun remove(manager: FragmentManager, @IdRes containerId: Int) {
        remove(manager, manager.findFragmentById(containerId))
    }

    private fun remove(manager: FragmentManager, fragment: Fragment?) {
        when (fragment) {
            null -> Unit
            is DialogFragment -> fragment.dismissAllowingStateLoss()
            else -> manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    @JvmStatic
    fun removeByTag(manager: FragmentManager, tag: String) = remove(manager, tag)

    /** Removes [child] from [parent]; returns null, the fragment that is left there. */
    @JvmStatic
    fun removeFragment(parent: Fragment?, child: Fragment?): Fragment? {
        if (parent != null && child != null) remove(parent.childFragmentManager, child)
        return null
    }

    /** Shows [fragment] in the container [containerId] in place of what was there. */
    @JvmStatic
    fun replace(manager: FragmentManager, fragment: Fragment, @IdRes containerId: Int) {
        manager.beginTransaction().replace(containerId, fragment).commit()
    }

    /**
     * Tells the [DialogDismissListener] of [dialog] (its target, a parent or the activity) that it was
     * dismissed, with the dialog's request code.
     */
    @JvmStatic
    fun dispatchDismiss(dialog: DialogFragment, resultCode: Int, data: Intent?) {
        findListener(dialog, DialogDismissListener::class.java)
            ?.onDialogFragmentDismissed(dialog.targetRequestCode, resultCode, data)
    }
}

/** [FragmentUtils.setResult] of this fragment. */
fun Fragment.setResult(resultCode: Int, data: Intent?) = FragmentUtils.setResult(this, resultCode, data)
