/*
 * Fetches another user's profile from AffinityProfileRepo and maps it to a domain model. The
 * search mode comes from the override or from the current toggle state. The response must succeed
 * and carry data, or an IllegalStateException is thrown. Then a FUTURE_BUILDER sentence-builder
 * config is built and passed, with layout and templates, to toProfileModel.
 */
package com.aa.swipe.v3.profile.domain.usecase

import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.swiper.facade.SearchModeToggleManager
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.v3.sentencebuilder.domain.usecase.SentenceBuilderConfigUseCase
import profile.format.FormatTemplate
import profile.format.ProfileLayoutItem
import app.profile3.toProfileModel
import app.profile.model2.ProfileDetailsDomainModel
import app.profile.format.SegmentRenderer
import app.sentencebuilder.SentenceBuilderType

class UserProfileUseCase(
    private val affinityProfileRepo: AffinityProfileRepo,
    private val searchModeFacade: SearchModeToggleManager,
    private val attributeSegmentRenderer: SegmentRenderer,
    private val fetchSentenceBuilderConfigUseCase: SentenceBuilderConfigUseCase
) : GetProfileDetailsWithHistoryUseCase {

    override suspend fun getProfileDetailsWithHistory(
        userId: String,
        layoutConfig: List<ProfileLayoutItem>,
        searchModeOverride: SearchMode?,
        formatTemplates: List<FormatTemplate>,
        includeInteractionHistory: Boolean
    ): ProfileDetailsDomainModel? {
        // An explicit override wins; otherwise the current toggle value's type is used, which is
        // null when the toggle holds no value.
        val search = searchModeOverride ?: searchModeFacade.getCurrentSearchMode().value?.getType()
        val network = affinityProfileRepo.fetchUser(
            userId,
            search,
            includeInteractionHistory,
            isOwnProfile = false
        )
        val networkUser = network.data()
        // Despite the nullable return type, a failed or empty response throws instead of returning
        // null, so callers must handle the exception.
        if (!network.isSuccessful || networkUser == null) {
            throw IllegalStateException("Failed to fetch user profile")
        }

        // Requested only after a successful fetch, so failures never build a config.
        val sentenceBuilderConfiguration = fetchSentenceBuilderConfigUseCase.buildSentenceConfig(
            SentenceBuilderType.FUTURE_BUILDER.id()
        )
        return networkUser.toProfileModel(
            layoutConfig = layoutConfig,
            segmentRenderer = attributeSegmentRenderer,
            sentenceBuilderConfig = sentenceBuilderConfiguration,
            formatTemplates = formatTemplates
        )
    }
}
