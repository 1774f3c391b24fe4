/*
 * Resolves details for a single profile, preferring a sticker user from StickerUsersRepo. When one
 * exists, it is converted to a profile model with a FUTURE_BUILDER sentence-builder config, the
 * given layout and the templates. Otherwise the work is handed to the history-based profile use
 * case. All of this runs inside the dispatcher's compute context.
 */
package com.aa.swipe.v3.profile.domain.usecase

import coroutine.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import profile.format.FormatTemplate
import profile.format.ProfileLayoutItem
import app.profile3.toProfileModel
import app.profile.model2.ProfileDetailsDomainModel
import app.profile.format.SegmentRenderer
import app.sentencebuilder.SentenceBuilderType
import sticker.StickerUsersRepo
import com.aa.swipe.v3.sentencebuilder.domain.usecase.SentenceBuilderConfigUseCase

class StickerUserProfilesUseCase(
    private val scope: DispatcherProvider,
    private val getSingleUserProfile: GetProfileDetailsWithHistoryUseCase,
    private val stickerUsersRepo: StickerUsersRepo,
    private val attributeSegmentRenderer: SegmentRenderer,
    private val fetchSentenceBuilderConfigUseCase: SentenceBuilderConfigUseCase
): GetSingleProfileDetailsUseCase {


    override suspend fun getSingleProfileDetails(
        userId: String,
        layoutConfig: List<ProfileLayoutItem>,
        formatTemplates: List<FormatTemplate>
    ): ProfileDetailsDomainModel? = withContext(scope.computeContext()) {
        // A null result here is what sends the call down the regular profile path below.
        val stickerUser = stickerUsersRepo.getUser(userId)

        // Fall back to the regular profile fetch when no sticker profile is available.
        val stickerModel = stickerUser?.let {
            // Built only when a sticker user exists, so the fallback path never requests a
            // sentence-builder config here.
            val sentenceBuilderConfiguration =
                fetchSentenceBuilderConfigUseCase.buildSentenceConfig(SentenceBuilderType.FUTURE_BUILDER.id())
            it.toProfileModel(
                layoutConfig = layoutConfig,
                segmentRenderer = attributeSegmentRenderer,
                sentenceBuilderConfig = sentenceBuilderConfiguration,
                formatTemplates = formatTemplates
            )
        }
        // When stickerModel is null, the regular fetch runs with the same userId, layout and
        // templates. Omitted parameters such as searchModeOverride and includeInteractionHistory
        // take the interface defaults.
        return@withContext stickerModel ?: getSingleUserProfile.getProfileDetailsWithHistory(
            userId = userId,
            layoutConfig = layoutConfig,
            formatTemplates = formatTemplates
        )
    }
}
