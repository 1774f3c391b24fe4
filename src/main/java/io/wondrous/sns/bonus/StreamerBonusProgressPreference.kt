/*
 * Keeps one month of streamer bonus progress as four separate SharedPreferences entries, read back
 * as one value by progress and written by saveProgress. get and set just forward to these two, so
 * the class can act as a BasePreference. The month key is the one passed to the base class.
 */
package io.wondrous.sns.bonus

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.meetme.util.annotation.Mockable
import io.wondrous.sns.preference.BasePreference
import javax.inject.Inject

@Mockable
open class StreamerBonusProgressPreference @Inject constructor(sharedPreferences: SharedPreferences) :
    BasePreference<MonthlyBonusProgressData>(sharedPreferences, KEY_STREAMER_BONUS_MONTH) {

    /**
     * Each read builds a new object from the stored entries. A missing entry reads as 0, so before
     * anything is saved this gives month 0 with all progress at zero.
     */
    val progress: MonthlyBonusProgressData
        get() {
            val sharedPreferences = preferences
            return MonthlyBonusProgressData(
                month = sharedPreferences.getInt(KEY_STREAMER_BONUS_MONTH, 0),
                diamondsProgress = sharedPreferences.getFloat(KEY_STREAMER_BONUS_DIAMONDS_PROGRESS, 0.0f),
                timeProgress = sharedPreferences.getFloat(KEY_STREAMER_BONUS_TIME_PROGRESS, 0.0f),
                bonusPercentage = sharedPreferences.getFloat(KEY_STREAMER_BONUS_BONUS_PERCENTAGE, 0.0f)
            )
        }

    @SuppressLint("CommitPrefEdits")
    fun saveProgress(data: MonthlyBonusProgressData) {
        // All four values go into a single editor, which is handed to the inherited commit, so
        // they are saved as one write rather than four.
        commit(
            preferences.edit()
                .putInt(KEY_STREAMER_BONUS_MONTH, data.month)
                .putFloat(KEY_STREAMER_BONUS_DIAMONDS_PROGRESS, data.diamondsProgress)
                .putFloat(KEY_STREAMER_BONUS_TIME_PROGRESS, data.timeProgress)
                .putFloat(KEY_STREAMER_BONUS_BONUS_PERCENTAGE, data.bonusPercentage)
        )
    }

    override fun get() = progress

    override fun set(value: MonthlyBonusProgressData) = saveProgress(value)

    companion object {
        private const val KEY_STREAMER_BONUS_MONTH = "streamer_bonus_month"
        private const val KEY_STREAMER_BONUS_DIAMONDS_PROGRESS = "streamer_bonus_diamond_progress"
        private const val KEY_STREAMER_BONUS_TIME_PROGRESS = "streamer_bonus_time_progress"
        private const val KEY_STREAMER_BONUS_BONUS_PERCENTAGE = "streamer_bonus_bonus_percentage"
    }
}
