package io.wondrous.sns.bonus.payout

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.meetme.util.annotation.Mockable
import io.wondrous.sns.preference.BasePreference
import javax.inject.Inject

/**
 * Helper class to save/load last bonus request timestamp to/from preferences
 */
@Mockable
open class BonusPayoutRequestInfoPreference @Inject constructor(sharedPreferences: SharedPreferences) :
    BasePreference<BonusPayoutRequestInfo>(sharedPreferences, KEY_NAME) {

    /**
     * Missing keys load as 0, the epoch, which falls in a different UTC month than any current
     * time. A first run therefore counts as never requested and never shown.
     */
    override fun get() = BonusPayoutRequestInfo(
        preferences.getLong(KEY_LAST_BONUS_REQUEST_TIMESTAMP, 0),
        preferences.getLong(KEY_LAST_SHOWN_AWARD_MONTH_TIMESTAMP, 0)
    )

    /**
     * The editor goes to persist instead of being committed here, and this lint check would
     * otherwise flag that.
     */
    @SuppressLint("CommitPrefEdits")
    override fun set(data: BonusPayoutRequestInfo) {
        persist(
            preferences.edit().putLong(KEY_LAST_BONUS_REQUEST_TIMESTAMP, data.lastRequestTimestamp)
                .putLong(KEY_LAST_SHOWN_AWARD_MONTH_TIMESTAMP, data.lastShownAwardMonthTimestamp)
        )
    }

    companion object {
        private const val KEY_NAME = "streamer_bonus_payout"
        private const val KEY_LAST_BONUS_REQUEST_TIMESTAMP = "streamer_bonus_payout_request"
        private const val KEY_LAST_SHOWN_AWARD_MONTH_TIMESTAMP = "streamer_shown_award_month_timestamp"
    }
}
