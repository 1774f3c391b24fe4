/*
 * Models the JSON body of a ghostees page for kotlinx.serialization: paging fields, a total count,
 * a snooze duration, an ad-eligibility flag and an optional list of items.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

/**
 * Decoding fails when a field without a default is missing, while maxResults and items fall back
 * to null.
 */
@Serializable
public data class GhosteesGetResponse @JvmOverloads constructor(
    public val pageIndex: Int,
    public val pageOffset: Int,
    public val pageSize: Int,
    public val maxResults: Int? = null,
    public val totalItems: Int,
    public val snoozeDurationInSeconds: Int,
    public val isEligibleForAntiGhostingAd: Boolean,
    public val items: List<GhosteesGetResponseItem>? = null,
)
