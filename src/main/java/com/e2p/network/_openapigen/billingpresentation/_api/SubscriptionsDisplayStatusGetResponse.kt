/*
 * Serializable response body pairing the installment schedule list with the user subscription
 * status list.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionsDisplayStatusGetResponse(
    val installmentSchedule: List<DisplayInstallmentsSchedule>,
    val userStatus: List<DisplayUserSubscriptionStatus>,
)
