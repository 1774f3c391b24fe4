/*
 * Reads terms-of-service JSON through TermsOfServiceJsonAdapter and checks the status enum and
 * hash. It then round-trips the value through toJson and expects a JsonDataException when
 * termsOfServiceHash is absent.
 */
package com.aa.swipe.termsofservice

import com.aa.swipe.termsofservice.adapter.TermsOfServiceStatus
import com.aa.swipe.termsofservice.model.TermsOfServiceJsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class TermsOfServiceJsonAdapterTest {
    /**
     * The adapter is constructed directly from a plain Moshi instance.
     */
    private val adapter = TermsOfServiceJsonAdapter(Moshi.Builder().build())

    @Test
    fun readsTermsAndRejectsAMissingHash() {
        val tos = adapter.fromJson(
            """{"status":"REVOKED","lastUpdatedOn":"2024-01-02","termsOfServiceHash":"h1","termsOfServiceType":"tos"}"""
        )!!
        assertEquals(TermsOfServiceStatus.REVOKED, tos.status)
        assertEquals("h1", tos.termsOfServiceHash)
        // Encoding and then decoding yields an equal value, so toJson writes back everything
        // fromJson needs.
        assertEquals(tos, adapter.fromJson(adapter.toJson(tos)))

        // Reaching the throw means the read succeeded. The AssertionError is not a
        // JsonDataException, so it escapes the empty catch and fails the test.
        try {
            adapter.fromJson("""{"status":"ACCEPTED","lastUpdatedOn":"x","termsOfServiceType":"tos"}""")
            throw AssertionError("a missing hash must fail")
        } catch (expected: JsonDataException) {
        }
    }
}
