/*
 * Decides that a survey is shown when its last showing fell on a different day of the year than
 * now, in the device's default time zone, and the user has not finished it.
 */
package com.aa.swipe.interstitial.frequencies

import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.SurveyContestLog
import java.util.Calendar

class OnceADaySurveyFrequency : SurveyFrequency {

    override fun showUser(surveyContestLog: SurveyContestLog, surveyContest: SurveyContest): Boolean {
        val lastSeenSurvey = Calendar.getInstance()
        lastSeenSurvey.time = surveyContestLog.lastShownDate
        val lastSeenDay = lastSeenSurvey[Calendar.DAY_OF_YEAR]

        val thisTodaySurvey = Calendar.getInstance()
        val thisTodayDay = thisTodaySurvey[Calendar.DAY_OF_YEAR]
        // Example: last shown on day 100, today is day 101 and not finished gives true;
        // lastShownDate on day 101 gives false.
        return lastSeenDay != thisTodayDay && !surveyContestLog.finished
    }
}
