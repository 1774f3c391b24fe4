/*
 * Converts generated affinity-presentation and profile network DTOs into the app's domain models,
 * and converts app-side request DTOs back into generated request types. Two User builders lead the
 * mapping: one takes a profile response, which can also come from a raw JSON object whose prompts
 * are decoded on their own. The other takes a search display item and merges it with a raw-profile
 * DTO matched by id to attach suggestions and tracking ids. Both delegate to the smaller extension
 * functions below, one nested object at a time. Missing wire lists and strings mostly become empty
 * values, and enums are looked up by wire value.
 */
package app.mapping2

import com.aa.swipe.api.dto.SearchFilterDTO
import com.aa.swipe.api.dto.SearchUsersDTO
import com.aa.swipe.model.BadgeStrip
import com.aa.swipe.model.BadgeStripBadge
import com.aa.swipe.model.BadgeStripBadgeType
import com.aa.swipe.model.Detail
import com.aa.swipe.model.Essay
import com.aa.swipe.model.Image
import com.aa.swipe.model.Interaction
import com.aa.swipe.model.ProductFeature
import com.aa.swipe.model.ProductType
import com.aa.swipe.model.ProfileBadge
import com.aa.swipe.model.ProfileBadgeType
import com.aa.swipe.model.Root
import com.aa.swipe.model.SearchCriteria
import com.aa.swipe.model.User
import com.aa.swipe.model.UserConsents
import com.aa.swipe.network.affinitynetwork.model.ProfileAttributeUpdateDto
import com.aa.swipe.network.affinitynetwork.model.ProfileAttributeUpdateOptionDto
import com.aa.swipe.network.affinitynetwork.model.ProfileCompletionDto
import com.aa.swipe.network.affinitynetwork.model.ProfileCompletionStepDto
import com.aa.swipe.network.affinitynetwork.model.ProfileQualityCheckResponseDto
import com.aa.swipe.network.affinitynetwork.model.TelraNexRawProfilesDto
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.network.domains.interactions.model.ConnectionsHistoryStatus
import com.aa.swipe.network.domains.interactions.model.InteractionContext
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.interactions.model.MediaType
import com.aa.swipe.network.domains.onboarding.ProfileEditSelfEssayDTO
import com.aa.swipe.network.domains.profile.dto.ProfileQualityDto
import com.aa.swipe.network.domains.profile.dto.ProfileQualitySectionDto
import com.aa.swipe.network.domains.profile.dto.ProfileQualitySectionInfoDto
import com.aa.swipe.network.domains.profile.dto.ProfileQualityStepDto
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.MeasurementSystem
import com.aa.swipe.network.domains.profile.model.ProfileApprovalStatus
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus
import com.aa.swipe.network.domains.profile.model.filters.SearchFilter
import com.aa.swipe.network.domains.profile.model.filters.SearchFilterOption
import com.aa.swipe.network.domains.profile.model.filters.SearchFilterOptions
import com.aa.swipe.network.domains.profile.model.filters.SearchFiltersResult
import com.aa.swipe.network.domains.profile.model.quality.ProfileQualityType
import com.aa.swipe.network.domains.profile.model.setting.EditSelfProfilesDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileAttributesEditMode
import com.aa.swipe.network.domains.profile.model.setting.ProfileEssayResponse
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingInputType
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingResponse
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.model.setting.Prompts
import com.aa.swipe.network.domains.profile.model.setting.SelectPromptsResponse
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.prompts.model.EditUserPromptResponse
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.e2p.network._openapigen.affinitypresentation._api.AffinityConnectionsHistoryStatus
import com.e2p.network._openapigen.affinitypresentation._api.AffinityFullProfileDisplayDetails
import com.e2p.network._openapigen.affinitypresentation._api.AffinityPhoto
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileBadgeResponse
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileBadgeStrip
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileBadgeStripItem
import com.e2p.network._openapigen.affinitypresentation._api.CollectionResponseOfProfileEssay
import com.e2p.network._openapigen.affinitypresentation._api.DordaRiaInterestResponse
import com.e2p.network._openapigen.affinitypresentation._api.EssayResponse
import com.e2p.network._openapigen.affinitypresentation._api.GroupIdentifierDisplayItem
import com.e2p.network._openapigen.affinitypresentation._api.InteractionDetail
import com.e2p.network._openapigen.affinitypresentation._api.InteractionsDisplayDetails
import com.e2p.network._openapigen.affinitypresentation._api.ProfileAffinityPhoto
import com.e2p.network._openapigen.affinitypresentation._api.ProfileAffinityProfileAttribute
import com.e2p.network._openapigen.affinitypresentation._api.ProfileAffinityProfileAttributeResponse
import com.e2p.network._openapigen.affinitypresentation._api.ProfileAffinityProfileResponse
import com.e2p.network._openapigen.affinitypresentation._api.ProfileAffinitySearchCriteria
import com.e2p.network._openapigen.affinitypresentation._api.ProfileAttributeCategoryResponse
import com.e2p.network._openapigen.affinitypresentation._api.ProfileAttributeCategoryViewModel
import com.e2p.network._openapigen.affinitypresentation._api.ProfileAttributeField
import com.e2p.network._openapigen.affinitypresentation._api.ProfileAttributeOption
import com.e2p.network._openapigen.affinitypresentation._api.ProfileDordaRiaInterestResponse
import com.e2p.network._openapigen.affinitypresentation._api.ProfileEssay
import com.e2p.network._openapigen.affinitypresentation._api.ProfileGroupIdentifierItem
import com.e2p.network._openapigen.affinitypresentation._api.ProfileInteraction
import com.e2p.network._openapigen.affinitypresentation._api.ProfileInteractionDetail
import com.e2p.network._openapigen.affinitypresentation._api.ProfilePromptResponse
import com.e2p.network._openapigen.affinitypresentation._api.ProfilePrompts
import com.e2p.network._openapigen.affinitypresentation._api.ProfilePromptsDisplayDetails
import com.e2p.network._openapigen.affinitypresentation._api.ProfileSticker
import com.e2p.network._openapigen.affinitypresentation._api.ProfileStickerDisplayDetails
import com.e2p.network._openapigen.affinitypresentation._api.ProfileUserProfilePromptResponse
import com.e2p.network._openapigen.affinitypresentation._api.SearchFilterOptionsGetSearchFilterOptionsResponse
import com.e2p.network._openapigen.affinitypresentation._api.SearchFilterOptionsOptionItem
import com.e2p.network._openapigen.affinitypresentation._api.SearchFilterOptionsOptionsItem
import com.e2p.network._openapigen.affinitypresentation._api.SearchFilterOptionsSearchFilterOption
import com.e2p.network._openapigen.affinitypresentation._api.SearchTelraNexPostTelraNexRequest
import com.e2p.network._openapigen.affinitypresentation._api.SearchTelraNexPostTelraNexResponse
import com.e2p.network._openapigen.affinitypresentation._api.SelectedStackSearchFilterOption
import com.e2p.network._openapigen.affinitypresentation._api.UserProfilePromptResponse
import com.e2p.network._openapigen.affinitypresentation._enum.StackSearchFilter
import com.e2p.network._openapigen.affinitypresentation._enum.StackSearchType
import com.e2p.network._openapigen.profile._api.OperationOfSelfProfilesGetResponse
import com.e2p.network._openapigen.profile._api.SelfEssaysPostRequest
import com.e2p.network._openapigen.profile._api.SelfEssaysPutRequest
import com.e2p.network._openapigen.profile._enum.OperationType

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement

import app.network2.JsonFormat

import java.util.Date

/**
 * Mapping functions from affinity-presentation `_api` DTOs to domain models.
 */

// region Top-level Profile

fun ProfileAffinityProfileResponse.toUser(userPrompts: EditUserPromptResponse?): User = User(
    id = userId,
    trackingId = trackingId,
    name = firstName,
    maskedEmail = maskedEmail,
    occupation = occupation,
    age = age,
    education = education,
    faithStatement = faithStatement,
    aboutMe = essay,
    essays = essays?.map { it.toEssay() },
    null,
    emailEligibleForUpdate = emailEligibleForUpdate,
    photos = photos?.map { it.toImage() } ?: emptyList(),
    dordaRia = dordaRiaInterests?.map { it.toCurrentInterest() } ?: emptyList(),
    profileBadges = profileBadges?.map { it.toProfileBadge() },
    gender = Gender.fromValue(gender?.value),
    null,
    distance,
    measurementSystem = MeasurementSystem.fromValue(measurementSystem?.value),
    roots = rootsArray?.map { it.toRoot() } ?: emptyList(),
    null,
    false,
    null,
    null,
    isSelf = isSelfProfile,
    isVisible = visible,
    false,
    false,
    emptyList(),
    searchCriteria = searchCriteria?.toSearchCriteria(),
    userConsents = UserConsents(),
    userProfileAttributes = userProfileAttributes?.map { it.toProfileAttributeView() } ?: emptyList(),
    userStickers = userProfileStickers?.map { it.toSticker() } ?: emptyList(),
    userPrompts = userPrompts
        ?: userProfilePrompts?.toEditUserPromptResponse(),
    false,
    false,
    null,
    selfieVerificationStatus = SelfieVerificationStatus.fromValue(selfieVerificationStatus?.value),
    interactions = interactions?.map { it.toInteraction() },
    profileApprovalStatus = profileApprovalStatus?.let { ProfileApprovalStatus.fromValue(it.value) },
    interactionHistory = connectionsHistoryStatus?.toConnectionsHistoryStatus(),
    isDramerenModeActive = isDramerenModeActive,
    badgeStrip = badgeStrip?.toBadgeStrip()
)

/**
 * Converts a raw profile JSON object to a User. The prompts are decoded separately from the
 * "userProfilePrompts" object; if that fails, the prompts of the profile DTO are used instead.
 */
fun JsonObject.toUser(): User {
    // The shared configuration from JsonFormat decodes the whole object into the generated profile
    // response. A decoding error on this step is not caught and propagates to the caller, unlike
    // the prompt decoding below.
    val json = JsonFormat.json()

    val profileResponse = json.decodeFromJsonElement<ProfileAffinityProfileResponse>(this)
    // Only a JSON object under that key is tried. A missing key, JSON null or an array gives null,
    // and a decode error is swallowed by runCatching so the rest of the profile still maps.
    val userPromptResponse = (this["userProfilePrompts"] as? JsonObject)?.let { promptsJson ->
        runCatching { JsonFormat.json().decodeFromJsonElement<EditUserPromptResponse>(promptsJson) }.getOrNull()
    }
    // When the separately decoded prompts are present they take priority over the DTO's own
    // prompts. When both are absent, the user's prompts end up null.
    return profileResponse.toUser(userPrompts = userPromptResponse)
}

/**
 * Builds a User from a search display item and enriches photos, interests, attributes and prompts
 * with suggestions or tracking ids from the raw profile. Each lookup takes the first raw entry
 * with the same id, and a null rawProfile leaves every extra null. maskedEmail,
 * emailEligibleForUpdate, searchCriteria and profileApprovalStatus are fixed to null and isVisible
 * to false. Each lookup scans the raw list once per item, so 5 photos against 5 raw photos cost up
 * to 25 comparisons.
 */
fun AffinityFullProfileDisplayDetails.toUser(rawProfile: TelraNexRawProfilesDto.Profile?): User = User(
    id = userId,
    trackingId = trackingId,
    name = firstName,
    maskedEmail = null,
    occupation = occupation,
    age = age,
    education = education,
    faithStatement = faithStatement,
    aboutMe = essay,
    essays = essays?.map { it.toEssay() },
    null,
    emailEligibleForUpdate = null,
    photos = photos?.map { photo ->
        photo.toImage(rawProfile?.photos?.firstOrNull { it.id == photo.id }?.suggestions)
    } ?: emptyList(),
    dordaRia = dordaRiaInterests?.map { interest ->
        interest.toCurrentInterest(
            rawProfile?.dordaRiaInterests?.firstOrNull { it.interestId == interest.interestId }?.suggestions
        )
    } ?: emptyList(),
    profileBadges = profileBadges?.map { it.toProfileBadge() },
    gender = Gender.fromValue(gender?.value),
    null,
    distance,
    measurementSystem = MeasurementSystem.fromValue(measurementSystem?.value),
    roots = rootsArray?.map { it.toRoot() } ?: emptyList(),
    null,
    false,
    superLiked,
    inSearchDistance,
    isSelf = isSelfProfile,
    isVisible = false,
    isPopular,
    false,
    emptyList(),
    searchCriteria = null,
    userConsents = UserConsents(),
    userProfileAttributes = userProfileAttributes?.map { attribute ->
        attribute.toAttributeView(
            rawProfile?.userProfileAttributes?.firstOrNull { it.id == attribute.id }?.contextTrackingId
        )
    } ?: emptyList(),
    userStickers = userProfileStickers?.map { it.toSticker() } ?: emptyList(),
    userPrompts = userProfilePrompts?.toEditUserPromptResponse(rawProfile?.userProfilePrompts),
    false,
    false,
    null,
    selfieVerificationStatus = SelfieVerificationStatus.fromValue(selfieVerificationStatus?.value),
    interactions = interactions?.map { it.toInteraction() },
    profileApprovalStatus = null,
    interactionHistory = connectionsHistoryStatus?.toConnectionsHistoryStatus(),
    isDramerenModeActive = isDramerenModeActive,
    badgeStrip = badgeStrip?.toBadgeStrip()
)

// endregion

// region Search

fun SearchTelraNexPostTelraNexResponse.toSearchResult(
    rawProfiles: TelraNexRawProfilesDto
): SearchResult {
    // Raw profiles are indexed by userId so each display item finds its raw counterpart in one
    // lookup. With duplicate userIds, associateBy keeps the last entry. A display item with no
    // match maps with rawProfile null. For example, raw items for users 7 and 9 and display items
    // 7 and 8 leave user 8 without suggestions.
    val rawByUserId = (rawProfiles.items ?: emptyList()).associateBy { it.userId }
    // A missing resultsGeneratedAt gives a null timestamp, not a default date. Null entries in
    // appliedFilters, and entries whose value is null, are dropped. A null items list stays null
    // instead of becoming empty.
    return SearchResult(
        timestamp = resultsGeneratedAt?.toEpochMilliseconds()?.let { Date(it) },
        nextCursor = nextCursor,
        maxResults = maxResults,
        totalItems = totalItems,
        users = items?.map { it.toUser(rawByUserId[it.userId]) },
        appliedFiltersIndex = appliedFilters?.mapNotNull { it?.value }
    )
}

/**
 * Copies the selection limit and converts each filter in order. A null filters list stays null.
 */
fun SearchFilterOptionsGetSearchFilterOptionsResponse.toSearchFiltersResult(): SearchFiltersResult =
    SearchFiltersResult(
        filterSelectionLimit = limit,
        filters = filters?.map { it.toSearchFilter() }
    )

// endregion

// region Sticker

fun ProfileSticker.toSticker(): Sticker = Sticker(
    id = id,
    category = category.orEmpty(),
    profileAttributeId = profileAttributeId,
    selectedPosition = selectedPosition,
    title = title.orEmpty(),
    stickerUrl = imageUrl,
    headline = headline.orEmpty(),
    body = body.orEmpty(),
    tags = emptyList()
)

/**
 * Maps the display-details sticker exactly as the ProfileSticker mapper above does. Missing
 * category, title, headline and body become empty strings, and tags are always set to an empty
 * list.
 */
fun ProfileStickerDisplayDetails.toSticker(): Sticker = Sticker(
    id = id,
    category = category.orEmpty(),
    profileAttributeId = profileAttributeId,
    selectedPosition = selectedPosition,
    title = title.orEmpty(),
    stickerUrl = imageUrl,
    headline = headline.orEmpty(),
    body = body.orEmpty(),
    tags = emptyList()
)

// endregion

// region Profile Attribute

fun ProfileAffinityProfileAttribute.toProfileAttributeView(): ProfileAttributeView = ProfileAttributeView(
    id = id,
    text = text.orEmpty(),
    category = category?.value ?: -1,
    displayOrder = displayOrder,
    isPublicVisible = isPublicVisible,
    responses = responses?.map { it.toProfileAttributeSelectionView() } ?: emptyList(),
    icons = icons ?: emptyList(),
    contextTrackingId = contextTrackingId
)

/**
 * Copies a single attribute answer. Only a null icons list is replaced, by an empty list, while
 * name, text, value, isMutual and url pass through unchanged.
 */
fun ProfileAffinityProfileAttributeResponse.toProfileAttributeSelectionView(): ProfileAttributeSelectionView = ProfileAttributeSelectionView(
    name = name,
    text = text,
    value = value,
    isMutual = isMutual,
    icons = icons ?: emptyList(),
    url = url
)

/**
 * The filter's wire enum value becomes the id, and the type and requiredFeature enums are
 * unwrapped to their raw values. A missing optionsItem leaves options null.
 */
fun SearchFilterOptionsSearchFilterOption.toSearchFilter(): SearchFilter = SearchFilter(
    id = filter?.value,
    name = filterName,
    displayName = filterDisplayName,
    order = ordinal,
    type = type?.value,
    typeName = typeName,
    isPaidFilter = isPaidFilter,
    requiredFeature = requiredFeature?.value,
    requiredFeatureName = requiredFeatureName,
    options = optionsItem?.toSearchFilterOptions()
)

/**
 * The string id is parsed to an Int, and a non-numeric or missing id gives null instead of an
 * error. For example, "12" maps to 12 and "abc" maps to null.
 */
fun SearchFilterOptionsOptionsItem.toSearchFilterOptions(): SearchFilterOptions = SearchFilterOptions(
    id = id?.toIntOrNull(),
    limitForOptionSelection = limit,
    type = type?.value,
    typeName = typeName,
    options = options?.map { it.toSearchFilterOption() }
)

/**
 * Copies one option: the wire ordinal becomes the display order and displayIcons become iconIds.
 */
fun SearchFilterOptionsOptionItem.toSearchFilterOption(): SearchFilterOption = SearchFilterOption(
    id = id,
    order = ordinal,
    displayName = displayName,
    iconIds = displayIcons
)

// endregion

// region Inner Profile Objects

fun AffinityProfileBadgeResponse.toProfileBadge(): ProfileBadge = ProfileBadge(
    badgeType = ProfileBadgeType.fromValue(badgeType?.value),
    text = text.orEmpty()
)

/**
 * A null badges list becomes empty. maxVisible is copied as it is, without being checked against
 * the badge count.
 */
fun AffinityProfileBadgeStrip.toBadgeStrip(): BadgeStrip = BadgeStrip(
    maxVisible = maxVisible,
    badges = badges?.map { it.toBadgeStripBadge() } ?: emptyList()
)

/**
 * The badge type is resolved by BadgeStripBadgeType.fromValue from the raw badgeType. Text falls
 * back to an empty string and a missing trackingId to the literal "Unknown", so the domain badge
 * never holds a null tracking id.
 */
fun AffinityProfileBadgeStripItem.toBadgeStripBadge(): BadgeStripBadge = BadgeStripBadge(
    badgeType = BadgeStripBadgeType.fromValue(badgeType),
    text = text.orEmpty(),
    trackingId = trackingId ?: "Unknown"
)

/**
 * Copies name and id one-to-one from a display-item root.
 */
fun GroupIdentifierDisplayItem.toRoot(): Root = Root(
    rootsName = name,
    rootsId = id
)

/**
 * Profile-response counterpart of the display-item root mapper above, with the same field copy.
 */
fun ProfileGroupIdentifierItem.toRoot(): Root = Root(
    rootsName = name,
    rootsId = id
)

/**
 * A missing search distance becomes 0, while minAge and maxAge pass through unchanged. The sought
 * gender is resolved by Gender.fromValue, which receives null when genderSeeking is absent.
 */
fun ProfileAffinitySearchCriteria.toSearchCriteria(): SearchCriteria = SearchCriteria(
    distance = searchDistance ?: 0,
    gender = Gender.fromValue(genderSeeking?.value),
    minAge = minAge,
    maxAge = maxAge
)

/**
 * Used for search display photos, whose suggestions come from the raw photo with the same id and
 * may be null. Missing URLs become empty strings, so the Image never holds null URLs.
 */
fun AffinityPhoto.toImage(suggestions: List<String>?): Image = Image(
    id = id,
    url = url ?: "",
    facePhotoUrl = facePhotoUrl ?: "",
    thumbnailUrl = thumbnailUrl ?: "",
    displayOrder = order,
    isPrimary = isPrimary,
    contextTrackingId = contextTrackingId,
    suggestions = suggestions
)

/**
 * Profile-response photo variant. It passes no suggestions, so the Image gets its constructor
 * default for that field; URLs get the same empty-string fallbacks.
 */
fun ProfileAffinityPhoto.toImage(): Image = Image(
    id = id,
    url = url ?: "",
    facePhotoUrl = facePhotoUrl ?: "",
    thumbnailUrl = thumbnailUrl ?: "",
    displayOrder = order,
    isPrimary = isPrimary,
    contextTrackingId = contextTrackingId
)

/**
 * A missing category becomes 0. Suggestions come from the matching raw interest when the
 * display-item builder finds one, and are null otherwise.
 */
fun DordaRiaInterestResponse.toCurrentInterest(suggestions: List<String>?): CurrentInterest = CurrentInterest(
    interestId = interestId,
    name = name,
    description = description,
    img = imageUrl,
    categoryTitle = categoryTitle,
    categoryIconUrl = categoryIconUrl,
    category = category?.value ?: 0,
    contextTrackingId = contextTrackingId,
    suggestions = suggestions
)

/**
 * Same field copy as the display-item variant, but no suggestions are passed, so CurrentInterest
 * uses its default.
 */
fun ProfileDordaRiaInterestResponse.toCurrentInterest(): CurrentInterest = CurrentInterest(
    interestId = interestId,
    name = name,
    description = description,
    img = imageUrl,
    categoryTitle = categoryTitle,
    categoryIconUrl = categoryIconUrl,
    category = category?.value ?: 0,
    contextTrackingId = contextTrackingId
)

/**
 * Positional arguments follow Essay's constructor order. A missing attribute type becomes 0, a
 * missing tracking id or text becomes an empty string, and the primary flag is copied as it is.
 */
fun EssayResponse.toEssay(): Essay = Essay(
    attributeType?.value ?: 0,
    contextTrackingId ?: "",
    isPrimaryEssay,
    text ?: ""
)

/**
 * Fully qualified to tell the generated ProfileEssayResponse apart from the imported setting
 * ProfileEssayResponse. The fallbacks match EssayResponse.toEssay.
 */
fun com.e2p.network._openapigen.affinitypresentation._api.ProfileEssayResponse.toEssay(): Essay = Essay(
    attributeType?.value ?: 0,
    contextTrackingId ?: "",
    isPrimaryEssay,
    text ?: ""
)

// endregion

// region Request Mapping

fun SearchUsersDTO.toTelraNexRequest(): SearchTelraNexPostTelraNexRequest =
    SearchTelraNexPostTelraNexRequest(
        latitude = latitude,
        longitude = longitude,
        maxResults = numberOfResults,
        cursor = cursor,
        stackSearchType = StackSearchType.entries.find { it.value == searchType },
        stackSearchFilters = searchFilters?.map { it.toSelectedStackSearchFilterOption() }
    )

/**
 * The filter enum is found by comparing each StackSearchFilter entry's value with filterId. An
 * unknown id yields a null filter, while the option ids are still sent.
 */
fun SearchFilterDTO.toSelectedStackSearchFilterOption(): SelectedStackSearchFilterOption =
    SelectedStackSearchFilterOption(
        filter = StackSearchFilter.entries.find { it.value == filterId },
        values = optionIds
    )

/**
 * Maps a patch-style edit: only the exact strings "replace" and "remove" become operation types.
 * Any other op, including "add" or "Replace", gives a null op, while the raw string is still kept
 * as displayString. The last positional argument is always null.
 */
fun EditSelfProfilesDTO.toSelfProfilesOperation(): OperationOfSelfProfilesGetResponse =
    OperationOfSelfProfilesGetResponse(
        op = when (op) {
            "replace" -> OperationType.Replace
            "remove" -> OperationType.Remove
            else -> null
        },
        value = value,
        path = path,
        displayString = op,
        null
    )

/**
 * The attributeType (an essay's or a prompt's id) is sent as its wire code.
 */
fun ProfileEditSelfEssayDTO.toSelfEssaysPostRequest(): SelfEssaysPostRequest =
    SelfEssaysPostRequest(
        attributeType = attributeType,
        text = this.text
    )

/**
 * As the post request: the attributeType is sent as its wire code.
 */
fun ProfileEditSelfEssayDTO.toSelfEssaysPutRequest(): SelfEssaysPutRequest =
    SelfEssaysPutRequest(
        text = this.text,
        attributeType = attributeType
    )

/**
 * Positional arguments send the selection's text and value in the order
 * ProfileAttributeUpdateOptionDto declares them.
 */
fun ProfileSettingSelectionDTO.toProfileAttributeUpdateOption(): ProfileAttributeUpdateOptionDto =
    ProfileAttributeUpdateOptionDto(text, value)

/**
 * Maps each setting one-to-one and keeps list order, so an empty list yields no updates. Each
 * setting's responses are mapped the same way, and its id, showOnProfile and isDealbreak are
 * passed positionally.
 */
fun List<ProfileSettingDTO>.toProfileAttributeUpdates(): List<ProfileAttributeUpdateDto> = map { dto ->
    ProfileAttributeUpdateDto(
        dto.id,
        dto.showOnProfile,
        dto.responses.map { it.toProfileAttributeUpdateOption() },
        dto.isDealbreak
    )
}

// endregion

// region Interaction & Connections

fun InteractionsDisplayDetails.toInteraction(): Interaction = Interaction(
    details = details?.map { it.toDetail() } ?: emptyList()
)

/**
 * Same as the display-details variant: a missing details list becomes empty, so an Interaction
 * always holds a list.
 */
fun ProfileInteraction.toInteraction(): Interaction = Interaction(
    details = details?.map { it.toDetail() } ?: emptyList()
)

/**
 * The product feature is matched by the wire enum's name, not its value, and an unknown or missing
 * feature falls back to UNDEFINED. A missing timestamp becomes the epoch, Date(0L). type is set to
 * UNDEFINED whatever the input.
 */
fun InteractionDetail.toDetail(): Detail = Detail(
    productFeature = ProductFeature.forValue(productFeature?.name) ?: ProductFeature.UNDEFINED,
    createdAt = createdAt?.toEpochMilliseconds()?.let { Date(it) } ?: Date(0L),
    type = ProductType.UNDEFINED,
    text = text,
    attributeValue = attributeValue
)

/**
 * Profile-response variant with the same fallbacks: UNDEFINED feature, epoch timestamp and
 * UNDEFINED type.
 */
fun ProfileInteractionDetail.toDetail(): Detail = Detail(
    productFeature = ProductFeature.forValue(productFeature?.name) ?: ProductFeature.UNDEFINED,
    createdAt = createdAt?.toEpochMilliseconds()?.let { Date(it) } ?: Date(0L),
    type = ProductType.UNDEFINED,
    text = text,
    attributeValue = attributeValue
)

/**
 * Copies the connection flags as they are. Only receivedIntent is resolved to the
 * InteractionIntent enum; sentIntent and communicationType stay raw wire values, so the two
 * intents reach the result as different types.
 */
fun AffinityConnectionsHistoryStatus.toConnectionsHistoryStatus(): ConnectionsHistoryStatus = ConnectionsHistoryStatus(
    likePlusReceived = likePlusReceived,
    willCauseMutual = willCauseMutual,
    canSendUserLike = canSendUserLike,
    canSendSuperLike = canSendSuperLike,
    receivedIntent = receivedIntent?.value?.let { InteractionIntent.fromValue(it) },
    messageText = messageText,
    communicationType = communicationType?.value,
    noteReceived = noteReceived,
    sentIntent = sentIntent?.value,
    latestReceivedUserLikeReactionTypeId = latestReceivedUserLikeReactionTypeId,
    latestReceivedUserLikeReactionText = latestReceivedUserLikeReactionText,
    interactionContext = interactionContext?.let {
        // Built only when the wire context exists. The media type is resolved from its wire value,
        // with null passed to fromValue when absent, and the third positional argument is always
        // null.
        InteractionContext(
            mediaId = it.mediaId,
            mediaType = MediaType.fromValue(it.mediaType?.value),
            null,
            mediaUri = it.mediaUri,
            titleText = it.titleText,
            contentText = it.contentText
        )
    }
)

// endregion

// region Profile Quality

fun ProfileQualityCheckResponseDto.toProfileQualityDto(): ProfileQualityDto =
    ProfileQualityDto(profileCompletion?.toProfileQualitySection())

fun ProfileCompletionDto.toProfileQualitySection(): ProfileQualitySectionDto {
    // The interstitial info takes precedence over the banner info
    val info = interstitial ?: banner
    // Only eligible, isSkippable and interstitialName of the chosen info object are kept. A
    // missing info gives a null section info, and a missing steps list stays null.
    return ProfileQualitySectionDto(
        info?.let { ProfileQualitySectionInfoDto(it.eligible, it.isSkippable, it.interstitialName) },
        steps?.map { it.toProfileQualityStep() }
    )
}

/**
 * The step type arrives as an untyped JSON element, and only a primitive whose content parses as
 * an Int is looked up in ProfileQualityType. For example, 3 and "3" both give fromValue(3), while
 * an object, JSON null or "abc" leaves type null.
 */
fun ProfileCompletionStepDto.toProfileQualityStep(): ProfileQualityStepDto = ProfileQualityStepDto(
    isSkippable,
    minCount,
    maxCount,
    (type as? JsonPrimitive)?.contentOrNull?.toIntOrNull()?.let { ProfileQualityType.fromValue(it) }
)

// endregion

// region Prompts & Profile Settings

fun ProfilePromptResponse.toSelectPromptsResponse(): SelectPromptsResponse = SelectPromptsResponse(
    maxResults = maxResults,
    totalItems = totalItems,
    prompts = items?.map { item ->
        Prompts(
            promptId = item.promptId,
            prompt = item.prompt,
            categoryId = item.categoryId
        )
    } ?: emptyList(),
    categories = categories?.map { cat ->
        com.aa.swipe.network.domains.profile.model.setting.PromptCategory(
            categoryId = cat.categoryId,
            categoryName = cat.categoryName
        )
    } ?: emptyList()
)

/**
 * Positional arguments keep maxResults and totalItems as sent. A missing items list becomes empty,
 * and each item is converted by toProfileEssay.
 */
fun CollectionResponseOfProfileEssay.toProfileEssayResponse(): ProfileEssayResponse = ProfileEssayResponse(
    maxResults,
    totalItems,
    items?.map { it.toProfileEssay() } ?: emptyList()
)

/**
 * Fully qualified on the result side because the generated ProfileEssay and the setting
 * ProfileEssay share a name. A missing title becomes empty, missing character bounds become 0 and
 * a missing category becomes -1. A bound of 0 therefore looks the same as an absent one.
 */
fun ProfileEssay.toProfileEssay(): com.aa.swipe.network.domains.profile.model.setting.ProfileEssay =
    com.aa.swipe.network.domains.profile.model.setting.ProfileEssay(
        essayId,
        essayTitle ?: "",
        isEditable,
        isPublicVisible,
        isShowOnProfileUserEditable,
        minCharacters ?: 0,
        maxCharacters ?: 0,
        categoryId?.value ?: -1
    )

/**
 * Same pagination copy as the essay collection. Each category view model is converted with
 * toProfileSettingCategory, and a missing items list becomes empty.
 */
fun ProfileAttributeCategoryResponse.toProfileSettingResponse(): ProfileSettingResponse = ProfileSettingResponse(
    maxResults,
    totalItems,
    items?.map { it.toProfileSettingCategory() } ?: emptyList()
)

/**
 * A missing category id becomes 0 and a missing name an empty string. Each attribute field is
 * mapped by toProfileSetting in its original order.
 */
fun ProfileAttributeCategoryViewModel.toProfileSettingCategory(): ProfileSettingCategory = ProfileSettingCategory(
    id = categoryId?.value ?: 0,
    categoryName = categoryName.orEmpty(),
    userProfileAttributes = userProfileAttributes?.map { attr ->
        attr.toProfileSetting()
    } ?: emptyList()
)

/**
 * Edit mode and input type are found by scanning each enum's entries for a matching wire value,
 * and no match or a missing value falls back to None and Undefined. Null entries of
 * supportedAppUseModes are dropped, while a null list stays null. A missing category becomes 0
 * here, unlike -1 for essays.
 */
fun ProfileAttributeField.toProfileSetting(): ProfileSetting = ProfileSetting(
    id = id,
    showOnNonMutual = showOnNonMutual,
    isSeekable = isSeekable,
    editMode = editMode?.value?.let { mode ->
        ProfileAttributesEditMode.entries.find { it.value == mode }
    } ?: ProfileAttributesEditMode.None,
    inputType = inputType?.value?.let { type ->
        ProfileSettingInputType.entries.find { it.value == type }
    } ?: ProfileSettingInputType.Undefined,
    minAllowed = minAllowed,
    maxAllowed = maxAllowed,
    text = text,
    category = category?.value ?: 0,
    displayOrder = displayOrder,
    isPublicVisible = isPublicVisible,
    isShowOnProfileUserEditable = isShowOnProfileUserEditable,
    supportedAppUseModes = supportedAppUseModes?.mapNotNull { it?.value },
    icons = icons ?: emptyList(),
    options = options?.map { opt -> opt.toProfileSettingOption() } ?: emptyList(),
    measurementSystem = MeasurementSystem.fromValue(measurementSystem?.value),
    canBeDealBreaker = canBeDealBreaker,
    isDealbreaker = isDealbreaker
)

/** Convert a ProfileAttributeOption to a ProfileSettingOption (for UI); the pickers key an option by its value. */
fun ProfileAttributeOption.toProfileSettingOption(): ProfileSettingOption = ProfileSettingOption(
    value,
    headline = name,
    text = headline,
    name = title,
    value = value,
    url = url,
    emojiDrawable = icons ?: emptyList(),
    drawable = null
)

// endregion

// region Prompts (UserProfilePrompt -> EditUserPrompt)

fun ProfilePrompts.toEditUserPromptResponse(): EditUserPromptResponse = EditUserPromptResponse(
    text?.map { it.toEditUserPrompt() },
    null
)

/**
 * Each prompt gets the suggestions of the first raw prompt with the same promptId. With no raw
 * prompts, or no match, its suggestions are null. The second constructor argument is always null.
 */
fun ProfilePromptsDisplayDetails.toEditUserPromptResponse(
    suggestions: TelraNexRawProfilesDto.Prompts?
): EditUserPromptResponse = EditUserPromptResponse(
    text?.map { response ->
        response.toEditUserPrompt(suggestions?.text?.firstOrNull { it.promptId == response.promptId }?.suggestions)
    },
    null
)

/**
 * Used for profile responses. The second and fourth positional arguments are null, and no
 * suggestions are passed, so EditUserPrompt uses its default.
 */
fun ProfileUserProfilePromptResponse.toEditUserPrompt(): EditUserPrompt = EditUserPrompt(
    promptResponse = promptResponse,
    null,
    promptTitle = prompt,
    null,
    editUserPromptId = promptId,
    contextTrackingId = contextTrackingId
)

/**
 * Display-item variant that carries the suggestions found in the raw profile. The other fields are
 * copied as in the profile-response mapper above.
 */
fun UserProfilePromptResponse.toEditUserPrompt(suggestions: List<String>?): EditUserPrompt = EditUserPrompt(
    promptResponse = promptResponse,
    null,
    promptTitle = prompt,
    null,
    editUserPromptId = promptId,
    contextTrackingId = contextTrackingId,
    suggestions = suggestions
)

// endregion
