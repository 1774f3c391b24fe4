/*
 * Uses outline rounding on Lollipop and newer, and canvas path clipping on older releases.
 */
package io.wondrous.sns.views.delegates

import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.view.View

fun View.createRoundViewDelegate(radius: Float): ViewDelegate =
    if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) RoundOutlineDelegate(this, radius) else RoundClipDelegate(radius)
