/*
 * Static helpers for finding, adding, removing and showing fragments, many of them second names
 * for the same call. Lookups go to a FragmentManager by tag or container id, reached directly,
 * through an activity, or through a fragment's child manager. Removal by tag, dismissal, replace
 * and listener lookup hand off to FragmentUtils. The tag-only add and the remove by instance
 * commit with commitAllowingStateLoss, while the container adds use commit or commitNow. Only the
 * former can run after the host has saved its state without throwing. A hasFragment extension on
 * FragmentManager sits at the end.
 */
package com.meetme.util.android

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Fragments found by tag in a fragment manager, and the containers (parents, activity) of a fragment.
 */
object FragmentContainers {

    /** Adds [fragment] under [tag] without a view container (a headless or dialog fragment). */
    @JvmStatic
    fun add(manager: FragmentManager, fragment: Fragment, tag: String) {
        // The commit is asynchronous, so findFragmentByTag called right afterwards can still
        // return null until the transaction runs.
        manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss()
    }

    @JvmStatic
    fun addFragment(manager: FragmentManager, fragment: Fragment, tag: String) = add(manager, fragment, tag)

    @JvmStatic
    fun findByTag(manager: FragmentManager, tag: String): Fragment? = manager.findFragmentByTag(tag)

    @JvmStatic
    fun findFragmentByTag(manager: FragmentManager, tag: String): Fragment? = manager.findFragmentByTag(tag)

    /**
     * A null activity gives null instead of throwing.
     */
    @JvmStatic
    fun findFragmentByTag(activity: FragmentActivity?, tag: String): Fragment? =
        activity?.supportFragmentManager?.findFragmentByTag(tag)

    /** Looks among the fragment's children. */
    @JvmStatic
    fun findFragmentByTag(fragment: Fragment, tag: String): Fragment? = fragment.childFragmentManager.findFragmentByTag(tag)

    @JvmStatic
    fun hasFragment(manager: FragmentManager, tag: String): Boolean = manager.findFragmentByTag(tag) != null

    @JvmStatic
    fun hasFragmentWithTag(manager: FragmentManager, tag: String): Boolean = hasFragment(manager, tag)

    @JvmStatic
    fun containsFragment(manager: FragmentManager, tag: String): Boolean = hasFragment(manager, tag)

    @JvmStatic
    fun dismissDialog(manager: FragmentManager, tag: String) = FragmentUtils.dismissDialog(manager, tag)

    /**
     * Makes the same call as dismissDialog.
     */
    @JvmStatic
    fun dismissFragment(manager: FragmentManager, tag: String) = FragmentUtils.dismissDialog(manager, tag)

    @JvmStatic
    fun remove(manager: FragmentManager, tag: String) = FragmentUtils.remove(manager, tag)

    @JvmStatic
    fun remove(manager: FragmentManager, fragment: Fragment?) {
        // A null fragment is ignored, so a lookup result can be passed unchecked.
        fragment ?: return
        manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    @JvmStatic
    fun removeFragment(manager: FragmentManager, tag: String) = FragmentUtils.remove(manager, tag)

    @JvmStatic
    fun removeFragment(activity: FragmentActivity?, tag: String) {
        // Does nothing for a null activity.
        activity?.let { FragmentUtils.remove(it.supportFragmentManager, tag) }
    }

    @JvmStatic
    fun replace(manager: FragmentManager, fragment: Fragment, @IdRes containerId: Int) =
        FragmentUtils.replace(manager, fragment, containerId)

    /** The nearest parent fragment, or else the activity, that is a [type]. */
    @JvmStatic
    fun <T> findContainer(fragment: Fragment, type: Class<T>): T? = FragmentUtils.findInstance(fragment, type)

    @JvmStatic
    fun <T> findListener(fragment: Fragment, type: Class<T>): T? = FragmentUtils.findListener(fragment, type)

    @JvmStatic
    fun <T> getCallback(fragment: Fragment, type: Class<T>): T? = FragmentUtils.findListener(fragment, type)

    /** Shows [dialog] under its class name, unless one is showing already. */
    @JvmStatic
    fun show(manager: FragmentManager, dialog: DialogFragment) {
        // Tagging by class name keeps to one dialog per class. Because show commits
        // asynchronously, a second call made before the first transaction runs can still pass the
        // check.
        val tag = dialog.javaClass.name
        if (manager.findFragmentByTag(tag) == null) dialog.show(manager, tag)
    }

    @JvmStatic
    fun findFragment(manager: FragmentManager, @IdRes containerId: Int): Fragment? = manager.findFragmentById(containerId)

    @JvmStatic
    fun findActivityFragment(activity: FragmentActivity, @IdRes containerId: Int): Fragment? =
        activity.supportFragmentManager.findFragmentById(containerId)

    @JvmStatic
    fun findTaggedFragment(activity: FragmentActivity, tag: String): Fragment? = activity.supportFragmentManager.findFragmentByTag(tag)

    /** Adds [fragment] into the container [containerId] of the manager's host. */
    @JvmStatic
    fun addIntoFragment(manager: FragmentManager, fragment: Fragment, @IdRes containerId: Int) {
        // commit runs later, and it throws if the manager has already saved its state.
        manager.beginTransaction().add(containerId, fragment).commit()
    }

    /** Like [addIntoFragment], committed at once. */
    @JvmStatic
    fun addNowIntoFragment(manager: FragmentManager, fragment: Fragment, @IdRes containerId: Int) {
        // commitNow performs the add before returning, so findFragmentById sees the fragment at
        // once. It also throws once the state is saved.
        manager.beginTransaction().add(containerId, fragment).commitNow()
    }

    @JvmStatic
    fun addToActivity(activity: FragmentActivity, fragment: Fragment, @IdRes containerId: Int) =
        addIntoFragment(activity.supportFragmentManager, fragment, containerId)

    @JvmStatic
    fun addTaggedToActivity(activity: FragmentActivity, fragment: Fragment, @IdRes containerId: Int, tag: String) {
        // Unlike addToActivity, this also registers tag, so findTaggedFragment can find the
        // fragment later.
        activity.supportFragmentManager.beginTransaction().add(containerId, fragment, tag).commit()
    }
}

/**
 * Extension form of hasFragment for Kotlin callers.
 */
fun FragmentManager.hasFragment(tag: String): Boolean = FragmentContainers.hasFragment(this, tag)
