/*
 * Serializable payload reporting a user by reason id and complaint text.
 */
package com.aa.swipe.network.domains.interactions.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReportUserDto(
    val userId: String,
    val reasonId: Int,
    val complaintText: String,
)
