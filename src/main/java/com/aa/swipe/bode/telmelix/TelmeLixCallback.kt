/*
 * Defines a single no-argument completion hook, onComplete, that implementers act on.
 */
package com.aa.swipe.bode.telmelix

interface TelmeLixCallback {
    fun onComplete()
}
