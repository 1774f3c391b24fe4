/*
 * Age, height, gender and location serialized with kotlinx under their property names; gender is
 * encoded by GenderSerializer.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

@Serializable
data class Self(
    val age: Int,
    val height: Int,
    @Serializable(with = GenderSerializer::class) val gender: Gender,
    val location: Location,
) {
    companion object
}
