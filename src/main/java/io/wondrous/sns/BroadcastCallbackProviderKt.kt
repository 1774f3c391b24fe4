/*
 * Looks up a BroadcastCallbackProvider for a fragment through FragmentUtils and returns its
 * callback, or null if none.
 */
@file:JvmName("BroadcastCallbackProviderKt")

package io.wondrous.sns

import androidx.fragment.app.Fragment
import com.meetme.util.android.FragmentUtils

fun Fragment.findBroadcastCallbacks(): BroadcastCallback? {
    return FragmentUtils.findInstance(this, BroadcastCallbackProvider::class.java)?.getBroadcastCallback()
}
