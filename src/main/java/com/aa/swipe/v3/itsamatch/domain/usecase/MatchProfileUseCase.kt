/*
 * Builds the match details from two profile fetches: the current user (not refreshed) and the
 * matched user, looked up in the active search mode. The matched user's name and first face photo
 * go straight into the result. The carousel is built from both users. An optional core-values card
 * comes first, flagging values the two share. After it comes one prompt card per prompt response
 * of the match.
 */
package com.aa.swipe.v3.itsamatch.domain.usecase

import android.content.res.Resources
import com.aa.swipe.R
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.swiper.facade.SearchModeToggleManager
import com.aa.swipe.swiper.toggle.model.SearchMode
import kotlinx.collections.immutable.toImmutableList
import profile.model.CarouselItem
import profile.model.CoreValueModel
import profile.model.CoreValuesModel
import profile.model.MatchInfoModel
import profile.model.PromptModel
import com.aa.swipe.v3.discovery.domain.usecase.toCoreValues

internal class MatchProfileUseCase(
    private val affinityProfileRepo: AffinityProfileRepo,
    private val currentSearchModeFacade: SearchModeToggleManager,
    private val resources: Resources,
) : GetMatchProfileUseCase {
    override suspend fun getMatchProfile(userId: String): MatchInfoModel {
        val currentUser = affinityProfileRepo.fetchSelfUser(false).data
        // Falls back to the default mode when no search mode is set yet.
        val searchMode = currentSearchModeFacade.currentSearchMode.value?.type ?: SearchMode.getDefault()
        val match = affinityProfileRepo.fetchUser(userId, searchMode).data
        val matchPhotoUrl = match?.photos?.firstOrNull()?.facePhotoUrl

        return MatchInfoModel(
            name = match?.name,
            photoUrl = matchPhotoUrl,
            carouselItems = buildMatchHighlights(match, currentUser).toImmutableList(),
        )
    }

    fun buildMatchHighlights(match: User?, currentUser: User?): List<CarouselItem> {
        val highlights = mutableListOf<CarouselItem>()
        // Card title with the match's name filled in; empty when the match has no name.
        val matchName = match?.name?.let { resources.getString(R.string.its_a_match_theyre_big_fans_of, it) }.orEmpty()
        val sharedInterests = getSharedInterests(match, currentUser)
        // The core-values card is left out when the match has no core values or either user is
        // missing, so the carousel may hold only prompts or be empty.
        if (sharedInterests.isNotEmpty()) {
            highlights.add(CoreValuesModel(matchName, sharedInterests.toImmutableList()))
        }
        getPromptItems(match).forEach { prompt ->
            highlights.add(prompt)
        }
        return highlights
    }

    // The match's core values, each flagged when the current user has the same one.
    fun getSharedInterests(
        match: User?,
        currentUser: User?,
    ): List<CoreValueModel> {
        // Shared-ness needs both users. Without either one, no values are reported at all, not
        // even unshared ones.
        if (currentUser == null) return emptyList()
        if (match == null) return emptyList()
        val self = currentUser.toCoreValues()
        // A current user without core values still yields the match's list, with every entry
        // unshared.
        val selfValues = self?.values ?: emptyList()
        val other = match.toCoreValues()
        val values = other?.values ?: return emptyList()
        // Matching is by id and keeps the match's order. For example, match values [A, B] and self
        // values [A] give A shared and B not shared.
        return values.map { value ->
            val self = selfValues.any { it.id == value.id }
            CoreValueModel(
                coreValueName = value.name,
                isSharedValue = self,
            )
        }
    }

    fun getPromptItems(match: User?): List<PromptModel> {
        // Missing prompts give no cards. Null titles or responses become empty strings, so each
        // response still produces a card.
        val items = match?.userPrompts?.editUserPromptResponse ?: return emptyList()
        return items.map {
            PromptModel(
                promptTitle = it.promptTitle.orEmpty(),
                promptBody = it.promptResponse.orEmpty(),
            )
        }
    }
}
