/*
 * Single-method callback signalling completion; a lambda can implement it.
 */
package com.aa.swipe.bode.messaging

fun interface ActionCallback {
    fun onDone()
}
