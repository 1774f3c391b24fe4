/*
 * Checks the two survey frequency rules from the singleton module against logs dated a whole
 * number of days back. The rules map is built the same way as the injected map, keyed by frequency
 * type. Each test looks up a rule by the contest's parsed frequency and asks that rule whether to
 * show the survey for a given log.
 */
package com.aa.swipe.interstitial

import com.aa.swipe.interstitial.di.InterstitialSingletonModule
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.model.SurveyContestLog
import com.aa.swipe.model.SurveyFrequencyType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/** The survey interstitial's frequency rule, chosen from the contest's stored frequencyType, decides from the stored log. */
class SurveyFrequencyTest {
    private val module = InterstitialSingletonModule()
    // As the Dagger map that SurveyManager reads: frequency type -> rule.
    private val rules = mapOf(
        SurveyFrequencyType.EveryOtherDay to module.provideEveryOtherDaySurveyFrequency(),
        SurveyFrequencyType.OnceADay to module.provideOnceADaySurveyFrequency(),
    )

    // The rules compare day-of-year numbers, which wrap at New Year.
    @Before
    fun notAtYearStart() = assumeTrue(Calendar.getInstance()[Calendar.DAY_OF_YEAR] > 2)

    /**
     * The id matches the log's "s1"; frequencyType is the raw string that the contest parses into
     * its frequency property.
     */
    private fun contest(frequencyType: String?) =
        SurveyContest("s1", "h", "t", null, "go", null, "survey", null, null, false, frequencyType = frequencyType)

    /**
     * Backdates the log by whole days from now; for example, daysAgo = 2 gives now minus
     * 172,800,000 ms.
     */
    private fun log(daysAgo: Int, finished: Boolean = false) =
        SurveyContestLog("s1", Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo.toLong())), finished)

    /**
     * getValue throws if a parsed frequency has no rule in the map; both types reached in these
     * tests are present.
     */
    private fun show(contest: SurveyContest, log: SurveyContestLog) = rules.getValue(contest.frequency).showUser(log, contest)

    @Test
    fun everyOtherDayWaitsTwoDays() {
        val contest = contest("EveryOtherDay")
        assertEquals(SurveyFrequencyType.EveryOtherDay, contest.frequency)
        assertFalse(show(contest, log(daysAgo = 1)))
        assertTrue(show(contest, log(daysAgo = 2)))
    }

    @Test
    fun missingOrUnknownFrequencyIsOnceADayAndAFinishedSurveyNeverReturns() {
        val contest = contest(null)
        // An unrecognised string such as "weekly" parses to OnceADay, just as a null frequencyType
        // does.
        assertEquals(SurveyFrequencyType.OnceADay, contest("weekly").frequency)
        assertFalse(show(contest, log(daysAgo = 0)))
        assertTrue(show(contest, log(daysAgo = 1)))
        // A finished log keeps the survey hidden even once a day has passed.
        assertFalse(show(contest, log(daysAgo = 1, finished = true)))
    }
}
