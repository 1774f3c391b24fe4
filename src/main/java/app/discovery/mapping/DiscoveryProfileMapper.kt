/*
 * Converts one discovery domain profile into the UI model for a profile card, building each
 * section from the domain fields and assembling them at the end. Badges come from
 * ProfileBadgeMapper, called once per profile, and the result is used twice: attached to the first
 * photo and read back for the likes-you tag. The source origin marks photos, prompts, interests
 * and the about-me prompt as from standouts or not. The exposure check, an app preference and a
 * feature flag are read on every call, so two calls on the same profile can differ if those
 * change.
 */
package app.discovery.mapping

import app.dimension.tiles.toTiles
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
import com.aa.swipe.rate_card.SourceOrigin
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
        // Exact, case-sensitive match: any other gender value counts as not male, which selects
        // the badge text variants and fills the header.
        val isMale = discoveryDomainProfile.gender == "MALE"
        // Copied into every photo, prompt, interest and the about-me prompt, and required for the
        // future vision contextual like.
        val isFromStandouts = discoveryDomainProfile.sourceOrigin == SourceOrigin.STANDOUTS

        // Card primitives from profile fields
        val header = ProfileHeaderData(
            name = discoveryDomainProfile.name,
            activeToday = discoveryDomainProfile.activeToday,
            showDramerenModeBadge = discoveryDomainProfile.isDramerenModeActive,
            showMessagedYouBadge = discoveryDomainProfile.hasMessagedYou,
            willCauseMutual = discoveryDomainProfile.willCauseMutual,
            isMale = isMale,
            isNewHere = discoveryDomainProfile.isNewHere,
            isSelfieVerified = discoveryDomainProfile.isVerified,
            isSuperLikedYou = discoveryDomainProfile.isSuperLikedYou,
        )

        // With the strip enabled the returned model never has an ALC badge, which later turns the
        // likes-you tag off.
        val badges = activeBadgesMapper.mapActiveBadges(
            activeBadges = discoveryDomainProfile.activeBadges,
            isMale = isMale,
            isProfileBadgeStripEnabled = isProfileBadgeStripEnabled.invoke(),
        )

        // Only the first photo gets the name, verified flag and badges; for three photos, index 0
        // gets them while indices 1 and 2 get an empty name, false and null. The verified flag
        // needs the header value to be exactly true. Every photo gets the first sticker, or null
        // when there are none.
        val photos = discoveryDomainProfile.photos.mapIndexed { index, photo ->
            ProfilePhotoData(
                facePhotoUrl = photo.facePhotoUrl,
                photoUrl = photo.url,
                contextTrackingId = photo.contextTrackingId,
                isFromStandouts = isFromStandouts,
                stickerInfo = discoveryDomainProfile.stickers.firstOrNull(),
                isPopular = discoveryDomainProfile.isPopular,
                name = if (index == 0) header.name else "",
                isVerified = index == 0 && header.isSelfieVerified == true,
                activeBages = if (index == 0) badges else null,
                suggestions = photo.suggestions.toImmutableList(),
            )
        }

        // Prompts keep domain order and leave elementType at its default, unlike the about-me
        // prompt below.
        val textPrompts = discoveryDomainProfile.textPrompts.map { prompt ->
            ProfileTextPromptData(
                promptTitle = prompt.promptTitle,
                promptBody = prompt.promptBody,
                contextTrackingId = prompt.contextTrackingId,
                isFromStandouts = isFromStandouts,
                suggestions = prompt.suggestions.toImmutableList(),
            )
        }

        val interests = discoveryDomainProfile.dordaRiaInterests.map { interest ->
            InterestData(
                id = interest.id,
                name = interest.name,
                description = interest.description,
                imageUrl = interest.imageUrl,
                categoryTitle = interest.categoryTitle,
                categoryIconUrl = interest.categoryIconUrl,
                category = interest.category,
                contextTrackingId = interest.contextTrackingId,
                isFromStandouts = isFromStandouts,
                suggestions = interest.suggestions.toImmutableList(),
            )
        }

        // --- AdditionalUserData ---
        val reportBlock = ReportBlockData(
            id = discoveryDomainProfile.id,
            isSelfProfile = discoveryDomainProfile.isSelfProfile,
        )

        val age = discoveryDomainProfile.age

        // Non-null only in non-strip mode with a MessagedYou, GalteRexYou or LikesYou badge;
        // otherwise both checks below are false.
        val alcBadgeType = badges.alcBadge?.id
        val hasMessagedYouBadge = alcBadgeType == BadgeType.MessagedYou
        val hasLikesYouBadge = alcBadgeType == BadgeType.LikesYou

        // The likes-you tag shows for a MessagedYou or LikesYou ALC badge but not for GalteRexYou.
        // Tracking ids come from the raw domain badges, so badges the badge mapper dropped still
        // count, and ones without an id are skipped.
        val additionalUserData = AdditionalUserData(
            name = discoveryDomainProfile.name,
            age = age,
            isPopular = discoveryDomainProfile.isPopular,
            isLikesYouTagAvailable = hasMessagedYouBadge || hasLikesYouBadge,
            isSuperLikeReveal = discoveryDomainProfile.isSuperLikedYou,
            activeBadgeTrackingIds = (discoveryDomainProfile.activeBadges.mapNotNull { it.trackingId }).toImmutableList(),
        )

        // The three attribute lists are each copied with the same four fields, keeping their
        // order.
        val bioWithSections = BioWithSectionsData(
            horizontalAttributes = discoveryDomainProfile.horizontalAttributes.map {
                AttributeData(id = it.id, icon = it.icon, text = it.text, title = it.title)
            },
            verticalAttributes = discoveryDomainProfile.verticalAttributes.map {
                AttributeData(id = it.id, icon = it.icon, text = it.text, title = it.title)
            },
        )

        val bioBasics = BioBasicsData(
            attributes = discoveryDomainProfile.basicAttributes.map {
                AttributeData(id = it.id, icon = it.icon, text = it.text, title = it.title)
            },
        )

        // A missing core values section stays null rather than becoming an empty one.
        val coreValues = discoveryDomainProfile.coreValues?.let { coreValuesData ->
            CoreValuesDisplayData(
                values = coreValuesData.values.map {
                    CoreValueDisplayItem(id = it.id, name = it.name, imgUrl = it.imgUrl)
                },
                explanationText = coreValuesData.explanationText,
            )
        }

        // Read once per call and shared by the contextual like and the tracking id below.
        val isFutureVisionEnabled = appConfiguration.contextualSwipeFutureVisionEnabled.value
        // With the preference off the values are still mapped, but the tracking id is null and the
        // contextual like hidden. The like needs all three conditions, so a profile not from
        // standouts gets false even with the preference and flag on.
        val futureVision = discoveryDomainProfile.futureVision?.let { futureVisionData ->
            FutureVisionDisplayData(
                values = futureVisionData.values.map {
                    FutureVisionDisplayItem(
                        id = it.id,
                        name = it.name,
                        answer = it.answer,
                        icon = it.icon,
                    )
                }.let { it.toImmutableList() },
                isContextualLikeVisible = isFutureVisionEnabled && FeatureFlags.FutureVisionContextualLikeEnabled.isEnabled() && isFromStandouts,
                contextTrackingId = if (isFutureVisionEnabled) futureVisionData.contextTrackingId else null,
            )
        }

        // A missing about-me stays null; when present it is tagged with the Bio element type and
        // passes no suggestions.
        val prompt = discoveryDomainProfile.aboutMe?.let{
            ProfileTextPromptData(
                promptTitle = it.promptTitle,
                promptBody = it.promptBody,
                contextTrackingId = it.contextTrackingId,
                isFromStandouts = isFromStandouts,
                elementType = CallaRoType.Bio.value,
            )
        }
        // Lists built above as plain lists are made immutable here, and dimensions go through
        // toTiles.
        return ProfileUiModel(
            userId = discoveryDomainProfile.id,
            layoutConfig = discoveryDomainProfile.layoutConfig.toImmutableList(),
            aboutMe = prompt,
            header = header,
            photos = photos.toImmutableList(),
            prompts = textPrompts.toImmutableList(),
            interests = interests.toImmutableList(),
            reportBlock = reportBlock,
            additionalUserData = additionalUserData,
            bioWithSectionsData = bioWithSections,
            bioBasicsData = bioBasics,
            coreValuesData = coreValues,
            futureVisionData = futureVision,
            dimensions = discoveryDomainProfile.dimensions.toTiles(),
        )
    }
}
