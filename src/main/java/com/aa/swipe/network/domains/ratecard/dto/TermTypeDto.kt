/*
 * Term types, each with an Int code; serialized by name, not code.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

@Serializable(with = TermTypeDtoSerializer::class)
enum class TermTypeDto(val value: Int) {
    Unknown(0), Day(1), Month(2), Week(3), Year(4), Lifetime(5);
}
