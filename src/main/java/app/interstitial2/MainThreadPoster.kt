/*
 * Queues a Runnable on the main looper to run later.
 */
package app.interstitial2

import android.os.Handler
import android.os.Looper

fun postOnMainLooper(runnable: Runnable) {
    Handler(Looper.getMainLooper()).post(runnable)
}
