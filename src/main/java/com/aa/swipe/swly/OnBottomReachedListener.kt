/*
 * Single-method callback for code that must react when a bottom is reached.
 */
package com.aa.swipe.swly

interface OnBottomReachedListener {
    fun onBottomReached()
}
