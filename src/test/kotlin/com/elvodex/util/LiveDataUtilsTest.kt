/*
 * Runs the active-survey lookup at fixed hours: surveys are tried in list order and the first
 * whose dates and hours both admit the moment wins, a missing bound admitting everything.
 */
package com.elvodex.util

import com.aa.swipe.model.SurveyContest
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LiveDataUtilsTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    private fun survey(id: String, start: Date? = null, end: Date? = null, startHour: Int? = null, endHour: Int? = null) =
        SurveyContest(
            id = id, header = null, subtext = null, imageURL = null, ctaText = null, ctaURL = null, type = "survey",
            startDate = start, endDate = end, testing = null, startHour = startHour, endHour = endHour,
        )

    @Test
    fun `picks the first survey whose dates and hours hold now`() {
        val now = System.currentTimeMillis()
        val expired = survey("expired", end = Date(now - day))
        val daytime = survey("daytime", startHour = 9, endHour = 17)
        val open = survey("open", start = Date(now - day), end = Date(now + day))
        val surveys = listOf(expired, daytime, open)

        // At hour 10 the expired survey fails on its end date and the daytime one, 9 to 17, is
        // open, so it wins over the later open one.
        assertEquals("daytime", LiveDataUtils.findActiveSurvey(surveys, 10)?.id)
        assertEquals("open", LiveDataUtils.findActiveSurvey(surveys, 20)?.id)
    }

    @Test
    fun `an end hour before the start hour runs over midnight`() {
        val night = listOf(survey("night", startHour = 22, endHour = 2))

        assertEquals("night", LiveDataUtils.findActiveSurvey(night, 23)?.id)
        assertEquals("night", LiveDataUtils.findActiveSurvey(night, 1)?.id)
        assertNull(LiveDataUtils.findActiveSurvey(night, 12))
    }
}
