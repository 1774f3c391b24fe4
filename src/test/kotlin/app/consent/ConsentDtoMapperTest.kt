/*
 * Exercises ConsentDtoMapper's two entry points: toDto on stored ConsentSettings, and
 * updateConsentSelection on a category list for one partner id. The helpers set only the flags
 * each test varies and keep the rest constant, so every assertion traces back to a single changed
 * input.
 */
package app.consent

import app.consent.ConsentDtoMapper.toDto
import app.consent.ConsentDtoMapper.updateConsentSelection
import com.aa.swipe.consent.category.model.ConsentCategory
import com.aa.swipe.consent.repo.ConsentSettings
import com.aa.swipe.network.domains.privacy.dto.SaveConsentItemContentDto
import consent.ConsentPartner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The consent save request: the full list as stored, and a single partner switched on from a deeplink. */
class ConsentDtoMapperTest {

    /**
     * Defaults give an editable partner with enabled null. Tests pass editable false or a non-null
     * enabled to make a partner unselectable.
     */
    private fun partner(id: String, consent: Boolean, editable: Boolean = true, enabled: Boolean? = null) =
        ConsentPartner(id, id, "c", required = false, editable = editable, userConsent = consent, enabled = enabled)

    /**
     * The flag after required is always true here. allowNew is the one the tests vary.
     */
    private fun category(id: String, required: Boolean, allowNew: Boolean, vararg partners: ConsentPartner) =
        ConsentCategory(id, id, "", required, true, allowNew, partners.toList())

    @Test
    fun fullListKeepsOrderAndSelectsCategoriesByRequired() {
        val settings = ConsentSettings(
            "u", false, "1", "", false,
            listOf(
                category("ads", required = true, allowNew = false, partner("p1", false)),
                category("stats", required = false, allowNew = true, partner("p2", true)),
            ),
        )
        val items = settings.toDto().items
        assertEquals(listOf("ads", "stats"), items.map { it.categoryId })
        // selectedValue follows each category's required flag: ads is required and gives true,
        // stats is not and gives false.
        assertEquals(listOf(true, false), items.map { it.selectedValue })
        // defaultValue follows allowNew: ads has false, stats has true.
        assertEquals(listOf(false, true), items.map { it.defaultValue })
        // The stats item carries its single partner p2 with the stored consent true.
        assertEquals(listOf(SaveConsentItemContentDto("p2", true)), items[1].consents)
    }

    @Test
    fun selectingAPartnerSendsOnlyItsCategoryAndSelectsItWhenAllAreOn() {
        val categories = listOf(
            category("other", true, false, partner("x", false)),
            category("ads", true, true, partner("p1", false), partner("p2", true)),
        )
        // Selecting p1 turns it on. p2 is already on, so every partner in ads is on and the
        // category is selected. The other category is left out of the request.
        val dto = categories.updateConsentSelection("p1")!!
        val item = dto.items.single()
        assertEquals("ads", item.categoryId)
        assertEquals(listOf(true, true), item.consents.map { it.selectedValue })
        assertTrue(item.selectedValue)

        // Here p2 stays off, so switching on p1 alone leaves the category unselected.
        val partly = listOf(category("ads", true, true, partner("p1", false), partner("p2", false)))
        assertFalse(partly.updateConsentSelection("p1")!!.items.single().selectedValue)
    }

    @Test
    fun unknownLockedOrAlreadyDecidedPartnerGivesNoRequest() {
        val categories = listOf(
            category("ads", true, true, partner("locked", false, editable = false), partner("set", false, enabled = false)),
        )
        // Each of three cases yields null instead of a request: an id found in no category, a
        // partner with editable false, and a partner whose enabled is already false.
        assertNull(categories.updateConsentSelection("missing"))
        assertNull(categories.updateConsentSelection("locked"))
        assertNull(categories.updateConsentSelection("set"))
    }
}
