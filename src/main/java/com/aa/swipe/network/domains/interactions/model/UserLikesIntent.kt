/*
 * Maps the integer codes 1 and 2 to Social and Dating, and is serialized through
 * UserLikesIntentSerializer rather than by enum name.
 */
package com.aa.swipe.network.domains.interactions.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = UserLikesIntentSerializer::class)
enum class UserLikesIntent(override val value: Int) : ApiEnum {
    Social(1),
    Dating(2),
    ;

    companion object {
        /**
         * Built once from entries, so each code must stay unique, because associateBy keeps only
         * the last entry for a repeated key.
         */
        val map = entries.associateBy(UserLikesIntent::value)

        // Unknown values fall back to Dating
        fun fromValue(value: Int): UserLikesIntent {
            return map[value] ?: Dating
        }
    }
}
