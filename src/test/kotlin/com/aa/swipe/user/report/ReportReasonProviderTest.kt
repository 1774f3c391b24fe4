/*
 * Checks the reasons the v2 report dialog offers inside and outside the EU. Each reason's Concern
 * from buildConcern must carry the expected report code. A null reason and description give code
 * 2048 with an empty description.
 */
package com.aa.swipe.user.report

import com.aa.swipe.model.Concern
import com.aa.swipe.model.ReportType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The v2 report dialog's reasons and the report code each one is sent as. */
class ReportReasonProviderTest {
    private val provider = ReportReasonProvider()

    @Test
    fun euIllegalBehaviourIsOfferedLastAndOnlyInTheEu() = runBlocking {
        // Outside the EU there are 8 reasons. Inside, the same 8 come in the same order with
        // EU_ILLEGAL_BEHAVIOR appended last.
        val outside = provider.getReasons(isInEuropeanUnion = false).map { it.value }
        val inside = provider.getReasons(isInEuropeanUnion = true).map { it.value }
        assertEquals(8, outside.size)
        assertEquals(outside + ReportType.EU_ILLEGAL_BEHAVIOR.value, inside)
    }

    @Test
    fun reasonsMapToTheirReportCodesAndUnknownToOther() = runBlocking {
        // Uses the EU list, which holds all nine reasons, mapping each reason's value to the code
        // buildConcern gives it. The description "d" plays no part in the codes.
        val codes = provider.getReasons(true).associate { it.value to provider.buildConcern(it, "d").reportType }
        assertEquals(-1, codes[ReportType.NOT_INTERESTED_IN_PERSON.value])
        assertEquals(1024, codes[ReportType.FAKE_PROFILE_SPAM.value])
        assertEquals(1, codes[ReportType.OFFLINE_BEHAVIOR.value])
        assertEquals(4096, codes[ReportType.UNDERAGE_USER.value])
        assertEquals(32768, codes[ReportType.SOMEONE_IS_IN_DANGER.value])
        assertEquals(2048, codes[ReportType.EU_ILLEGAL_BEHAVIOR.value])
        // A null reason gets 2048, the same code EU_ILLEGAL_BEHAVIOR maps to, and a null
        // description becomes an empty string.
        assertEquals(Concern(2048, ""), provider.buildConcern(null, null))
    }
}
