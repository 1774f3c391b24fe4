package com.aa.swipe.v3.discovery.domain.usecase

import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile

/**
 * Discovery profiles and the cursor for the next page.
 */
data class DiscoveryProfilesResult(
    val profiles: List<DiscoveryDomainProfile>,
    val nextCursor: String?
)
