package com.aa.swipe.network.domains.billing.dto

import kotlinx.serialization.Serializable

/**
 * Data transfer object for updating auto-renew status of a subscription.
 */
@Serializable
data class UpdateAutoRenewStatusDto(
    val isAutoRenewActive: Boolean
)
