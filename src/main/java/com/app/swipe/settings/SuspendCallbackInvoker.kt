/*
 * Runs the suspending callback once, suspending the caller until it finishes.
 */
package com.app.swipe.settings

suspend fun invokeCallback(callback: suspend () -> Unit) {
    callback.invoke();
}
