/*
 * Holds one serializable page of user accounts, with optional counts and the accounts list.
 */
package com.aa.swipe.network.domains.onboarding.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserAccountInfo(
    val maxResults: Int? = null,
    val totalItems: Int? = null,
    @SerialName("items")
    val userAccount: List<UserAccount>? = emptyList()
)
