/*
 * Checks ConsentResolver.resolveTarget, which maps an id to a ConsentTarget.Partner, a
 * ConsentTarget.Category or null. The fixtures reuse each id as the name, and every category is
 * required and editable, so only the new-tracker flag and the partners vary.
 */
package com.aa.swipe.consent.usecase

import com.aa.swipe.consent.category.model.ConsentCategory
import consent.ConsentPartner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Which consent category or partner a deeplink id opens, given the CMP switch and each category's flag. */
class ConsentResolverTest {
    private val resolver = ConsentResolver()

    /**
     * The partner uses its id as its name, category "c", no consent and null last. The asserts
     * compare partners from separate calls, so targets are compared by value.
     */
    private fun partner(id: String) = ConsentPartner(id, id, "c", false, true, false, null)

    private fun category(id: String, allowNew: Boolean = true, vararg partners: ConsentPartner) =
        ConsentCategory(id, id, "", true, true, allowNew, partners.toList())

    @Test
    fun partnerWinsOverCategoryOfTheSameId() {
        // "ads" is both the first category's id and a partner's id inside "stats", and the partner
        // is returned. Only once "stats" is dropped does the category itself match.
        val categories = listOf(category("ads"), category("stats", true, partner("ads")))
        val target = resolver.resolveTarget("ads", categories, isCMPEnabled = true)
        assertEquals(ConsentTarget.Partner(partner("ads")), target)
        assertEquals(ConsentTarget.Category(categories[0]), resolver.resolveTarget("ads", categories.take(1), true))
    }

    @Test
    fun onlyStrictlyNecessaryResolvesWithCmpOffAndDoNotSellNever() {
        val categories = listOf(
            category("strictly_necessary", false, partner("s1")),
            category("ads", true, partner("a1")),
            category("do_not_sell", true, partner("d1")),
        )
        // s1 resolves with CMP off even though strictly_necessary has its new-tracker flag false.
        // A partner in ads does not resolve with CMP off.
        assertEquals(ConsentTarget.Partner(partner("s1")), resolver.resolveTarget("s1", categories, false))
        assertNull(resolver.resolveTarget("a1", categories, false))
        // do_not_sell resolves neither by partner id nor by its own id, even with CMP on.
        assertNull(resolver.resolveTarget("d1", categories, true))
        assertNull(resolver.resolveTarget("do_not_sell", categories, true))
    }

    @Test
    fun categoryWithItsFlagOffAndBlankIdResolveToNothing() {
        // A category whose new-tracker flag is false hides its partners.
        val categories = listOf(category("ads", false, partner("a1")))
        assertNull(resolver.resolveTarget("a1", categories, true))
        // A blank id resolves to nothing, even when a category has that exact id.
        assertNull(resolver.resolveTarget(" ", listOf(category(" ")), true))
    }
}
