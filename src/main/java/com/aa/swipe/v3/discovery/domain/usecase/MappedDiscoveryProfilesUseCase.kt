package com.aa.swipe.v3.discovery.domain.usecase

import com.aa.swipe.v3.discovery.domain.model.DeckMode
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile

class MappedDiscoveryProfilesUseCase(
    private val defaultGetDiscoveryProfilesUseCase: DefaultGetDiscoveryProfilesUseCase,
    private val getSingleUserProfileUseCase: LayoutDeckBuilder,
) : CursorDeckLoader {
    override suspend fun loadDeckPage(
        cursor: String?,
        deckMode: DeckMode,
        mappingInputs: suspend () -> DiscoveryMappingInputs,
    ): DiscoveryProfilesResult {
        var inputs: DiscoveryMappingInputs? = null
        // Resolves the mapping inputs once and reuses them for every later call
        val resolveInputs: suspend () -> DiscoveryMappingInputs = {
            inputs ?: mappingInputs().also { inputs = it }
        }
        // The default page loads first and shares resolveInputs with the extra profile, so
        // mappingInputs runs once. If it throws, inputs stays null and the next call retries.
        val defaultResult = defaultGetDiscoveryProfilesUseCase.loadDeckPage(cursor, deckMode, resolveInputs)
        val extraProfile = loadExtraProfile(deckMode, resolveInputs)
        if (extraProfile != null) {
            // The extra profile goes in front. The cursor still comes from the default page, so
            // paging does not shift.
            return DiscoveryProfilesResult(listOf(extraProfile) + defaultResult.profiles, defaultResult.nextCursor)
        }
        return defaultResult
    }

    /**
     * Profile to put in front of the deck page; null leaves the page as it is.
     */
    suspend fun loadExtraProfile(
        deckMode: DeckMode,
        resolveInputs: suspend () -> DiscoveryMappingInputs
    ): DiscoveryDomainProfile? = null
}
