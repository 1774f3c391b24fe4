/*
 * Immutable snapshot of a swipe pointer: start point, current point, offset from start, and, on
 * release, horizontal velocity and escape flag.
 */
package com.aa.swipe.swipe.motion

data class MotionInfo(val initialX: Float,
                      val initialY: Float,
                      val rawX: Float,
                      val rawY: Float,
                      val x: Float,
                      val y: Float,
                      val velocity: Int = 0,
                      val escaped: Boolean = false)
