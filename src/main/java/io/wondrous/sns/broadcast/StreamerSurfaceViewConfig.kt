/*
 * Holds an optional gesture version, with Int.MIN_VALUE meaning that none is set.
 */
package io.wondrous.sns.broadcast

data class StreamerSurfaceViewConfig(
        val faceUnityGestureVersion: Int = Int.MIN_VALUE
) {
    /**
     * True for any value except Int.MIN_VALUE, including 0 and negative numbers.
     */
    fun hasFaceUnityGestureVersion() = faceUnityGestureVersion != Int.MIN_VALUE
}
