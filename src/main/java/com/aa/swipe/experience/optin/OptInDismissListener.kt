/*
 * Declares the single callback that runs when an opt-in dialog closes.
 */
package com.aa.swipe.experience.optin

fun interface OptInDismissListener {
    fun onDismissed()
}
