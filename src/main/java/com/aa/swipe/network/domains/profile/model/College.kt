/*
 * Carries a college's id, name and numeric location codes for kotlinx and Java serialization.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

@Serializable
data class College(
    val id: Int,
    val name: String,
    val cityCode: Int,
    val stateCode: Int,
    val countryCode: Int,
): java.io.Serializable
