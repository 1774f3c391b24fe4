/*
 * Builds one discovery profile for a user id by fetching that user from the affinity repository
 * and passing the result to the mapper, along with the layout, format templates, renderer and two
 * flag results. The fetch always uses dating search mode, includes interaction history and leaves
 * out live data. A failed fetch throws instead of returning a profile.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import com.app.swipe.main.AppPreferences
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import app.featureflags.PhoenixFeatureProvider
import app.profile.format.SegmentRenderer
import profile.format.FormatTemplate
import profile.format.ProfileLayoutItem

/**
 * Fetches profiles using the Affinity API end-to-end.
 *
 * Steps per call:
 *   1. Fetch the user profile from the affinity API
 *   2. Map it via [DiscoveryProfileMapper] into a [DiscoveryDomainProfile]
 */
@Suppress("LongParameterList")
class AffinityDiscoveryProfileUseCase(
    private val affinityProfileRepo: AffinityProfileRepo,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val attributeSegmentRenderer: SegmentRenderer,
    private val discoveryProfileMapper: DiscoveryProfileMapper,
    private val isProfileBadgeStripEnabled: ExposureCheck,
) : LayoutDeckBuilder {
    override suspend fun buildDeck(
        userId: String,
        layoutConfig: List<ProfileLayoutItem>,
        deckMode: DeckMode,
        formatTemplates: List<FormatTemplate>,
    ): DiscoveryDomainProfile {
        val response =
            affinityProfileRepo.fetchUser(
                userId = userId,
                searchMode = SearchMode.Dating,
                includeInteractionHistory = true,
                includeLiveData = false,
            )

        val user: User? = response.data
        // An unsuccessful response and a successful one with null data are both treated as
        // failure, and the caller gets the same IllegalStateException in either case.
        if (!response.isSuccessful || user == null) {
            throw IllegalStateException("Failed to fetch user profile")
        }
        return run {
            // Both flag values are read at mapping time rather than at construction, so each build
            // reflects the current state of the feature provider and the badge-strip check.
            discoveryProfileMapper.toDiscoveryProfile(
                user = user,
                layoutConfig = layoutConfig,
                useApiTextForAttributeResponses = phoenixFeatureProvider.isEnabled(),
                formatTemplates = formatTemplates,
                renderer = attributeSegmentRenderer,
                isProfileBadgeStripEnabled = isProfileBadgeStripEnabled.invoke(),
            )
        }
    }
}
