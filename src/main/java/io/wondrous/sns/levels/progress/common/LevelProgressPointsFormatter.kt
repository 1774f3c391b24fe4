/*
 * Formats a point count with the locale's number format and puts it into a string template under
 * the key current_value.
 */
package io.wondrous.sns.levels.progress.common

import android.content.Context
import androidx.annotation.StringRes
import java.text.NumberFormat
import com.squareup.phrase.Phrase

class LevelProgressPointsFormatter(
    private val context: Context,
    @StringRes private val templateStringResId: Int) {

    /**
     * Lazy, so the number format is created only on the first call.
     */
    private val numberFormatter by lazy { NumberFormat.getNumberInstance() }

    fun formatPoints(points: Long?): CharSequence? {
        // Null points return null instead of a formatted template.
        return points?.let {
            return Phrase
                .from(context, templateStringResId)
                .put("current_value", numberFormatter.format(it))
                .format()
        }
    }
}
