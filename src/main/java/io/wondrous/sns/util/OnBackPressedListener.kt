package io.wondrous.sns.util

/** A screen that handles the back press itself: true when it consumed the press, false to pass it on. */
fun interface OnBackPressedListener {
    fun onBackPressed(): Boolean
}
