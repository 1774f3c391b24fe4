/*
 * Fetches one cursor-paged page of search results and maps each returned user to a discovery
 * profile. It combines layout, template and sentence inputs built by the caller with feature
 * checks that are read again for every user.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.repo.SearchRepository
import app.featureflags.PhoenixFeatureProvider
import app.profile.format.SegmentRenderer

/**
 * Calls the search endpoint, then maps each returned user into a discovery profile using the
 * mapping inputs built by the caller. An unsuccessful response or one without a body yields an
 * empty page.
 */
class DefaultGetDiscoveryProfilesUseCase(
    private val discoveryRepo: SearchRepository,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val attributeSegmentRenderer: SegmentRenderer,
    private val discoveryProfileMapper: DiscoveryProfileMapper,
    private val isProfileBadgeStripEnabled: ExposureCheck,
) : CursorDeckLoader {

    override suspend fun loadDeckPage(
        cursor: String?,
        deckMode: DeckMode,
        mappingInputs: suspend () -> DiscoveryMappingInputs,
    ): DiscoveryProfilesResult {
        val response = discoveryRepo.searchProfiles(cursor, deckMode)
        val result = response.data
        // A failed response or a missing body returns no profiles and a null next cursor, before
        // any mapping inputs are built.
        if (!response.isSuccessful || result == null) return DiscoveryProfilesResult(emptyList(), null)
        // Inputs are built only after a usable response, so a failed fetch never runs the
        // supplier.
        val inputs = mappingInputs()
        // A null user list maps to an empty page that still carries the returned next cursor.
        val profiles = (result.users ?: emptyList()).map { user ->
            discoveryProfileMapper.toDiscoveryProfile(
                user = user,
                layoutConfig = inputs.layoutConfig,
                useApiTextForAttributeResponses = phoenixFeatureProvider.isPhoenixEnabled(),
                formatTemplates = inputs.formatTemplates,
                renderer = attributeSegmentRenderer,
                sentenceBuilderConfig = inputs.sentenceBuilderConfig,
                isProfileBadgeStripEnabled = isProfileBadgeStripEnabled(),
            )
        }
        return DiscoveryProfilesResult(profiles, result.nextCursor)
    }
}
