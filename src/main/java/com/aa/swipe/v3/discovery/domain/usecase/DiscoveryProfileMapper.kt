/*
 * Assembles a DiscoveryDomainProfile from a User by combining the engagement badges, the
 * layout-driven attribute builders and the mapper functions for prompts, interests, core values
 * and the future-vision card. The whole layout config goes to the horizontal profile items and is
 * stored on the profile. The first BIO_WITH_SECTIONS, BIO_WITH_SECTIONS_BASIC and DIMENSIONS
 * entries pick the vertical, basic and dimension sections. The renderer's string resolver is
 * shared by the essay and future-vision mappers.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus
import com.aa.swipe.v3.dimensions.domain.buildUserDimensions
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import com.aa.swipe.v3.discovery.domain.model.Photo
import profile.format.FormatTemplate
import profile.format.LayoutType
import profile.format.ProfileLayoutItem
import app.profile.format.buildProfileItems
import app.profile.format.buildSectionItems
import app.profile.format.SegmentRenderer
import app.sentencebuilder.SentenceBuilderConfig

/**
 * The badge builder is the only state, so one instance can map any number of users.
 * useApiTextForAttributeResponses is passed unchanged to the profile items, both section builders
 * and the dimensions builder.
 */
class DiscoveryProfileMapper(
    private val profileBadgesMapper: EngagementBadgeBuilder
) {
    /**
     * Maps a user to a discovery profile.
     *
     * @param useApiTextForAttributeResponses whether attribute responses use the API-provided text.
     */
    fun toDiscoveryProfile(
        user: User,
        layoutConfig: List<ProfileLayoutItem>,
        useApiTextForAttributeResponses: Boolean = false,
        formatTemplates: List<FormatTemplate> = emptyList(),
        renderer: SegmentRenderer,
        sentenceBuilderConfig: SentenceBuilderConfig? = null,
        isProfileBadgeStripEnabled: Boolean = false
    ): DiscoveryDomainProfile {
        // Badges are built once and feed several fields: isRecentlyActive from newHere,
        // isActiveToday, badges, willCauseMutual, hasMessagedYou, dramerenModeActive and
        // superLikedYou.
        val badges = profileBadgesMapper.buildEngagementBadges(user, layoutConfig, isProfileBadgeStripEnabled)
        // A null name or null message text becomes an empty string, and null photo suggestions,
        // stickers and prompts become empty lists. aboutMe, coreValues and futureVision stay null
        // when the user lacks that data. When layoutConfig has no entry of a given type, null is
        // passed to that builder, and any entries of the same type after the first are ignored.
        return DiscoveryDomainProfile(
            id = user.id,
            name = user.name ?: "",
            isPopular = user.isPopular,
            isNewHere = badges.isNewHere,
            activeToday = badges.activeToday,
            age = user.age,
            trackingId = user.trackingId,
            gender = user.gender.name,
            activeBadges = badges.activeBadges,
            horizontalAttributes = user.buildProfileItems(layoutConfig, renderer, useApiTextForAttributeResponses),
            verticalAttributes =
                user.buildSectionItems(
                    layoutConfig.firstOrNull { it.type == LayoutType.BIO_WITH_SECTIONS },
                    renderer,
                    useApiTextForAttributeResponses,
                    formatTemplates
                ),
            basicAttributes =
                user.buildSectionItems(
                    layoutConfig.firstOrNull { it.type == LayoutType.BIO_WITH_SECTIONS_BASIC },
                    renderer,
                    useApiTextForAttributeResponses,
                    formatTemplates
                ),
            isVerified = user.selfieVerificationStatus == SelfieVerificationStatus.VERIFIED,
            photos =
                user.photos.map { photo ->
                    Photo(
                        facePhotoUrl = photo.facePhotoUrl,
                        url = photo.url,
                        contextTrackingId = photo.contextTrackingId,
                        suggestions = photo.suggestions ?: emptyList()
                    )
                },
            stickers = user.userStickers?.map { it.toStickerUi() } ?: emptyList(),
            textPrompts = user.userPrompts?.editUserPromptResponse?.map { it.toEditPrompt() } ?: emptyList(),
            aboutMe = user.toEssayPrompt(renderer.stringResolver),
            dordaRiaInterests = user.dordaRia.map { it.toCurrentInterest() },
            coreValues = user.toCoreValues(),
            layoutConfig = layoutConfig,
            isSelfProfile = user.isSelf,
            willCauseMutual = badges.willCauseMutual,
            hasMessagedYou = badges.hasMessagedYou,
            isDramerenModeActive = badges.isDramerenModeActive,
            isSuperLikedYou = badges.isSuperLikedYou,
            messageFromSender = user.interactionHistory?.messageText ?: "",
            futureVision = user.toProfileAttributes(renderer.stringResolver, sentenceBuilderConfig),
            dimensions =
                buildUserDimensions(
                    user = user,
                    layoutItem = layoutConfig.firstOrNull { it.type == LayoutType.DIMENSIONS },
                    useApiTextForAttributeResponses = useApiTextForAttributeResponses
                )
        )
    }
}
