/*
 * Serializable body pairing an integer site code with an integer user id.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class SelfieVerificationRefreshPostRequest @JvmOverloads constructor (
    val siteCode: Int,
    val userId: Int
)
