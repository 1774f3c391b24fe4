/*
 * Find-or-create helpers for fragments. Each looks in a container, or by tag, through
 * FragmentContainers and calls creator only when nothing is found, then adds the new fragment. The
 * Fragment forms use childFragmentManager, and the FragmentActivity forms use the activity.
 */
package com.meetme.util.androidx.fragment

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.meetme.util.android.FragmentContainers
import androidx.core.content.ContextCompat

fun <T : Fragment> Fragment.findOrAdd(
    @IdRes containerId: Int,
    creator: () -> T
): T {
    // The result is cast to T, and T is erased, so a different fragment type in the container
    // fails only where the caller uses it.
    return (FragmentContainers.findFragment(childFragmentManager, containerId) ?: creator().also {
        FragmentContainers.addIntoFragment(childFragmentManager, it, containerId)
    }) as T
}

fun <T : Fragment> Fragment.findOrAddNow(
    @IdRes containerId: Int,
    creator: () -> T
): T {
    // Same lookup as findOrAdd, but the new fragment is added through addNowIntoFragment.
    return (FragmentContainers.findFragment(childFragmentManager, containerId) ?: creator().also {
        FragmentContainers.addNowIntoFragment(childFragmentManager, it, containerId)
    }) as T
}

fun <T : Fragment> FragmentActivity.findOrAdd(
    @IdRes containerId: Int,
    creator: () -> T
): T {
    return (FragmentContainers.findActivityFragment(this, containerId) ?: creator().also {
        FragmentContainers.addToActivity(this, it, containerId)
    }) as T
}

fun <T : Fragment> FragmentActivity.findOrAdd(
    tag: String,
    @IdRes containerId: Int,
    creator: () -> T
): T {
    // Looks up by tag alone; containerId is used only when adding.
    return (FragmentContainers.findTaggedFragment(this, tag) ?: creator().also {
        FragmentContainers.addTaggedToActivity(this, it, containerId, tag)
    }) as T
}

@ColorInt
fun Fragment.getColor(@ColorRes colorResId: Int): Int {
    // requireContext throws if the fragment is not attached.
    return ContextCompat.getColor(requireContext(), colorResId)
}

/**
 * Named aliases that delegate to the overloads above.
 */
fun <T : Fragment> Fragment.findOrAddNowFragment(@IdRes containerId: Int, creator: () -> T): T = findOrAddNow(containerId, creator)

fun <T : Fragment> FragmentActivity.findOrAddActivityFragment(@IdRes containerId: Int, creator: () -> T): T =
    findOrAdd(containerId, creator)

fun <T : Fragment> FragmentActivity.findOrAddTaggedFragment(tag: String, @IdRes containerId: Int, creator: () -> T): T =
    findOrAdd(tag, containerId, creator)
