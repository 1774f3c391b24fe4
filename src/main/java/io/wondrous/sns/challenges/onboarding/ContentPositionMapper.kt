/*
 * Maps a RectF to its top-left corner as a Point.
 */
package io.wondrous.sns.challenges.onboarding

import android.graphics.Point
import android.graphics.RectF
import io.reactivex.functions.Function

internal class ContentPositionMapper<T, R> : Function<RectF, Point> {

    override fun apply(it: RectF): Point {
        // toInt truncates toward zero, so left 10.7 and top -3.9 give Point(10, -3).
        return Point(it.left.toInt(), it.top.toInt())
    }

    companion object {
        val instance = ContentPositionMapper<Any, Any>()
    }
}
