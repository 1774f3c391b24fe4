/*
 * Reads a gender response with Moshi and writes it back. canBeSelected defaults to true when
 * absent, identities defaults to empty, and unknown keys are ignored. The defaulted value is
 * written out explicitly on output.
 */
package com.aa.swipe.onboarding.gender

import com.aa.swipe.onboarding.gender.model.GenderResponse
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GenderResponseJsonTest {
    private val adapter = Moshi.Builder().build().adapter(GenderResponse::class.java)

    @Test
    fun genderOptionsOfTheCaptureStepAreReadWithSelectableByDefault() {
        val response = adapter.fromJson(
            """{"genders":[{"id":1,"name":"Man"},{"id":2,"name":"Woman","canBeSelected":false}],"extra":0}""",
        )!!

        assertEquals(listOf("Man", "Woman"), response.genders.map { it.name })
        assertTrue(response.genders[0].canBeSelected)
        assertFalse(response.genders[1].canBeSelected)
        assertTrue(response.identities.isEmpty())
        // Cuts the first gender object out of the serialized array to show canBeSelected written
        // as true.
        assertEquals("""{"id":1,"name":"Man","canBeSelected":true}""",
            adapter.toJson(response).substringAfter("[").substringBefore(",{"))
    }
}
