package com.aa.swipe.piertopier.network.dtos

import kotlinx.serialization.Serializable

/**
 * The answer of PierToPierApi.getNorlaDorAuth: the token PierToPierRepository hands the Mercury
 * engine as its access token. Null when the server sends none.
 */
@Serializable
data class NorlaDorAuthResponseDto(
    val token: String?
)
