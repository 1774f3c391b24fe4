/*
 * Serializable model that holds a User and a raw integer result code.
 */
package com.aa.swipe.model

import kotlinx.serialization.Serializable

@Serializable
data class SharedUser(
    val user: User,
    val resultCode: Int
) : BaseModel() {

    /**
     * The values are spaced by tens rather than consecutive, so match codes on value, not ordinal.
     */
    enum class ShareResult(val value: Int) {
        UNKNOWN(0),
        SUCCESS(10),
        MUTUALMATCH(20),
        ISSELFPROFILE(30),
        UNAVAILABLE(100),
        NOLONGERINSEARCHPOOL(110),
        EXPIRED(120),
        HASEXISTINGYESVOTE(130)
    }
}
