/*
 * Turns a profile domain model into the ProfileUiModel that the profile screen renders, section by
 * section: header, photos, prompts, interests, attributes, core values, future vision, about-me
 * and the received-card data. mapProfile first works out a few flags from the source origin
 * (standout, phoenix, contextual) and then stamps the same flags and badge icon onto every section
 * that can show a like icon. It is a suspend function and reads the signed-in user from the
 * repository to choose the received card's primary photo. App preferences and a feature flag
 * together gate the future-vision contextual like. No state is kept between calls.
 */
package com.aa.swipe.v3.profile.presentation.mapper

import android.content.Context
import com.aa.swipe.R
import com.app.swipe.main.AppPreferences
import com.aa.swipe.network.domains.interactions.model.InteractionContext
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.swiper.model.config.CallaRoType
import com.aa.swipe.v3.design.components.chatbubble.profileBubble
import app.featureflags.FeatureFlags
import kotlinx.collections.immutable.toImmutableList
import app.profile.model2.ProfileDetailsDomainModel
import com.aa.swipe.rate_card.SourceOrigin
import app.chat.received.ReceivedCardData
import app.discovery.sections.AdditionalUserData
import app.discovery.sections.AttributeData
import app.discovery.sections.BioBasicsData
import app.discovery.sections.BioWithSectionsData
import app.discovery.sections.CoreValueDisplayItem
import app.discovery.sections.CoreValuesDisplayData
import app.discovery.sections.FutureVisionDisplayData
import app.discovery.sections.FutureVisionDisplayItem
import app.discovery.sections.InterestData
import app.discovery.sections.ProfileHeaderData
import app.discovery.sections.ProfilePhotoData
import app.discovery.sections.ProfileTextPromptData
import app.discovery.sections.ProfileUiModel
import app.discovery.sections.ReportBlockData
import app.dimension.tiles.toTiles

/**
 * The context is used only to build the connection chat bubble, and the preferences only for the
 * future-vision settings.
 */
class ProfileDetailsMapper(
    private val userRepo: AffinityProfileRepo,
    private val context: Context,
    private val appConfiguration: AppPreferences,
) {

    /**
     * A null sourceOrigin sets every source flag to false, leaves the badge icon null and makes
     * canSendSuperLike false.
     */
    suspend fun mapProfile(sourceOrigin: SourceOrigin?, profileUserDetailsDomainModel: ProfileDetailsDomainModel): ProfileUiModel {

        val isStandoutSource = sourceOrigin == SourceOrigin.STANDOUTS
        // True only when viewing someone else's profile that was opened from sticker search,
        // standouts or discovery. A user's own profile never counts, whatever the source.
        val isPhoenix =
            !profileUserDetailsDomainModel.isSelfProfile && 
            (sourceOrigin == SourceOrigin.PHOENIX_STICKER_SEARCH ||
             sourceOrigin == SourceOrigin.STANDOUTS ||
             sourceOrigin == SourceOrigin.DISCOVERY)

        // Photos use this flag for their like icon and it is also returned as
        // canSendContextualLike. Prompts, interests and about-me use isPhoenix alone, so a
        // contextual source with canSendContextualLike shows the like icon on photos but not on
        // text sections.
        val isContextSourceBadgeEnabled = isPhoenix ||
            (sourceOrigin?.isContextual() == true && profileUserDetailsDomainModel.canSendContextualLike)

        // Unlike the badge flag above, this ignores canSendContextualLike and only selects the
        // contextual style for photos.
        val isContextSource = sourceOrigin?.isContextual() ?: false

        // The order of the branches matters: a STANDOUTS source on another user's profile makes
        // both isStandoutSource and isPhoenix true, and the standout badge wins because it is
        // checked first.
        val badgeIconRes: Int? = when {
            isStandoutSource -> R.drawable.ic_standout_badge
            isPhoenix -> R.drawable.ic_colored_sticker_default
            else -> null
        }

        // "New here" and "active today" are hidden on the user's own profile. isMale is an exact,
        // case-sensitive match against "MALE", so any other spelling maps to false.
        val headerData = ProfileHeaderData(
            name = profileUserDetailsDomainModel.name,
            isNewHere = profileUserDetailsDomainModel.isNewHere && !profileUserDetailsDomainModel.isSelfProfile,
            activeToday = profileUserDetailsDomainModel.activeToday && !profileUserDetailsDomainModel.isSelfProfile,
            
            isSelfieVerified = profileUserDetailsDomainModel.isVerified,
            isSelfProfile = profileUserDetailsDomainModel.isSelfProfile,
            sourceOrigin = sourceOrigin,
            isMale = profileUserDetailsDomainModel.gender == "MALE",
            showDramerenModeBadge = profileUserDetailsDomainModel.hasDramerenModeEnabled,
        )
        // The name is repeated per photo only for the event guest list source.
        val shouldShowProfileName: Boolean = sourceOrigin == SourceOrigin.EVENT_GUEST_LIST

        // Every photo is given the same first sticker, or null when there are no stickers.
        val photoItems = profileUserDetailsDomainModel.photos.mapIndexed { index, photo ->
            ProfilePhotoData(
                facePhotoUrl = photo.facePhotoUrl,
                photoUrl = photo.url,
                stickerInfo = profileUserDetailsDomainModel.stickers.firstOrNull(),
                contextTrackingId = photo.contextualTrackingId,
                
                isSelfProfile = profileUserDetailsDomainModel.isSelfProfile,
                sourceOrigin = sourceOrigin,
                
                isLikeIconVisible = isContextSourceBadgeEnabled,
                isFromStandouts = isStandoutSource,
                likeIcon = badgeIconRes,
                isPopular = profileUserDetailsDomainModel.isPopularUser,

                // On the event guest list only the first photo carries the name and verification
                name = if (shouldShowProfileName && index != 0) "" else headerData.name,
                isVerified = !(shouldShowProfileName && index != 0) && headerData.isSelfieVerified == true,
                useContextualStyle = isContextSource,
            )
        }

        // Each prompt copies its own tracking id, so a like on a prompt can be attributed to that
        // prompt.
        val textPromptItems = profileUserDetailsDomainModel.textPrompts.map { prompt ->
            ProfileTextPromptData(
                promptTitle = prompt.promptTitle,
                promptBody = prompt.promptBody,

                contextTrackingId = prompt.contextTrackingId,

                isSelfProfile = profileUserDetailsDomainModel.isSelfProfile,
                sourceOrigin = sourceOrigin,
                
                isLikeIconVisible = isPhoenix,
                isFromStandouts = isStandoutSource,
                likeIcon = badgeIconRes,
            )
        }

        // Interests get the same badge and source fields as prompts; only the interest content
        // differs.
        val interestItems = profileUserDetailsDomainModel.dordaRiaInterests.map { interest ->
            InterestData(
                id = interest.id,
                name = interest.name,
                description = interest.description,
                imageUrl = interest.imageUrl,
                categoryTitle = interest.categoryTitle,
                categoryIconUrl = interest.categoryIconUrl,
                category = interest.category,
                contextTrackingId = interest.contextTrackingId,

                isSelfProfile = profileUserDetailsDomainModel.isSelfProfile,
                sourceOrigin = sourceOrigin,
                
                isLikeIconVisible = isPhoenix,
                isFromStandouts = isStandoutSource,
                likeIcon = badgeIconRes,
            )
        }

        val reportBlockData = ReportBlockData(
            id = profileUserDetailsDomainModel.id,
            
            isSelfProfile = profileUserDetailsDomainModel.isSelfProfile,
            
            sourceOrigin = sourceOrigin,
        )

        val additionalUserData = AdditionalUserData(
            name = profileUserDetailsDomainModel.name,
            age = profileUserDetailsDomainModel.age,
            
            isPopular = profileUserDetailsDomainModel.isPopularUser,
            
            sourceOrigin = sourceOrigin,
            isConnection = profileUserDetailsDomainModel.isConnection,
            
            trackingId = profileUserDetailsDomainModel.trackingId,
        )

        val interactionContext = profileUserDetailsDomainModel.interactionContext
        // If the repository returns no data, speakAsEntity is null and the lookup falls through to
        // the fallback below.
        val speakAsEntity = userRepo.fetchSelfUser().data
        // The signed-in user's first photo is preferred. If that is missing or blank, the viewed
        // profile's first photo is used, and "" only when neither has a photo.
        var speakAsUrl = speakAsEntity?.photos?.firstOrNull()?.url ?: ""
        speakAsUrl = speakAsUrl.ifBlank {
            profileUserDetailsDomainModel.photos.firstOrNull()?.url ?: ""
        }

        // A missing message becomes "" so the received card always has a non-null text.
        val receivedChatBubbleTitle = profileUserDetailsDomainModel.message.orEmpty()
        val connectionBubble = profileUserDetailsDomainModel.profileBubble(context)

        // A null interaction context is replaced with InteractionContext.empty() rather than being
        // passed on as null.
        val receivedCardData = ReceivedCardData(
            interactionContext = interactionContext ?: InteractionContext.empty(),
            messageFromSender = receivedChatBubbleTitle,

            chatBubbleItem = connectionBubble,
            isLikePlusReceived = profileUserDetailsDomainModel.isLikePlusReceived,
            primaryPhotoUrl = speakAsUrl,
        )

        // With no core values on the domain model the section data stays null. An empty values
        // list still produces a section with no items.
        val coreValuesData = profileUserDetailsDomainModel.coreValues?.let {
            val coreValueItems = it.values.map { coreValue ->
                CoreValueDisplayItem(
                    id = coreValue.id,
                    name = coreValue.name,
                    imgUrl = coreValue.imgUrl,
                )
            }
            CoreValuesDisplayData(
                values = coreValueItems,
                explanationText = it.explanationText,
            )
        }

        val futureVisionData = profileUserDetailsDomainModel.futureVision?.let {
            val futureVisionValues = it.values.map { futureVisionItem ->
                FutureVisionDisplayItem(
                    id = futureVisionItem.id,
                    name = futureVisionItem.name,
                    answer = futureVisionItem.answer,
                    icon = futureVisionItem.icon,
                )
            }.toImmutableList()

            // All three conditions must hold. A null preference value counts as disabled because
            // it is compared with true.
            val isFirstValueCollapsable =
                appConfiguration.contextualSwipeFutureVisionEnabled.value == true && FeatureFlags.FutureVisionContextualLikeEnabled.isEnabled() && isPhoenix

            // The tracking id depends only on the preference, not on the feature flag or
            // isPhoenix. So it can be set while the contextual like itself stays hidden.
            FutureVisionDisplayData(
                values = futureVisionValues,
                isContextualLikeVisible = isFirstValueCollapsable,
                
                isFromStandouts = isStandoutSource,
                
                contextTrackingId = if (appConfiguration.contextualSwipeFutureVisionEnabled.value == true) it.contextTrackingId else null,
            )
        }

        // About-me reuses the prompt data type but is tagged with the Bio element type, and it is
        // null when the profile has no about-me.
        val aboutMeData = profileUserDetailsDomainModel.aboutMe?.let {
            ProfileTextPromptData(
                promptTitle = it.promptTitle,
                promptBody = it.promptBody,

                contextTrackingId = it.contextTrackingId,

                isSelfProfile = profileUserDetailsDomainModel.isSelfProfile,
                sourceOrigin = sourceOrigin,
                
                isLikeIconVisible = isPhoenix,
                isFromStandouts = isStandoutSource,
                likeIcon = badgeIconRes,
                elementType = CallaRoType.Bio.value,
            )
        }


        // The photo, prompt, interest and layout lists are converted to immutable lists here. The
        // attribute lists below are passed as plain mapped lists.
        return ProfileUiModel(
            userId = profileUserDetailsDomainModel.id,
            layoutConfig = profileUserDetailsDomainModel.layoutConfig.toImmutableList(),
            trackingId = profileUserDetailsDomainModel.trackingId,

            header = headerData,
            aboutMe = aboutMeData,
            photos = photoItems.toImmutableList(),
            prompts = textPromptItems.toImmutableList(),
            interests = interestItems.toImmutableList(),


            reportBlock = reportBlockData,

            additionalUserData = additionalUserData,

            bioWithSectionsData = BioWithSectionsData(
                horizontalAttributes = profileUserDetailsDomainModel.horizontalAttributes.map {
                    // Horizontal and vertical attributes are copied field for field, with their
                    // order kept.
                    AttributeData(
                        id = it.id,
                        icon = it.icon,
                        text = it.text,
                        title = it.title,
                    )
                },
                verticalAttributes = profileUserDetailsDomainModel.verticalAttributes.map {
                    AttributeData(
                        id = it.id,
                        icon = it.icon,
                        text = it.text,
                        title = it.title,
                    )
                },
            ),
            bioBasicsData = BioBasicsData(attributes = profileUserDetailsDomainModel.basicAttributes.map {
                // Basic attributes use the same four-field copy as the bio attributes, keeping
                // source order.
                AttributeData(
                    id = it.id,
                    icon = it.icon,
                    text = it.text,
                    title = it.title,
                )
            },),

            coreValuesData = coreValuesData,
            futureVisionData = futureVisionData,
            dimensions = profileUserDetailsDomainModel.dimensions.toTiles(),
            receivedCardData = receivedCardData,
            
            canSendContextualLike = isContextSourceBadgeEnabled,

            canSendSuperLike =
            sourceOrigin == SourceOrigin.EVENT_GUEST_LIST && profileUserDetailsDomainModel.canSendSuperLike == true,
        )
    }
}
