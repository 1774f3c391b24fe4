/*
 * Carries one user's paid-membership flag for kotlinx.serialization encoding and decoding.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * Decoding fails without isPaidMember, because it has no default, while userId may be absent.
 */
@Serializable
data class SubscriptionsStatusGetResponseItem @JvmOverloads constructor(
    val userId: String? = null,
    val isPaidMember: Boolean,
)
