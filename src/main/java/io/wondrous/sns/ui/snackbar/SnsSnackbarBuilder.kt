/*
 * Collects snackbar settings in mutable properties that carry the same defaults as SnsSnackbar,
 * and build passes them positionally to its constructor. setListener is the only setter that
 * returns the builder for chaining.
 */
package io.wondrous.sns.ui.snackbar

import android.graphics.drawable.Drawable
import java.util.concurrent.TimeUnit

class SnsSnackbarBuilder(
    val message: String
) {
    var durationInMilliseconds: Long = TimeUnit.SECONDS.toMillis(5)
    var subHead: String? = null
    var negativeButton: String? = null
    var positiveButton: String? = null
    var icon: Drawable? = null
    var obj: Any? = null
    var listener: SnsSnackbarListener? = null

    /**
     * Each call makes a new snackbar from the current values, so one builder can produce several.
     */
    fun build(): SnsSnackbar {
        return SnsSnackbar(
            message,
            durationInMilliseconds,
            subHead,
            negativeButton,
            positiveButton,
            icon,
            obj,
            listener
        )
    }

    fun setListener(listener: SnsSnackbarListener?): SnsSnackbarBuilder {
        this.listener = listener
        return this
    }
}
