/*
 * Builds an interpolator from two cubic Bézier control points, falling back to constant-speed
 * linear motion below Lollipop, where PathInterpolator is unavailable.
 */
@file:JvmName("InterpolatorsKt")

package sns.animation.interpolator

import android.os.Build
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator

fun createInterpolator(x1: Float, y1: Float, x2: Float, y2: Float): Interpolator =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        PathInterpolator(x1, y1, x2, y2)
    } else LinearInterpolator()
