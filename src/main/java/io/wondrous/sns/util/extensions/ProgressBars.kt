/*
 * Sets a ProgressBar from a range that may start above zero by shifting both the value and the
 * maximum down by the minimum.
 */
@file:JvmName("ProgressBars")

package io.wondrous.sns.util.extensions

import android.os.Build
import android.widget.ProgressBar

/**
 * For example, progress 15 with range 10..30 gives max 20 and progress 5. Fractions are truncated
 * by toInt. Animation works only on API 24 and above.
 */
@JvmOverloads
fun ProgressBar.setProgress(progress: Number, progressMin: Number = 0, progressMax: Number, animate: Boolean = false) {
    max = progressMax.toInt() - progressMin.toInt()
    val progressValue = progress.toInt() - progressMin.toInt()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        setProgress(progressValue, animate)
    } else {
        this.progress = progressValue
    }
}
