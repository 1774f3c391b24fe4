/*
 * Search criteria serialized with kotlinx; the age bounds map to the keys lAge and uAge, and
 * gender is encoded by GenderSerializer.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Seek(
    @SerialName("lAge") val lowerAge: Int,
    @SerialName("uAge") val upperAge: Int,
    @Serializable(with = GenderSerializer::class) var gender: Gender,
    val location: Location,
    val withinRadius: Int
) {
    companion object
}
