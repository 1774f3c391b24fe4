/*
 * Each test builds an auth DTO, calls its mapper extension and checks fields of the generated
 * request. Together the tests pin which values pass through, which are parsed and which become
 * null.
 */
package app.auth.mapping2

import com.aa.swipe.network.domains.auth.dto.AnonymousLoginDto
import com.aa.swipe.network.domains.auth.dto.RequestSmsCodeDto
import com.aa.swipe.network.domains.auth.model.SmsAuthVerificationType
import com.e2p.network._openapigen.account._enum.VerificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The sign-in requests built from the app's DTOs: the anonymous login's ids and the SMS delivery type. */
class AuthMappersTest {

    /**
     * Every field except the two ids is fixed. The first test checks that siteCode 7, token t and
     * offset 2 come out unchanged.
     */
    private fun anonymous(trackingId: String?, bannerId: String?) = AnonymousLoginDto(
        trackingId = trackingId, bannerId = bannerId, siteCode = 7, promoId = "p", emailId = null,
        model = "m", manufacturer = "x", currentToken = "t", previousUserId = "u", timezoneOffset = 2,
    ).toAnonymousPostRequest()

    @Test
    fun anonymousLoginSendsNumericIdsAndDropsOthers() {
        // trackingId "42" is parsed to the number 42. The non-numeric bannerId "banner-7" comes
        // out null instead of failing.
        val request = anonymous(trackingId = "42", bannerId = "banner-7")
        assertEquals(42, request.trackingId)
        assertNull(request.bannerId)
        assertEquals(7, request.siteCode)
        assertEquals("t", request.currentToken)
        assertEquals(2, request.timezoneOffset)
    }

    @Test
    fun smsCodeRequestCarriesTheDeliveryTypeByItsWireValue() {
        fun type(t: SmsAuthVerificationType) =
            RequestSmsCodeDto("5550100", "US", null, t, null).toPhoneNumberPostRequest().verificationType
        assertEquals(VerificationType.Sms, type(SmsAuthVerificationType.SMS))
        assertEquals(VerificationType.Call, type(SmsAuthVerificationType.CALL))
        // UNKNOWN has no wire value, so the request leaves verificationType null.
        assertNull(type(SmsAuthVerificationType.UNKNOWN))
    }
}
