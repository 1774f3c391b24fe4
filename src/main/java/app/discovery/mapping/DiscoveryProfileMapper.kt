package app.discovery.mapping

import app.dimension.tiles.DimensionTileMapper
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
import app.profile.model2.BadgeType
import com.aa.swipe.swiper.model.config.CallaRoType
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import com.aa.swipe.v3.discovery.domain.usecase.ExposureCheck
import com.app.swipe.main.AppPreferences
import kotlinx.collections.immutable.toImmutableList
import app.featureflags.FeatureFlags

/**
 * Maps [DiscoveryDomainProfile] (domain model) to [ProfileUiModel] (presentation model).
 *
 * Responsibilities:
 * - Domain profile field names to presentation model field names
 * - Photo-to-card-field distribution (name, selfie verification and badges on first photo)
 * - Active badges mapping (domain badges to full BadgeModel)
 */
class DiscoveryProfileMapper(
    private val activeBadgesMapper: ProfileBadgeMapper,
    private val isProfileBadgeStripEnabled: ExposureCheck,
    private val appConfiguration: AppPreferences,
) {

    /**
     * Maps [DiscoveryDomainProfile] to [ProfileUiModel].
     *
     * @param discoveryDomainProfile The domain profile to map.
     * @return The mapped ProfileUiModel.
     */
    fun map(discoveryDomainProfile: DiscoveryDomainProfile): ProfileUiModel {
        // Exact, case-sensitive match. Any other value, including lowercase or null, counts as not
        // male.
        val isMale = discoveryDomainProfile.gender == "MALE"

        // Card primitives from profile fields
        val header = ProfileHeaderData(
            name = discoveryDomainProfile.name,
            isActiveToday = discoveryDomainProfile.isActiveToday,
            isDramerenMode = discoveryDomainProfile.isDramerenMode,
            isLikesYou = discoveryDomainProfile.isLikesYou,
            isWillCauseMutual = discoveryDomainProfile.isWillCauseMutual,
            isMale = isMale,
            isViewed = true,
            isNewHere = discoveryDomainProfile.isNewHere,
            isSelfieVerified = discoveryDomainProfile.isSelfieVerified,
            isSuperLikedYou = discoveryDomainProfile.isSuperLikedYou,
        )

        // The exposure check is invoked on every map call, so each mapped profile follows its
        // current result.
        val badges = activeBadgesMapper.mapActiveBadges(
            activeBadges = discoveryDomainProfile.badges,
            isMale = isMale,
            isProfileBadgeStripEnabled = isProfileBadgeStripEnabled.invoke(),
        )

        // Name, selfie verification and badges go on the first photo only. Later photos get an
        // empty name, false and null. With no photos, the badges are attached nowhere. Every photo
        // carries the same first sticker, or null when there are none.
        val photos = discoveryDomainProfile.photos.mapIndexed { index, photo ->
            ProfilePhotoData(
                url = photo.url,
                contextTrackingId = photo.contextTrackingId,
                isFromStandouts = discoveryDomainProfile.isFromStandouts,
                stickerInfo = discoveryDomainProfile.stickerInfos.firstOrNull(),
                photoId = photo.id,
                isPopular = discoveryDomainProfile.isPopular,
                name = if (index == 0) header.name else "",
                isSelfieVerified = index == 0 && header.isSelfieVerified == true,
                badges = if (index == 0) badges else null,
                suggestions = photo.suggestions.toImmutableList(),
            )
        }

        val textPrompts = discoveryDomainProfile.textPrompts.map { prompt ->
            ProfileTextPromptData(
                question = prompt.title,
                answer = prompt.body,
                contextTrackingId = prompt.contextTrackingId,
                isFromStandouts = discoveryDomainProfile.isFromStandouts,
                suggestions = prompt.suggestions.toImmutableList(),
            )
        }

        val interests = discoveryDomainProfile.interests.map { interest ->
            InterestData(
                id = interest.id,
                name = interest.name,
                description = interest.description,
                imageUrl = interest.imageUrl,
                categoryTitle = interest.categoryTitle,
                categoryIconUrl = interest.categoryIconUrl,
                category = interest.category,
                contextTrackingId = interest.contextTrackingId,
                isFromStandouts = discoveryDomainProfile.isFromStandouts,
                suggestions = interest.suggestions.toImmutableList(),
            )
        }

        // --- AdditionalUserData ---
        val reportBlock = ReportBlockData(
            userId = discoveryDomainProfile.id,
            isSelfProfile = discoveryDomainProfile.isSelfProfile,
        )

        val age = discoveryDomainProfile.age

        // Read from the mapped ALC badge, not the raw domain list. With the strip enabled,
        // alcBadge is null, so both flags are false even when the profile has those badges.
        val alcBadgeType = badges.alcBadge?.id
        val hasMessagedYouBadge = alcBadgeType == BadgeType.MessagedYou
        val hasLikesYouBadge = alcBadgeType == BadgeType.LikesYou

        // badgeTrackingIds come from the raw domain badges with nulls skipped, so they do not
        // depend on the strip setting.
        val additionalUserData = AdditionalUserData(
            name = discoveryDomainProfile.name,
            age = age,
            isPopular = discoveryDomainProfile.isPopular,
            isActiveToday = discoveryDomainProfile.isActiveToday,
            isLikesYou = discoveryDomainProfile.isLikesYou,
            isMessagedYou = hasMessagedYouBadge || hasLikesYouBadge,
            isSuperLikedYou = discoveryDomainProfile.isSuperLikedYou,
            badgeTrackingIds = (discoveryDomainProfile.badges.mapNotNull { it.trackingId }).toImmutableList(),
        )

        // Horizontal, vertical and bio attributes share one shape: the domain title becomes
        // attribute and icon becomes iconUrl.
        val bioWithSections = BioWithSectionsData(
            horizontalData = discoveryDomainProfile.horizontalAttributes.map {
                AttributeData(id = it.id, iconUrl = it.icon, text = it.text, attribute = it.title)
            },
            verticalData = discoveryDomainProfile.verticalAttributes.map {
                AttributeData(id = it.id, iconUrl = it.icon, text = it.text, attribute = it.title)
            },
        )

        val bioBasics = BioBasicsData(
            attributes = discoveryDomainProfile.bioAttributes.map {
                AttributeData(id = it.id, iconUrl = it.icon, text = it.text, attribute = it.title)
            },
        )

        // A null coreValues in the domain yields a null section, not an empty one.
        val coreValues = discoveryDomainProfile.coreValues?.let { coreValuesData ->
            CoreValuesDisplayData(
                values = coreValuesData.values.map {
                    CoreValueDisplayItem(code = it.id, displayName = it.name, iconUrl = it.imgUrl)
                },
                explanationText = coreValuesData.explanationText,
            )
        }

        // Read once so both fields below agree. When it is off, the values are still mapped, but
        // the opener flag is false and the tracking id is null.
        val isFutureVisionEnabled = appConfiguration.futureVisionEnabled().value
        val futureVision = discoveryDomainProfile.futureVision?.let { futureVisionData ->
            FutureVisionDisplayData(
                values = futureVisionData.values.map {
                    FutureVisionDisplayItem(
                        code = it.id,
                        displayName = it.name,
                        platformUrl = it.answer,
                        iconUrl = it.icon,
                    )
                }.let { it.toImmutableList() },
                canAddOpenerForFutureVision = isFutureVisionEnabled && FeatureFlags.FutureVisionContextualLikeEnabled.isEnabled() && discoveryDomainProfile.isFromStandouts,
                contextTrackingId = if (isFutureVisionEnabled) futureVisionData.contextTrackingId else null,
            )
        }

        // The single bio prompt is tagged with the Bio swiper source. The textPrompts list above
        // sets no source.
        val prompt = discoveryDomainProfile.prompt?.let{
            ProfileTextPromptData(
                question = it.title,
                answer = it.body,
                contextTrackingId = it.contextTrackingId,
                isFromStandouts = discoveryDomainProfile.isFromStandouts,
                source = CallaRoType.Bio.value,
            )
        }
        return ProfileUiModel(
            userId = discoveryDomainProfile.id,
            imagesType = discoveryDomainProfile.dordaRiaInterests.toImmutableList(),
            aboutMe = discoveryDomainProfile.aboutMe,
            header = header,
            prompts = prompt,
            photos = photos.toImmutableList(),
            textPrompts = textPrompts.toImmutableList(),
            interests = interests.toImmutableList(),
            reportBlockData = reportBlock,
            additionalUserData = additionalUserData,
            bioWithSectionsData = bioWithSections,
            bioBasicsData = bioBasics,
            coreValuesData = coreValues,
            futureVisionData = futureVision,
            dimensionTiles = DimensionTileMapper.toTiles(discoveryDomainProfile.tiles),
        )
    }
}
