/*
 * Picks which survey or contest to show and keeps a per-user log of displays and clicks in the
 * application cache. getNextSurveyOrContest returns the first contest, in list order, that passes
 * isEligible, or null if none does. isEligible checks the date window and the testing flag and
 * accepts a contest that has no log. When a log exists, it defers to a frequency rule from the
 * entry point. markDisplayed and markClicked write to the same key, so the latest call replaces
 * the earlier log, and each entry expires based on the contest end date.
 */
package com.aa.swipe.interstitial

import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.interstitial.di.SurveyManagerEntryPoint
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.SurveyContestLog
import com.aa.swipe.util.Constants
import dagger.hilt.android.EntryPointAccessors
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext

/**
 * Decides whether a survey or contest should be shown to the user, based on its dates,
 * its configured frequency and the stored display log, and records displays and clicks.
 */
object SurveyManager {

    // Lazily resolve the entry point when first needed.
    private val entryPoint by lazy {
        val app = SwipeApplication.getInstance()
        EntryPointAccessors.fromApplication(app, SurveyManagerEntryPoint::class.java)
    }

    /**
     * Combining the contest id with the current user id gives each user on the device a separate
     * log per contest.
     */
    private fun contestLogKey(event: SurveyContest): String =
        event.id + "_" + Constants.prefsUserId

    suspend fun getNextSurveyOrContest(
        contestList: List<SurveyContest>,
    ): SurveyContest? = withContext(entryPoint.scope().computeContext) {
        contestList
            .filter { isEligible(it) }.firstOrNull()
    }

    fun isEligible(event: SurveyContest): Boolean {
        val start = event.startDate
        // Both dates are required and start must be strictly before end; the window includes start
        // and excludes end.
        val end = event.endDate ?: return false
        if (start == null || start >= end) {
            return false
        }
        val now = Date()
        if (now < start || now >= end) {
            return false
        }
        // Contests flagged as testing are never shown by this check.
        if (event.testing == true) {
            return false
        }

        val app = SwipeApplication.getInstance().applicationCache

        val contestLog: SurveyContestLog = app
            .get(
                contestLogKey(event),
                SurveyContestLog::class.java
            ) ?: return true

        val contestFrequencies = entryPoint.surveyFrequencies()

        // An unknown or null frequency falls back to the first rule in the map; an empty map would
        // make first() throw.
        return contestFrequencies[event.frequency]?.showUser(contestLog, event)
            ?: (contestFrequencies.values.first().showUser(contestLog, event))
    }

    private fun getExpirationMillis(eventEnd: Date?): Long {
        // Example: an end date three days ahead gives about four days of expiry, one day past the
        // end; a null or past end date gives 90 days.
        return if (eventEnd != null && eventEnd.time > Date().time) {
            // expires in one day after survey end date
            val millis = eventEnd.time + TimeUnit.DAYS.toMillis(1)
            val now = Date()
            millis - now.time
        } else {
            // otherwise expire in 90 days
            TimeUnit.DAYS.toMillis(90)
        }
    }

    fun markClicked(event: SurveyContest) {
        val log = SurveyContestLog(event.id, Date(), true)
        SwipeApplication.getInstance().applicationCache.put(
            contestLogKey(event), log,
            getExpirationMillis(event.endDate), SurveyContestLog::class.java
        )
    }

    fun markDisplayed(event: SurveyContest) {
        val log = SurveyContestLog(event.id, Date(), false)
        SwipeApplication.getInstance().applicationCache.put(
            contestLogKey(event), log,
            getExpirationMillis(event.endDate), SurveyContestLog::class.java
        )
    }
}
