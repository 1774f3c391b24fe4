/*
 * Converts the generated spotlight search response into the app's SpotlightResponse model. The
 * public extension maps each profile item with private helpers for essays, roots, photos, prompts,
 * stickers, interests and badges. Missing lists mostly become empty lists, and missing strings
 * become "". Wrapped enum values are unwrapped through .value, falling back to 0 or passed to a
 * model fromValue.
 */
package app.spotlight.mapping

import app.mapping2.toAttributeView
import com.aa.swipe.model.Essay
import com.aa.swipe.model.Image
import com.aa.swipe.model.ProfileBadge
import com.aa.swipe.model.ProfileBadgeType
import com.aa.swipe.model.Root
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.MeasurementSystem
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.network.domains.spotlight.model.SpotlightResponse
import com.aa.swipe.network.domains.spotlight.model.SpotlightResponseItem
import com.aa.swipe.prompts.model.EditUserPromptResponse
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.e2p.network._openapigen.affinitypresentation._api.AffinityPhoto
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileBadgeResponse
import com.e2p.network._openapigen.affinitypresentation._api.DordaRiaInterestResponse
import com.e2p.network._openapigen.affinitypresentation._api.EssayResponse
import com.e2p.network._openapigen.affinitypresentation._api.GroupIdentifierDisplayItem
import com.e2p.network._openapigen.affinitypresentation._api.ProfilePromptsDisplayDetails
import com.e2p.network._openapigen.affinitypresentation._api.ProfileStickerDisplayDetails
import com.e2p.network._openapigen.affinitypresentation._api.SpotlightSearchGetAffinitySpotlightSearchResponse
import com.e2p.network._openapigen.affinitypresentation._api.SpotlightSearchGetAffinitySpotlightSearchResponseAffinitySpotlightProfileDisplayDetails
import com.e2p.network._openapigen.affinitypresentation._api.UserProfilePromptResponse

/**
 * totalItems is copied unchanged, so it can differ from the mapped list's size, and a null items
 * list becomes an empty one.
 */
fun SpotlightSearchGetAffinitySpotlightSearchResponse.toSpotlightResponse() =
    SpotlightResponse(
        totalItems = totalItems,
        items =
            items?.map { item ->
                toSpotlightResponseItem(item)
            } ?: emptyList(),
    )

/**
 * Missing firstName becomes "" and a missing selfie status becomes 0. essays stays null when
 * absent, unlike the other lists, which default to empty. userPrompts is also null when the
 * response has no prompts. gender, measurementSystem and badge types pass the possibly null raw
 * value to fromValue.
 */
private fun toSpotlightResponseItem(item: SpotlightSearchGetAffinitySpotlightSearchResponseAffinitySpotlightProfileDisplayDetails) =
    SpotlightResponseItem(
        userId = item.userId,
        firstName = item.firstName ?: "",
        occupation = item.occupation,
        age = item.age,
        education = item.education,
        faithStatement = item.faithStatement,
        aboutMe = item.essay,
        essays = item.essays?.map { toEssay(it) },
        gender = Gender.fromValue(item.gender?.value),
        distance = item.distance,
        measurementSystem =
            MeasurementSystem.fromValue(
                item.measurementSystem?.value,
            ),
        roots =
            item.rootsArray?.map { rootDto ->
                toRoot(rootDto)
            } ?: emptyList(),
        userProfileAttributes =
            item.userProfileAttributes?.map { attr ->
                attr.toAttributeView()
            } ?: emptyList(),
        inSearchDistance = item.inSearchDistance,
        isPopular = item.isPopular,
        trackingId = item.trackingId,
        selfieVerificationStatus = item.selfieVerificationStatus?.value ?: 0,
        daysUntilExpiration = item.daysUntilExpiration,
        photos =
            item.photos?.map { photo ->
                toImage(photo)
            } ?: emptyList(),
        userPrompts =
            item.userProfilePrompts?.let { prompts ->
                toEditUserPromptResponse(prompts)
            },
        userStickers =
            item.userProfileStickers?.map { sticker ->
                toSticker(sticker)
            } ?: emptyList(),
        dordaRia =
            item.dordaRiaInterests?.map { dordaRiaInterest ->
                toCurrentInterest(dordaRiaInterest)
            } ?: emptyList(),
        profileBadges =
            item.profileBadges?.map { badge ->
                toProfileBadge(badge)
            } ?: emptyList(),
        isDramerenModeActive = item.isDramerenModeActive,
    )

/**
 * A missing attributeType becomes 0, and missing tracking id and text become "". isPrimaryEssay is
 * passed through as is.
 */
private fun toEssay(essay: EssayResponse) =
    Essay(
        attributeType = essay.attributeType?.value ?: 0,
        contextTrackingId = essay.contextTrackingId ?: "",
        isPrimaryEssay = essay.isPrimaryEssay,
        text = essay.text ?: "",
    )

/**
 * name and id are copied directly into rootsName and rootsId with no defaults.
 */
private fun toRoot(rootDto: GroupIdentifierDisplayItem) =
    Root(
        rootsName = rootDto.name,
        rootsId = rootDto.id,
    )

/**
 * The response's order becomes displayOrder. Each missing URL becomes "", while id, isPrimary and
 * contextTrackingId keep their response values.
 */
private fun toImage(photo: AffinityPhoto) =
    Image(
        id = photo.id,
        url = photo.url ?: "",
        facePhotoUrl = photo.facePhotoUrl ?: "",
        thumbnailUrl = photo.thumbnailUrl ?: "",
        displayOrder = photo.order,
        isPrimary = photo.isPrimary,
        contextTrackingId = photo.contextTrackingId,
    )

/**
 * Only written prompts are mapped, and the voice prompt field is always null. If the response's
 * text list is null, editUserPromptResponse is null too.
 */
private fun toEditUserPromptResponse(prompt: ProfilePromptsDisplayDetails) =
    EditUserPromptResponse(
        editUserPromptResponse = prompt.text?.map { toEditUserPrompt(it) },
        editUserVoicePromptResponse = null,
    )

/**
 * The response's prompt becomes promptTitle and promptId becomes editUserPromptId. The answer and
 * tracking id are copied as they are.
 */
private fun toEditUserPrompt(prompt: UserProfilePromptResponse) =
    EditUserPrompt(
        promptResponse = prompt.promptResponse,
        promptTitle = prompt.prompt,
        editUserPromptId = prompt.promptId,
        contextTrackingId = prompt.contextTrackingId,
    )

/**
 * imageUrl becomes stickerUrl, and missing category, title, headline and body become "". tags is
 * always empty whatever the response holds.
 */
private fun toSticker(sticker: ProfileStickerDisplayDetails) =
    Sticker(
        id = sticker.id,
        category = sticker.category ?: "",
        profileAttributeId = sticker.profileAttributeId,
        selectedPosition = sticker.selectedPosition,
        title = sticker.title ?: "",
        stickerUrl = sticker.imageUrl,
        headline = sticker.headline ?: "",
        body = sticker.body ?: "",
        tags = emptyList(),
    )

/**
 * A missing badge text becomes "", and the badge type comes from ProfileBadgeType.fromValue on the
 * raw value.
 */
private fun toProfileBadge(badge: AffinityProfileBadgeResponse) =
    ProfileBadge(
        badgeType = ProfileBadgeType.fromValue(badge.badgeType?.value),
        text = badge.text ?: "",
    )

/**
 * imageUrl becomes img and a missing category becomes 0. The other fields keep their response
 * values, including nulls.
 */
private fun toCurrentInterest(interest: DordaRiaInterestResponse) =
    CurrentInterest(
        interestId = interest.interestId,
        name = interest.name,
        description = interest.description,
        img = interest.imageUrl,
        categoryTitle = interest.categoryTitle,
        categoryIconUrl = interest.categoryIconUrl,
        category = interest.category?.value ?: 0,
        contextTrackingId = interest.contextTrackingId,
    )
