/*
 * Turns a GenericProfile and one of its items into one of two results: a SendLikeDecisionModel for
 * a like or super like on that item, or a ProfileSuggestion variant for a suggestion flow. The
 * ...ToProfile functions fill the decision with the item's element type, position and tracking id.
 * The ...ToFlow functions copy display data together with resolveDisplayName, userId and
 * sourceOrigin. toFlowItem reads a decision back and calls the matching ...ToFlow function,
 * depending on which of photo, prompt or interest is set, and otherwise falls back to future
 * vision.
 */
package com.aa.swipe.v3.common.profile.presentation.mapper

import com.aa.swipe.swiper.model.config.CallaRoType
import com.aa.swipe.v3.discovery.domain.model.DiscoveryDomainProfile
import com.aa.swipe.v3.discovery.domain.model.SendLikeDecisionModel
import app.discovery.sections.GenericFutureVisionItem
import app.discovery.sections.GenericHeaderItem
import app.discovery.sections.GenericPhotoItem
import app.discovery.sections.GenericProfile
import app.discovery.sections.GenericTextPromptItem
import app.discovery.sections.InterestData
import app.discovery.sections.ProfilePhotoSource
import app.discovery.suggestion.FlowType
import app.discovery.suggestion.ProfileSuggestion

// Name shown for a profile: the header item's name first, then the additional user data's name.
fun GenericProfile.resolveDisplayName(): String =
    items
        .filterIsInstance<GenericHeaderItem>()
        .firstOrNull()
        ?.profileHeaderData
        ?.name
        ?: additionalUserData?.name
        ?: ""

/**
 * This builds a general decision that sets no photo, prompt or interest, so toFlowItem later turns
 * it into a suggestion only when item is a GenericFutureVisionItem.
 */
fun GenericProfile.mapItemToProfile(
    item: ProfilePhotoSource,
    isSuperLike: Boolean,
    flowType: FlowType,
    profileDomain: DiscoveryDomainProfile? = null,
    isFromSuperLikeUpsell: Boolean = false
): SendLikeDecisionModel {
    // Only a future-vision item gives a tracking id here; for any other item type the safe cast
    // yields null.
    val trackingId = (item as? GenericFutureVisionItem)?.contextTrackingId
    // Unlike the photo, prompt and interest variants, elementType and position are both taken
    // directly from the item, with no fixed value.
    return SendLikeDecisionModel(
        profile = this,
        isSuperLike = isSuperLike,
        profileDomain = profileDomain,
        item = item,
        contextTrackingId = trackingId,
        elementType = item.elementType,
        position = item.position,
        flowType = flowType,
        isFromSuperLikeUpsell = isFromSuperLikeUpsell
    )
}

/**
 * profileDomain is required here, while the decision mappers let it default to null; a missing
 * image url, category title or name becomes an empty string through orEmpty.
 */
fun GenericProfile.mapInterestToFlow(
    item: ProfilePhotoSource,
    interest: InterestData,
    isSuperLike: Boolean,
    flowType: FlowType,
    profileDomain: DiscoveryDomainProfile,
    sourceOrigin: String,
    didPillShowSuggestion: Boolean = false
): ProfileSuggestion = ProfileSuggestion.DordaRia(
    imageUrl = interest.imageUrl.orEmpty(),
    categoryTitle = interest.categoryTitle.orEmpty(),
    title = interest.name.orEmpty(),
    interestData = interest,
    profileName = this.resolveDisplayName(),
    profile = this,
    profileDomain = profileDomain,
    userId = this.userId,
    isSuperLike = isSuperLike,
    sourceOrigin = sourceOrigin,
    flowType = flowType,
    item = item,
    didPillShowSuggestion = didPillShowSuggestion
)

/**
 * The tracking id comes from the interest and not from the item, so it is set whatever type the
 * item is.
 */
fun GenericProfile.mapInterestToProfile(
    item: ProfilePhotoSource,
    interest: InterestData,
    isSuperLike: Boolean,
    flowType: FlowType,
    profileDomain: DiscoveryDomainProfile? = null,
    isFromSuperLikeUpsell: Boolean = false
): SendLikeDecisionModel {
    // Position comes from the interest's elementTypeIndex rather than item.position, and the
    // element type is fixed to DordaRia.
    return SendLikeDecisionModel(
        profile = this,
        isSuperLike = isSuperLike,
        flowType = flowType,
        elementType = CallaRoType.DordaRia.value,
        position = interest.elementTypeIndex,
        interest = interest,
        profileDomain = profileDomain,
        item = item,
        isFromSuperLikeUpsell = isFromSuperLikeUpsell,
        contextTrackingId = interest.contextTrackingId
    )
}

/**
 * No separate item parameter exists: the suggestion's item is the future-vision item itself, and
 * its values come from futureVisionData.
 */
fun GenericProfile.mapFutureVisionToFlow(
    futureVisionItem: GenericFutureVisionItem,
    isSuperLike: Boolean,
    flowType: FlowType,
    profileDomain: DiscoveryDomainProfile,
    sourceOrigin: String,
    didPillShowSuggestion: Boolean = false
): ProfileSuggestion = ProfileSuggestion.FutureVision(
    values = futureVisionItem.futureVisionData.values,
    profileName = this.resolveDisplayName(),
    profile = this,
    profileDomain = profileDomain,
    userId = this.userId,
    isSuperLike = isSuperLike,
    sourceOrigin = sourceOrigin,
    item = futureVisionItem,
    flowType = flowType,
    didPillShowSuggestion = didPillShowSuggestion
)

/**
 * identifier is taken from photoItem's photo url, while item is passed through on its own, so the
 * two arguments need not be the same object.
 */
fun GenericProfile.mapPhotoToFlow(
    item: ProfilePhotoSource,
    photoItem: GenericPhotoItem,
    isSuperLike: Boolean,
    flowType: FlowType,
    profileDomain: DiscoveryDomainProfile,
    sourceOrigin: String,
    didPillShowSuggestion: Boolean = false
): ProfileSuggestion = ProfileSuggestion.Photo2(
    identifier = photoItem.profilePhotoData.photoUrl.orEmpty(),
    profileName = this.resolveDisplayName(),
    profile = this,
    profileDomain = profileDomain,
    userId = this.userId,
    isSuperLike = isSuperLike,
    sourceOrigin = sourceOrigin,
    item = item,
    flowType = flowType,
    didPillShowSuggestion = didPillShowSuggestion
)

/**
 * The element type is fixed to CallaRoType.Photo.value, and position is read from item, not from
 * photoItem.
 */
fun GenericProfile.mapPhotoToProfile(
    item: ProfilePhotoSource,
    photoItem: GenericPhotoItem,
    isSuperLike: Boolean,
    flowType: FlowType,
    profileDomain: DiscoveryDomainProfile? = null,
    isFromSuperLikeUpsell: Boolean = false
): SendLikeDecisionModel {
    // The tracking id is read from item through a cast; when item is not a GenericPhotoItem,
    // contextTrackingId is null even if photoItem holds data.
    return SendLikeDecisionModel(
        profile = this,
        isSuperLike = isSuperLike,
        flowType = flowType,
        elementType = CallaRoType.Photo.value,
        position = item.position,
        photo = photoItem,
        profileDomain = profileDomain,
        item = item,
        isFromSuperLikeUpsell = isFromSuperLikeUpsell,
        contextTrackingId = (item as? GenericPhotoItem)
            ?.profilePhotoData
            ?.contextTrackingId
    )
}

/**
 * The prompt title becomes text and the prompt body becomes prompt, and the bio flag is taken from
 * promptItem.isBio().
 */
fun GenericProfile.mapPromptToFlow(
    item: ProfilePhotoSource,
    promptItem: GenericTextPromptItem,
    isSuperLike: Boolean,
    flowType: FlowType,
    profileDomain: DiscoveryDomainProfile,
    sourceOrigin: String,
    didPillShowSuggestion: Boolean = false
): ProfileSuggestion = ProfileSuggestion.Prompt(
    text = promptItem.textPromptData.promptTitle.orEmpty(),
    prompt = promptItem.textPromptData.promptBody.orEmpty(),
    isBio = promptItem.isBio(),
    profileName = this.resolveDisplayName(),
    profile = this,
    profileDomain = profileDomain,
    userId = this.userId,
    isSuperLike = isSuperLike,
    sourceOrigin = sourceOrigin,
    item = item,
    flowType = flowType,
    didPillShowSuggestion = didPillShowSuggestion
)

/**
 * The element type here is the literal "Prompt" and not a CallaRoType value.
 */
fun GenericProfile.mapPromptToProfile(
    item: ProfilePhotoSource,
    promptItem: GenericTextPromptItem,
    isSuperLike: Boolean,
    flowType: FlowType,
    profileDomain: DiscoveryDomainProfile? = null,
    isFromSuperLikeUpsell: Boolean = false
): SendLikeDecisionModel {
    // As in the photo mapper, the tracking id comes from item through a cast, so it is null unless
    // item is a GenericTextPromptItem.
    return SendLikeDecisionModel(
        profile = this,
        isSuperLike = isSuperLike,
        flowType = flowType,
        elementType = "Prompt",
        position = item.position,
        prompt = promptItem,
        profileDomain = profileDomain,
        item = item,
        isFromSuperLikeUpsell = isFromSuperLikeUpsell,
        contextTrackingId = (item as? GenericTextPromptItem)
            ?.textPromptData
            ?.contextTrackingId
    )
}

// Builds the suggestion for whichever photo, prompt, interest or future-vision item the decision holds.
fun SendLikeDecisionModel.toFlowItem(sourceOrigin: String): ProfileSuggestion? {
    // Every ...ToFlow mapper needs a non-null item and profileDomain, so a decision that lacks
    // either one yields no suggestion.
    val profileSource = this.item ?: return null
    val profileData = this.profileDomain ?: return null

    // The order of branches decides the result: a decision with both photo and prompt set becomes
    // a photo suggestion.
    return when {
        // Calls from here always pass false for didPillShowSuggestion.
        this.photo != null -> profile.mapPhotoToFlow(profileSource, photo, isSuperLike, flowType, profileData, sourceOrigin, false)
        this.prompt != null -> profile.mapPromptToFlow(profileSource, prompt, isSuperLike, flowType, profileData, sourceOrigin, false)
        this.interest != null -> profile.mapInterestToFlow(profileSource, interest, isSuperLike, flowType, profileData, sourceOrigin, false)
        else -> {
            // This runs only when photo, prompt and interest are all null, for example for a
            // decision that mapItemToProfile built from a GenericFutureVisionItem.
            if (profileSource is GenericFutureVisionItem) {
                profile.mapFutureVisionToFlow(profileSource, isSuperLike, flowType, profileData, sourceOrigin, false)
            } else {
                // Any other item type, such as a header item, produces no suggestion.
                null
            }
        }}
}
