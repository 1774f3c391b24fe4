package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

/**
 * A member's gender (or the gender sought) as the API's integer code.
 */
@Serializable(with = GenderSerializer::class)
enum class Gender(val value: Int) {
    UNDEFINED(0),
    MALE(1),
    FEMALE(2),
    BOTH(3);

    companion object {
        /**
         * A null or unknown code gives UNDEFINED.
         */
        fun fromValue(value: Int?): Gender = entries.firstOrNull { it.value == value } ?: UNDEFINED
    }
}
