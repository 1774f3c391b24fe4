/*
 * Maps the allowed round lengths in seconds to their button labels.
 */
package io.wondrous.sns.nextdate.streamer

import androidx.annotation.StringRes
import com.aa.swipe.R
import kotlin.jvm.JvmStatic

enum class RoundTime(val timeInSec: Int, @StringRes val buttonResId: Int) {
    ONE_MIN(60, R.string.sns_next_date_filter_round_time_1_min),
    ONE_AND_HALF_MIN(90, R.string.sns_next_date_filter_round_time_1_min_and_half),
    TWO_MINS(120, R.string.sns_next_date_filter_round_time_2_min),
    THREE_MINS(180, R.string.sns_next_date_filter_round_time_3_min),
    FIVE_MINS(300, R.string.sns_next_date_filter_round_time_5_min);

    companion object {
        @JvmStatic
        fun fromTimeInSec(value : Int?) : RoundTime {
            values().forEach {
                if (it.timeInSec == value) {
                    return it
                }
            }

            // Default when no round time matches
            return ONE_AND_HALF_MIN
        }
    }
}
