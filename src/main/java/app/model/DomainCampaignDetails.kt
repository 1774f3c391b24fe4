package app.model

import java.time.Instant

/** Details about a campaign. */
data class DomainCampaignDetails(
    val campaignId: String?,
    val campaignName: String?,
    val variantId: String?,
    val campaignLastSeenAt: Instant,
    val properties: Map<String, String>
)
