/*
 * Runs blocks on the Android main thread, immediately when already there, and otherwise by posting
 * them to the main looper.
 */
package com.elvodex.v3.ads.data

import android.os.Handler
import android.os.Looper

fun interface MainThreadRunner {
    fun runOnMainThread(block: () -> Unit)

    companion object {
        val Default: MainThreadRunner = MainThreadRunner { block -> postToMainThread(block) }

        private fun postToMainThread(block: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                block()
            } else {
                // A posted block runs later, after the caller has returned.
                Handler(Looper.getMainLooper()).post(block)
            }
        }
    }
}
