/*
 * Checks Moshi's reading of a survey question. The renamed answer keys fill the answer fields and
 * missing keys fall back to defaults. An explicit null for the answer list fails.
 */
package com.aa.swipe.model.survey

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class SurveyQuestionJsonTest {
    private val adapter = Moshi.Builder().build().adapter(SurveyQuestion::class.java)

    @Test
    fun readsAnswersAndFallsBackToDefaultsForMissingKeys() {
        val question = adapter.fromJson(
            """{"answerOptions":[{"surveyQuestionResponseId":3,"surveyAnswerOptionText":"Yes","answerOptionDisplayOrder":1,"allowFreeText":true}]}""",
        )!!
        assertEquals(null, question.info)
        val answer = question.answers.single()
        assertEquals(listOf<Any?>(3, "Yes", 1, true), listOf(answer.id, answer.answer, answer.order, answer.askForAdditionalInfo))
        // With answerOptions absent, answers defaults to an empty list rather than null.
        assertEquals(emptyList<SurveyAnswer>(), adapter.fromJson("{}")!!.answers)
    }

    @Test(expected = JsonDataException::class)
    fun anExplicitNullAnswerListIsRejected() {
        // Unlike an absent key, an explicit null for the non-null list throws JsonDataException.
        adapter.fromJson("""{"answerOptions":null}""")
    }
}
