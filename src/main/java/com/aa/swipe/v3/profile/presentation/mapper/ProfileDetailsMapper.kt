package com.aa.swipe.v3.profile.presentation.mapper

import android.content.Context
import com.aa.swipe.R
import com.app.swipe.main.AppPreferences
import com.aa.swipe.network.domains.interactions.model.InteractionContext
import com.aa.swipe.network.domains.profile.repo.ProfileRepo
import com.aa.swipe.swiper.model.config.CallaRoType
import com.aa.swipe.v3.design.components.chatbubble.getConnectionBubble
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
import app.dimension.tiles.DimensionTileMapper

class ProfileDetailsMapper(
    private val userRepo: ProfileRepo,
    private val context: Context,
    private val appConfiguration: AppPreferences,
) {

    /**
     * Builds the whole profile screen model for one profile. A null sourceOrigin turns off every
     * source-based badge, standout marker and super-like option.
     */
    suspend fun mapProfile(sourceOrigin: SourceOrigin?, profileUserDetailsDomainModel: ProfileDetailsDomainModel): ProfileUiModel {

        val isStandoutSource = sourceOrigin == SourceOrigin.STANDOUTS
        // A profile counts as Phoenix only when someone else's profile is opened from sticker
        // search, standouts or discovery. Your own profile never gets these badges, whatever the
        // source.
        val isPhoenix =
            !profileUserDetailsDomainModel.isSelfProfile && 
            (sourceOrigin == SourceOrigin.PHOENIX_STICKER_SEARCH ||
             sourceOrigin == SourceOrigin.STANDOUTS ||
             sourceOrigin == SourceOrigin.DISCOVERY)

        // This wider flag is used only by photos and the model-level flag. Prompts, interests,
        // about-me and future vision use isPhoenix alone, so a contextual source with
        // canSendContextualLike badges photos only.
        val isContextSourceBadgeEnabled = isPhoenix ||
            (sourceOrigin?.isContextual() == true && profileUserDetailsDomainModel.canSendContextualLike)

        // A null source counts as not contextual.
        val isContextSource = sourceOrigin?.isContextual() ?: false

        // The order matters: STANDOUTS also makes isPhoenix true, so the standout badge has to be
        // checked first or standout profiles would show the sticker icon.
        val badgeIconRes: Int? = when {
            isStandoutSource -> R.drawable.ic_standout_badge
            isPhoenix -> R.drawable.ic_colored_sticker_default
            else -> null
        }

        // The new-here and active-today markers are always off on your own profile. isMale needs
        // the exact, case-sensitive string "MALE".
        val headerData = ProfileHeaderData(
            name = profileUserDetailsDomainModel.name,
            isNewActive = profileUserDetailsDomainModel.isNewHere && !profileUserDetailsDomainModel.isSelfProfile,
            isActiveTodayActive = profileUserDetailsDomainModel.isActiveToday && !profileUserDetailsDomainModel.isSelfProfile,
            
            isSelfieVerified = profileUserDetailsDomainModel.isVerified,
            isSelf = profileUserDetailsDomainModel.isSelfProfile,
            sourceOrigin = sourceOrigin,
            isPreview = false,
            isMale = profileUserDetailsDomainModel.gender == "MALE",
            hasDramerenModalEnabled = profileUserDetailsDomainModel.hasDramerenModeEnabled,
        )
        // The per-photo name and verification rule below applies only to this source.
        val shouldShowProfileName: Boolean = sourceOrigin == SourceOrigin.EVENT_GUEST_LIST

        // With five photos on the event guest list, only index 0 gets the name and selfie-verified
        // mark; photos 1 to 4 get an empty name and false. Other sources repeat both on every
        // photo.
        val photoItems = profileUserDetailsDomainModel.photos.mapIndexed { index, photo ->
            ProfilePhotoData(
                photoUrl = photo.facePhotoUrl,
                thumbnailUrl = photo.url,
                sticker = profileUserDetailsDomainModel.stickers.firstOrNull(),
                contextTrackingId = photo.contextualTrackingId,
                
                isSelf = profileUserDetailsDomainModel.isSelfProfile,
                sourceOrigin = sourceOrigin,
                
                isContextSourceBadgeEnabled = isContextSourceBadgeEnabled,
                isStandoutVisible = isStandoutSource,
                badgeIconRes = badgeIconRes,
                isTopPick = profileUserDetailsDomainModel.isPopularUser,

                // On the event guest list only the first photo carries the name and verification
                profileName = if (shouldShowProfileName && index != 0) "" else headerData.name,
                isSelfieVerified = !(shouldShowProfileName && index != 0) && headerData.isSelfieVerified == true,
                isContextSource = isContextSource,
            )
        }

        val textPromptItems = profileUserDetailsDomainModel.textPrompts.map { prompt ->
            ProfileTextPromptData(
                prompt = prompt.promptTitle,
                answer = prompt.promptBody,

                contextTrackingId = prompt.contextTrackingId,

                isSelf = profileUserDetailsDomainModel.isSelfProfile,
                sourceOrigin = sourceOrigin,
                
                isContextSourceBadgeEnabled = isPhoenix,
                isStandoutVisible = isStandoutSource,
                badgeIconRes = badgeIconRes,
            )
        }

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

                isSelf = profileUserDetailsDomainModel.isSelfProfile,
                sourceOrigin = sourceOrigin,
                
                isContextSourceBadgeEnabled = isPhoenix,
                isStandoutVisible = isStandoutSource,
                badgeIconRes = badgeIconRes,
            )
        }

        val reportBlockData = ReportBlockData(
            userId = profileUserDetailsDomainModel.id,
            
            isSelf = profileUserDetailsDomainModel.isSelfProfile,
            
            sourceOrigin = sourceOrigin,
        )

        val additionalUserData = AdditionalUserData(
            name = profileUserDetailsDomainModel.name,
            age = profileUserDetailsDomainModel.age,
            
            popular = profileUserDetailsDomainModel.isPopularUser,
            
            sourceOrigin = sourceOrigin,
            connect = profileUserDetailsDomainModel.isConnection,
            
            trackingId = profileUserDetailsDomainModel.trackingId,
        )

        val interactionContext = profileUserDetailsDomainModel.interactionContext
        // This suspends on the repo call. If the user has no first photo or its url is blank, the
        // viewed profile's first photo url is used. If neither exists, the result is an empty
        // string.
        val speakAsEntity = userRepo.fetchSelfUser().data
        var speakAsUrl = speakAsEntity?.photos?.firstOrNull()?.url ?: ""
        speakAsUrl = speakAsUrl.ifBlank {
            profileUserDetailsDomainModel.photos.firstOrNull()?.url ?: ""
        }

        // A missing message becomes an empty title, not null.
        val receivedChatBubbleTitle = profileUserDetailsDomainModel.message.orEmpty()
        val connectionBubble = getConnectionBubble(profileUserDetailsDomainModel, context)

        val receivedCardData = ReceivedCardData(
            context = interactionContext ?: InteractionContext.default(),
            title = receivedChatBubbleTitle,

            connectionBubble = connectionBubble,
            isPurchasedByUser = profileUserDetailsDomainModel.isLikePlusReceived,
            speakAsUrl = speakAsUrl,
        )

        // If coreValues is null, the section is dropped. An empty values list still produces a
        // section with no items.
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
                    title = futureVisionItem.name,
                    answer = futureVisionItem.answer,
                    iconUrl = futureVisionItem.icon,
                )
            }.toImmutableList()

            // This needs all three: the contextual-like flow value, the feature flag, and a
            // Phoenix source. A null flow value counts as off. The value is read once here, so a
            // later flow change has no effect on a model that is already built.
            val isFirstValueCollapsable =
                appConfiguration.getContextualLikeEnabledFlow().value == true && FeatureFlags.FutureVisionContextualLikeEnabled.isEnabled() && isPhoenix

            FutureVisionDisplayData(
                values = futureVisionValues,
                isFirstValueCollapsable = isFirstValueCollapsable,
                
                isStandoutVisible = isStandoutSource,
                
                trackingId = if (appConfiguration.getContextualLikeEnabledFlow().value == true) it.contextTrackingId else null,
            )
        }

        val aboutMeData = profileUserDetailsDomainModel.aboutMe?.let {
            ProfileTextPromptData(
                prompt = it.promptTitle,
                answer = it.promptBody,

                contextTrackingId = it.contextTrackingId,

                isSelf = profileUserDetailsDomainModel.isSelfProfile,
                sourceOrigin = sourceOrigin,
                
                isContextSourceBadgeEnabled = isPhoenix,
                isStandoutVisible = isStandoutSource,
                badgeIconRes = badgeIconRes,
                promptConfigType = CallaRoType.Bio.value,
            )
        }


        return ProfileUiModel(
            userId = profileUserDetailsDomainModel.id,
            profileLayoutConfig = profileUserDetailsDomainModel.layoutConfig.toImmutableList(),
            profileTrackingId = profileUserDetailsDomainModel.trackingId,

            header = headerData,
            aboutMe = aboutMeData,
            photos = photoItems.toImmutableList(),
            textPrompts = textPromptItems.toImmutableList(),
            interests = interestItems.toImmutableList(),


            reportBlock = reportBlockData,

            additionalUserData = additionalUserData,

            bioWithSectionsData = BioWithSectionsData(
                headerAttributes = profileUserDetailsDomainModel.horizontalAttributes.map {
                    AttributeData(
                        id = it.id,
                        icon = it.icon,
                        text = it.text,
                        title = it.title,
                    )
                },
                attributeSections = profileUserDetailsDomainModel.verticalAttributes.map {
                    AttributeData(
                        id = it.id,
                        icon = it.icon,
                        text = it.text,
                        title = it.title,
                    )
                },
            ),
            bioBasicsData = BioBasicsData(attributes = profileUserDetailsDomainModel.basicAttributes.map {
                AttributeData(
                    id = it.id,
                    icon = it.icon,
                    text = it.text,
                    title = it.title,
                )
            },),

            coreValues = coreValuesData,
            futureVision = futureVisionData,
            dimensionTiles = DimensionTileMapper.toTiles(profileUserDetailsDomainModel.dimensions),
            receivedCardData = receivedCardData,
            
            isContextualSourceBadgeEnabled = isContextSourceBadgeEnabled,

            isCanSendSuperLike =
            sourceOrigin == SourceOrigin.EVENT_GUEST_LIST && profileUserDetailsDomainModel.canSendSuperLike == true,
        )
    }
}
