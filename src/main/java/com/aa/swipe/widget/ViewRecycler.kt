/*
 * Declares one callback, recycle, which is told whether its owner is finishing.
 */
package com.aa.swipe.widget

interface ViewRecycler {
    fun recycle(isFinishing: Boolean)
}
