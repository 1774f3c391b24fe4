/*
 * Reads a string from a bundle extra, removing that bundle only when the string is found.
 */
package com.aa.swipe.v3.ext

import android.content.Intent

fun Intent.getAndRemoveBundleString(bundleKey: String, valueKey: String) = getBundleExtra(bundleKey)?.getString(valueKey)?.also {
    removeExtra(bundleKey)
}
