/*
 * Checks the legal consent models in both directions. Decoding a server list and picking the
 * highest version of one document type. Encoding an acceptance, which writes the type as its
 * number.
 */
package com.aa.swipe.network.domains.legalconsent

import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsDocumentType
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsGetResponse
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsPostRequest
import com.aa.swipe.network.domains.legalconsent.model.getLatestDocumentOfType
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LegalConsentsTest {
    @Test
    fun latestDocumentOfATypeIsPickedFromTheServersList() {
        // documentType arrives both as a number and as a quoted string; versions 2 and 5 share
        // type 15, and BlkAppConsent yields 5, so the higher version of that type wins.
        val body = """{"maxResults":3,"totalItems":3,"items":[
            {"documentType":15,"documentVersion":2},{"documentType":"15","documentVersion":5},
            {"documentType":8,"documentVersion":9}]}"""
        val items = Json.decodeFromString<LegalConsentsGetResponse>(body).items

        assertEquals(5, items.getLatestDocumentOfType(LegalConsentsDocumentType.BlkAppConsent)?.documentVersion)
        // No item has SalamsAppConsent's type, so the lookup returns null.
        assertNull(items.getLatestDocumentOfType(LegalConsentsDocumentType.SalamsAppConsent))
    }

    @Test
    fun acceptanceIsSentWithTheTypesNumber() {
        val json = Json.encodeToString(LegalConsentsPostRequest.serializer(),
            LegalConsentsPostRequest(LegalConsentsDocumentType.ChispaAppConsent, 4))
        // ChispaAppConsent is written as the bare number 11, not as a string.
        assertEquals("""{"documentType":11,"documentVersion":4}""", json)
    }
}
