/*
 * Serializable body carrying one required flag for transactional SMS opt-in.
 */
package com.aa.swipe.network.domains.profile.dto

import kotlinx.serialization.Serializable

@Serializable
data class TransactionalSmsOptInDto(
    val optInForTransactionalSms: Boolean
)
