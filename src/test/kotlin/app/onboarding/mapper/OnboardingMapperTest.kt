/*
 * Exercises toAccountsPostRequest and toSurveyAnswerResult. The tests check which sign-up fields
 * are renamed, converted or dropped, and how a survey config with no items, or an answer with no
 * id, is mapped.
 */
package app.onboarding.mapper

import com.aa.swipe.network.domains.onboarding.dto.AccountRegistrationDto
import com.e2p.network._openapigen.infrastructure._api.RegistrationSurveyConfigGetResponse
import com.e2p.network._openapigen.infrastructure._api.RegistrationSurveyConfigGetResponseItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The registration request built from the sign-up form, and the survey answers read from the config. */
class OnboardingMapperTest {

    @Test
    fun registrationSendsNumericIdsUnderTheServerNamesAndDropsOthers() {
        // Fields not passed take their DTO defaults, which the test expects to leave birthDate
        // null.
        val request = AccountRegistrationDto(
            firstName = "Ann", stateCode = 5, bannerId = "banner", trackingId = "42", sourceId = "src",
            timezoneOffset = -60, phoneNumberCountryCode = 49,
        ).toAccountsPostRequest()
        // bannerId "banner" is not numeric and comes out null. trackingId "42" is sent as the
        // number 42 under siteUrlCode, and sourceId goes out as aggregationId.
        assertNull(request.bannerId)
        assertEquals(42, request.siteUrlCode)
        assertEquals("src", request.aggregationId)
        assertEquals(5, request.stateCode)
        // The country code 49 is sent as the string "49". The negative offset -60 passes through
        // as is.
        assertEquals("49", request.phoneNumberCountryCode)
        assertEquals(-60, request.timezoneOffset)
        assertNull(request.birthDate)
    }

    @Test
    fun surveyConfigWithoutItemsIsEmptyAndAnswersWithoutIdGetZero() {
        // A response without an items list gives an empty result, not null or an error.
        assertEquals(0, RegistrationSurveyConfigGetResponse(maxResults = 3).toSurveyAnswerResult().items.size)
        val result = RegistrationSurveyConfigGetResponse(
            maxResults = 3, totalItems = 1,
            items = listOf(RegistrationSurveyConfigGetResponseItem(answerId = null, answer = "Other", isTextInput = true)),
        ).toSurveyAnswerResult()
        assertEquals(3, result.maxResults)
        // SurveyAnswer holds a StateFlow, so answers are compared field by field.
        val answer = result.items.single()
        // A null answerId becomes 0, and isTextInput is read into requiresTextInput.
        assertEquals(Triple(0, "Other", true), Triple(answer.answerId, answer.answer, answer.requiresTextInput))
    }
}
