/*
 * Turns a profile's most recent broadcast into a relative time label, or null. Only an active
 * broadcast gets a label, measured from its updatedAt to now, and labels stop below seven days.
 */
package io.wondrous.sns.broadcast.formatter

import android.content.Context
import com.aa.swipe.R
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.util.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class LiveOnlineFormatter {

    fun formatLiveOnlineStatus(context: Context, profile: SnsUserDetails): String? {
        val mostRecentBroadcast = profile.userBroadcastDetails?.mostRecentBroadcast
        if (mostRecentBroadcast != null && mostRecentBroadcast.isActive) {
            val lastBroadcastDate = Date(mostRecentBroadcast.updatedAt)
            val now = Calendar.getInstance().time
            val diff = now.time - lastBroadcastDate.time
            when {
                DateUtils.isToday(lastBroadcastDate) -> {
                    return if (diff < TimeUnit.HOURS.toMillis(1)) {
                        // Durations are truncated: 59 min 59 s gives 59 minutes, and 2 h 50 min
                        // gives 2 hours.
                        context.getString(R.string.sns_streamer_profile_minutes_ago, TimeUnit.MILLISECONDS.toMinutes(diff))
                    } else {
                        context.getString(R.string.sns_streamer_profile_hours_ago, TimeUnit.MILLISECONDS.toHours(diff))
                    }
                }
                DateUtils.isConsecutiveDay(lastBroadcastDate, now) -> {
                    // When DateUtils.isConsecutiveDay holds, a gap under an hour still reads as
                    // minutes (a 30-minute gap across midnight gives 30); anything longer reads as
                    // yesterday.
                    return if (diff < TimeUnit.HOURS.toMillis(1)) {
                        context.getString(R.string.sns_streamer_profile_minutes_ago, TimeUnit.MILLISECONDS.toMinutes(diff))
                    } else {
                        context.getString(R.string.sns_streamer_profile_yesterday)
                    }
                }
                else -> {
                    val daysDiff = DateUtils.daysBetween(now, lastBroadcastDate)
                    // Seven or more days by DateUtils.daysBetween falls through to null.
                    if (daysDiff < 7) {
                        return context.getString(R.string.sns_streamer_profile_days_ago, daysDiff)
                    }
                }
            }
        }
        return null
    }
}
