/*
 * Paged list of two-factor methods, where every field, including the list itself, may be null.
 */
package com.aa.swipe.network.domains.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthTwoFactorMethodsResult(
    val maxResults: Int? = null,
    val totalItems: Int? = null,
    val items: List<AuthItem>? = null
)
