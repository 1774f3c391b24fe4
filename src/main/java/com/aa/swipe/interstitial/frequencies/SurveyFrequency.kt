/*
 * A rule that decides, from a survey's log, whether to show it now.
 */
package com.aa.swipe.interstitial.frequencies

import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.SurveyContestLog

interface SurveyFrequency {
    fun showUser(surveyContestLog: SurveyContestLog, surveyContest: SurveyContest): Boolean
}
