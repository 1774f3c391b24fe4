/*
 * Maps a consent id to a partner or category target, searching only categories that pass
 * isCategoryAllowed, and returns null when nothing allowed matches.
 */
package com.aa.swipe.consent.usecase

import com.aa.swipe.consent.category.model.ConsentCategory
import consentpolicy.ConsentCategoryPolicy

class ConsentResolver {

    /**
     * Order matters: strictly_necessary is allowed even if the policy marks it forced, and every
     * other category needs both the CMP flag and allowNewTrackers.
     */
    fun ConsentCategory.isCategoryAllowed(isCMPEnabled: Boolean): Boolean {
        if (id == "strictly_necessary") return true
        if (ConsentCategoryPolicy.isForced(id)) return false
        return isCMPEnabled && allowNewTrackers
    }

    fun resolveTarget(
        consentId: String,
        categories: List<ConsentCategory>,
        isCMPEnabled: Boolean,
    ): ConsentTarget? {
        // Blank ids short-circuit to null.
        if (consentId.isBlank()) return null

        val allowedCategories = categories.filter { it.isCategoryAllowed(isCMPEnabled) }

        // Partners nested under an allowed category take precedence over a category
        // whose id matches the same string.
        val matchedPartner = allowedCategories
            .asSequence()
            .mapNotNull { cat -> cat.partners.firstOrNull { it.id == consentId } }
            .firstOrNull()

        return when {
            matchedPartner != null -> ConsentTarget.Partner(matchedPartner)
            else -> allowedCategories.firstOrNull { it.id == consentId }
                ?.let { ConsentTarget.Category(it) }
        }
    }
}
