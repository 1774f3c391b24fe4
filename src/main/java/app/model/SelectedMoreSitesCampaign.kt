/*
 * Immutable value pairing a campaign UUID with its variant UUID.
 */
package app.model

import java.util.UUID

data class SelectedMoreSitesCampaign(
    val campaignId: UUID,
    val variantId: UUID
)
