/*
 * Checks buildConsentSummary on lists of consent categories. Offer flags come from the consent
 * values of the cross_sell and sensitive_data partners in mg_sharing. Without these categories,
 * every flag keeps its default. With includeUserConsents, each non-blank partner id contributes
 * once, taken from its first occurrence, using its enabled value.
 */
package com.aa.swipe.piertopier.repo

import com.aa.swipe.consent.category.model.ConsentCategory
import consent.ConsentPartner
import consent2.PierToPierConsents
import consent2.PierToPierUserConsent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The consent summary sent to the partner SDK: offer flags from mg_sharing, advertising from its category. */
class ConsentSummaryTest {

    /**
     * Only id, consent and enabled vary between partners; enabled defaults to null.
     */
    private fun partner(id: String, consent: Boolean, enabled: Boolean? = null) =
        ConsentPartner(id, id, "c", false, true, consent, enabled)

    private fun category(id: String, allowNew: Boolean, vararg partners: ConsentPartner) =
        ConsentCategory(id, id, "", true, true, allowNew, partners.toList())

    @Test
    fun flagsComeFromMgSharingConsentsAndTheAdvertisingCategory() {
        val categories = listOf(
            category("mg_sharing", false, partner("cross_sell", true), partner("sensitive_data", false)),
            category("advertising", true, partner("ad1", false)),
        )
        assertEquals(
            PierToPierConsents(offersAllowed = true, offersAllowedSensitiveData = false, advertisingAllowed = true),
            categories.buildConsentSummary(includeUserConsents = false),
        )
        // cross_sell outside mg_sharing counts for nothing, so the summary equals the default.
        assertEquals(PierToPierConsents(), listOf(category("other", true, partner("cross_sell", true))).buildConsentSummary(false))
    }

    @Test
    fun userConsentsAreFirstPerNonBlankIdAndNullWhenNone() {
        val categories = listOf(
            category("a", true, partner("p1", false, enabled = true), partner("", true, enabled = true)),
            category("b", true, partner("p1", true, enabled = false), partner("p2", true)),
        )
        // p1 appears twice and its first entry, enabled true, wins over the later false; the blank
        // id is skipped, and p2 without enabled gives null.
        assertEquals(
            listOf(PierToPierUserConsent("p1", true), PierToPierUserConsent("p2", null)),
            categories.buildConsentSummary(includeUserConsents = true).userConsents,
        )
        // A whitespace-only id counts as blank, and with no ids left userConsents is null rather
        // than an empty list.
        assertNull(listOf(category("a", true, partner(" ", true))).buildConsentSummary(true).userConsents)
    }
}
