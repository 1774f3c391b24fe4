/*
 * Anonymous login response. The token and sid fields are required, while message, key and details
 * are null when absent.
 */
package com.aa.swipe.network.domains.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class AnonymousLoginResult(
    val token: String,
    val sid: String,
    val message: String? = null,
    val key: String? = null,
    val details: String? = null,
)
