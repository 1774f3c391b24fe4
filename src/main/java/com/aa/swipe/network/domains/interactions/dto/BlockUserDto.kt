package com.aa.swipe.network.domains.interactions.dto

import kotlinx.serialization.Serializable

/** The user to block. */
@Serializable
data class BlockUserDto(
    val userId: String
)
