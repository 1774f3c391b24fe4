/*
 * Wraps a resolved consent id as either a whole category or a single partner, so callers can
 * branch exhaustively.
 */
package com.aa.swipe.consent.usecase

import com.aa.swipe.consent.category.model.ConsentCategory
import consent.ConsentPartner

sealed interface ConsentTarget {

    data class Category(val category: ConsentCategory) : ConsentTarget

    data class Partner(val partner: ConsentPartner) : ConsentTarget
}
