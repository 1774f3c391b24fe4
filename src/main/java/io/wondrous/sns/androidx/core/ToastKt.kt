/*
 * Shows toast messages from a context or a fragment, by string resource or by literal text; the
 * fragment variants look up the fragment's context and default to a short duration.
 */
@file:JvmName("ToastKt")

package io.wondrous.sns.androidx.core

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun showToastResource(context: Context, @StringRes text: Int, duration: Int) {
    Toast.makeText(context, text, duration).show()
}

fun showToastText(context: Context, text: CharSequence, duration: Int) {
    Toast.makeText(context, text, duration).show()
}

fun showFragmentToastResource(
    fragment: Fragment,
    @StringRes text: Int,
    duration: Int = Toast.LENGTH_SHORT
) {
    // requireContext throws when the fragment is not attached, so call this only while the
    // fragment has a context.
    showToastResource(fragment.requireContext(), text, duration)
}

fun showFragmentToastText(
    fragment: Fragment,
    text: CharSequence,
    duration: Int = Toast.LENGTH_SHORT
) {
    showToastText(fragment.requireContext(), text, duration)
}
