/*
 * Decodes SMS code results and checks how loginDisabled and the verifications list are read. A
 * quoted "1" maps to RequireTwoFactorAuth, while 2 maps to Unknown. Liveness is required when the
 * list holds a type 0 entry with status 1. Type 0 with status 0, or type 1 with status 1, does not
 * require it.
 */
package com.aa.swipe.network.domains.auth

import com.aa.swipe.network.domains.auth.model.AuthPhoneNumberStatus
import com.aa.swipe.network.domains.auth.model.SmsCodeResult
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The SMS sign-in answer: the status enum read through ApiEnumerationSerializer and the liveness rule. */
class SmsCodeResultTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun requiredLivenessCheckAndStatusAreRead() {
        val result = json.decodeFromString(
            SmsCodeResult.serializer(),
            """{"token":"t","secondsToExpire":60,"verificationCodeLength":6,"loginDisabled":"1","verifications":[{"type":0,"status":1}]}""",
        )
        assertEquals(AuthPhoneNumberStatus.RequireTwoFactorAuth, result.loginDisabled)
        assertTrue(result.getRequiresLivenessVerification())
    }

    @Test
    fun unknownStatusAndOtherChecksDoNotRequireLiveness() {
        val result = json.decodeFromString(
            SmsCodeResult.serializer(),
            """{"token":"t","secondsToExpire":null,"verificationCodeLength":null,"loginDisabled":2,"verifications":[{"type":0,"status":0},{"type":1,"status":1}]}""",
        )
        assertEquals(AuthPhoneNumberStatus.Unknown, result.loginDisabled)
        assertFalse(result.getRequiresLivenessVerification())
    }
}
