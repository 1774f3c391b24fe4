/*
 * Checks ConsentCategory's partner counting and summary text, using Robolectric for the string
 * resources. It also checks how the generated ConsentResponseJsonAdapter reads a categories
 * payload and round-trips it.
 */
package com.aa.swipe.consent

import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.consent.category.model.ConsentCategory
import com.aa.swipe.consent.repo.ConsentResponse
import com.aa.swipe.consent.repo.ConsentResponseJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import consent.ConsentPartner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsentCategoryTest {
    /**
     * Builds a non-required, editable partner named "P" followed by its id, with the given
     * consent.
     */
    private fun partner(id: String, consent: Boolean) =
        ConsentPartner(id, "P$id", "ads", required = false, editable = true, userConsent = consent)

    @Test
    fun summaryCountsAllowedPartnersAndNewTrackerDefault() {
        // The sixth positional argument is the new-tracker default. Here it is false, which the
        // summary reports as not allowed.
        val category = ConsentCategory("ads", "Ads", "d", false, true, false,
            listOf(partner("1", true), partner("2", false), partner("3", true)))
        // Two of the three partners consent, so the count is 2 and consent is mixed.
        assertEquals(2, category.countAllowedPartners())
        assertFalse(category.hasUniformPartnerConsent())
        assertEquals("2 partners allowed in Ads. New partners in Ads are not allowed by default.",
            category.getSummary(ApplicationProvider.getApplicationContext()))
        // After every partner consents, areAllPartnersAllowed becomes true but
        // hasAllPartnersAllowed stays false, so the two checks are not interchangeable.
        category.partners.forEach { it.userConsent = true }
        assertTrue(category.areAllPartnersAllowed())
        assertFalse(category.hasAllPartnersAllowed())
    }

    @Test
    fun consentResponseReadsCategoriesWithTheirPartners() {
        // The adapter is built directly from a Moshi instance that includes the reflective Kotlin
        // factory.
        val adapter = ConsentResponseJsonAdapter(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
        val json = """{"categories":[{"id":"ads","name":"Ads","description":"d","required":false,
            "editable":true,"userConsent":true,"apps":[{"id":"1","name":"P1","categoryId":"ads",
            "required":false,"editable":true,"userConsent":false}]}]}"""
        // Each category's "apps" array becomes its partners, and its userConsent becomes
        // allowNewTrackers.
        val response: ConsentResponse = adapter.fromJson(json)!!
        val category = response.categories.single()
        assertTrue(category.allowNewTrackers)
        assertEquals("P1", category.partners.single().name)
        // Serializing and then parsing again yields an equal response, so writing keeps every
        // field that reading needs.
        assertEquals(response, adapter.fromJson(adapter.toJson(response)))
    }
}
