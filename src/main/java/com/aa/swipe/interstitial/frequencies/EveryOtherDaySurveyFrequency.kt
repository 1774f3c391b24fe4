package com.aa.swipe.interstitial.frequencies

import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.SurveyContestLog
import java.util.Calendar

/**
 * Shows a survey again only once at least two calendar days have passed since it was last shown.
 */
class EveryOtherDaySurveyFrequency : SurveyFrequency {

    override fun showUser(surveyContestLog: SurveyContestLog, surveyContest: SurveyContest): Boolean {
        val lastSeenSurvey = Calendar.getInstance()
        lastSeenSurvey.time = surveyContestLog.lastShownDate
        var lastShownDay = lastSeenSurvey[Calendar.DAY_OF_YEAR]
        val currentDay = Calendar.getInstance()
        val lastDay = currentDay[Calendar.DAY_OF_YEAR]
        while (lastSeenSurvey[Calendar.YEAR] < currentDay[Calendar.YEAR]) {
            lastShownDay -= lastSeenSurvey.getActualMaximum(Calendar.DAY_OF_YEAR)
            lastSeenSurvey.add(Calendar.YEAR, 1)
        }
        // Compares day numbers counted across year boundaries: last shown on day 10 means it shows again on day 12
        // (gap 2), not day 11.
        return Math.abs(lastDay - lastShownDay) > 1
    }
}
