/*
 * Maps a User into the ProfileDetailsDomainModel used for profile display. toProfileModel builds
 * feature items and two bio sections from the layout config through the renderer, and derives the
 * badge flags. It then calls the extension helpers below for the essay prompt, core values,
 * sentence-builder items, interests, stickers and prompts. The essay, core values and sentence
 * helpers return null when the user lacks their data, while list fields fall back to empty lists
 * when their source is null.
 */
package app.profile3

import com.aa.swipe.R
import com.aa.swipe.model.ProfileBadgeType
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.aa.swipe.v3.dimensions.domain.buildUserDimensions
import profile.format.FormatTemplate
import profile.format.LayoutType
import profile.format.ProfileLayoutItem
import profile.format.StringResolver
import app.profile.model2.CoreValueItem
import app.profile.model2.CoreValuesData
import app.profile.model2.DordaRiaInterest
import app.profile.model2.FutureVisionData
import app.profile.model2.FutureVisionItem
import app.profile.model2.Photo2
import app.profile.model2.ProfileDetailsDomainModel
import app.profile.model2.StickerInfo
import app.profile.model2.TextPrompt
import app.profile.format.SegmentRenderer
import app.profile.format.buildProfileItems
import app.profile.render.buildSection
import app.profile.format.iconForAttributeId
import app.sentencebuilder.SentenceBuilderConfig
import app.similarity.ProfileAttributeId2

/**
 * Converts [User] to [ProfileDetailsDomainModel].
 *
 * @param renderer Renders the profile sections; its string resolver is used to resolve attribute labels.
 * @param sentenceBuilderConfig When provided, blank/step text is resolved from config for future vision
 *   items. When null, the attribute text is used directly.
 */
fun User.toProfileModel(
    layoutConfig: List<ProfileLayoutItem>,
    formatTemplates: List<FormatTemplate> = emptyList(),
    renderer: SegmentRenderer,
    sentenceBuilderConfig: SentenceBuilderConfig? = null
): ProfileDetailsDomainModel {
    val features = buildProfileItems(
        layoutConfig = layoutConfig,
        renderer = renderer
    )

    // firstOrNull means only the first layout item of this type is used, and null is passed as
    // layoutItem when the config has none.
    val bioContent = buildSection(
        layoutItem = layoutConfig.firstOrNull { it.type == LayoutType.BIO_WITH_SECTIONS },
        renderer = renderer,
        formatTemplates = formatTemplates
    )
    val bioContentShort = buildSection(
        layoutItem = layoutConfig.firstOrNull { it.type == LayoutType.BIO_WITH_SECTIONS_BASIC },
        renderer = renderer,
        formatTemplates = formatTemplates
    )
    val isSelfieVerified = selfieVerificationStatus == SelfieVerificationStatus.VERIFIED
    val isPopular = this.isPopular
    // A null badge list counts as not new.
    val isNew = profileBadges?.any { it.badgeType == ProfileBadgeType.IsNew } ?: false
    // ActiveToday is dropped whenever an IsNew badge is also present, so at most one of the two
    // flags is true. For badges [IsNew, ActiveToday], isNew is true and isActiveToday is false. A
    // null badge list gives false for both.
    val isActiveToday = profileBadges?.any { it.badgeType == ProfileBadgeType.ActiveToday } == true &&
            profileBadges?.any { it.badgeType == ProfileBadgeType.IsNew } != true

    // A null name becomes an empty string. hasSuperLikeMessage is true only for non-blank message
    // text. When interactionHistory is null, userLikeSent falls back to false, but canSendLike and
    // canSendSuperLike stay null.
    return ProfileDetailsDomainModel(
        id = id,
        name = name ?: "",
        age = age,
        gender = gender.name,
        features = features,
        bioContentV5 = bioContent,
        bioContentV5Short = bioContentShort,
        isSelfieVerified = isSelfieVerified,
        isNew = isNew,
        isActiveToday = isActiveToday,
        isPopular = isPopular,
        trackingId = trackingId,
        photos = photos.map {
            // The photo's url field becomes originalPhotoUrl. The face URL and tracking id are
            // carried over as they are.
            Photo2(
                facePhotoUrl = it.facePhotoUrl,
                originalPhotoUrl = it.url,
                photoTrackingId = it.contextTrackingId
            )
        },
        stickers = userStickers?.map { it.toStickerItem() } ?: emptyList(),
        prompts = userPrompts?.editUserPromptResponse?.map { it.toPromptItem() } ?: emptyList(),
        essayPrompt = this.toEssayPrompt(renderer.stringResolver),
        dordaRia = dordaRia.map { it.toInterestItem() },
        coreValues = toCoreValues(),
        futureVision = toSentenceAttributes(renderer.stringResolver, sentenceBuilderConfig),
        dimensions = buildUserDimensions(
            layoutItem = layoutConfig.firstOrNull { it.type == LayoutType.DIMENSIONS }
        ),
        layoutConfig = layoutConfig,
        interactionContext = interactionHistory?.interactionContext,
        isSuperLikedYou = isSuperLikedYou,
        superLikeText = interactionHistory?.messageText,
        hasSuperLikeMessage = interactionHistory?.messageText?.isNotBlank() == true,
        isSelf = isSelf,
        isConnection = isConnection,
        isDramerenModeEnabled = isDramerenModeActive == true,
        userLikeSent = interactionHistory?.userLikeSent ?: false,
        canSendLike = interactionHistory?.canSendUserLike,
        canSendSuperLike = interactionHistory?.canSendSuperLike
    )
}

/**
 * Builds a TextPrompt from the first essay whose attributeType is 38 and reuses that number as
 * promptId. The title is resolved from fab_about_title with no format arguments. Returns null when
 * essays is null or has no such entry.
 */
fun User.toEssayPrompt(stringResolver: StringResolver): TextPrompt? {
    val about = this.essays?.find { it.attributeType == 38 } ?: return null
    return TextPrompt(
        promptId = about.attributeType,
        promptTitle = stringResolver.resolve(R.string.fab_about_title, emptyList()),
        promptResponse = about.text,
        responseTrackingId = about.contextTrackingId
    )
}

/** Extract Core Values from user profile responses + explanation essay. */
fun User.toCoreValues(): CoreValuesData? {
    // When no profile attribute has the core-values id, items ends up empty and the function
    // returns null.
    val attribute = userProfileAttributes.find { it.id == ProfileAttributeId2.CoreValuesSelections.value }
    // Responses missing either a value or a name are skipped instead of failing, and the image URL
    // may be null.
    val items = attribute?.responses?.mapNotNull { response ->
        val attrId = response.value ?: return@mapNotNull null
        val name = response.name ?: return@mapNotNull null
        CoreValueItem(
            attributeId = attrId,
            name = name,
            imageUrl = response.url
        )
    } ?: emptyList()
    // The explanation is trimmed, and a whitespace-only essay becomes null rather than an empty
    // string.
    val explanationEssay = essays
        ?.firstOrNull { it.attributeType == ProfileAttributeId2.CoreValuesExplanationEssay.value }
        ?.text?.trim()?.takeIf { it.isNotEmpty() }
    // An explanation essay on its own yields no data. At least one valid selection is required.
    return if (items.isEmpty()) null
    else CoreValuesData(values = items, explanationEssay = explanationEssay)
}

/**
 * Extract the sentence-builder attributes.
 * Blank text uses [sentenceBuilderConfig] when provided; otherwise the attribute text.
 * Section trackingId comes from the first of these attributes that has a contextTrackingId.
 * Only returns data if at least one of the four attributes has a selected value.
 */
fun User.toSentenceAttributes(
    stringResolver: StringResolver,
    sentenceBuilderConfig: SentenceBuilderConfig?
): FutureVisionData? {
    // Only attributes with one of these four ids take part, in both the items and the tracking id
    // lookup.
    val sentenceAttributeIds = setOf(
        ProfileAttributeId2.IxriLin.value,
        ProfileAttributeId2.KidsNumWant.value,
        ProfileAttributeId2.FutureHomeTown.value,
        ProfileAttributeId2.FamilyTradition.value
    )
    val attributes = userProfileAttributes.filter { it.id in sentenceAttributeIds }
    // Items follow the order of userProfileAttributes, not the order of this set.
    val items = attributes.mapNotNull { attr ->
        val selected = attr.responses.firstOrNull() ?: return@mapNotNull null
        // Only the first response counts as the selection. An attribute with no responses, or
        // whose first response has no name, is left out.
        val value = selected.name ?: return@mapNotNull null
        val displayText = if (sentenceBuilderConfig != null) {
            // Even when a config is given, a missing blank for this id or a null stepText falls
            // back to the attribute's own text.
            sentenceBuilderConfig.blanks?.find { it.attributeId == attr.id }?.stepText ?: attr.text
        } else {
            attr.text
        }
        FutureVisionItem(
            attributeId = attr.id,
            attributeText = displayText,
            value = value,
            iconRes = iconForAttributeId(attr.id)
        )
    }
    // Returning null here keeps a section with no selected values out of the model.
    if (items.isEmpty()) return null
    // The tracking id search covers all matching attributes, including ones skipped above for
    // lacking a usable response. So the section can take its id from an attribute that is not
    // shown.
    val vvSectionTrackingId = userProfileAttributes
        .firstOrNull { it.id in sentenceAttributeIds && it.contextTrackingId != null }
        ?.contextTrackingId
    return FutureVisionData(items = items, trackingId = vvSectionTrackingId)
}

/**
 * Converts [CurrentInterest] to [DordaRiaInterest] for the Lifestyle "Currently into" section.
 */
fun CurrentInterest.toInterestItem(): DordaRiaInterest =
    DordaRiaInterest(
        interestId = interestId,
        name = name,
        description = description,
        categoryIconUrl = categoryIconUrl,
        img = img,
        categoryTitle = categoryTitle,
        category = category,
        isCategoryHeader = false,
        trackingId = contextTrackingId
    )

// region Mapping Helpers

fun Sticker.toStickerItem() = StickerInfo(
    id = id,
    category = category,
    profileAttributeId = profileAttributeId,
    selectedPosition = selectedPosition,
    title = title,
    headline = headline,
    stickerUrl = stickerUrl,
    body = body,
    options = emptyList()
)

/**
 * Copies an edit-profile prompt field by field into a TextPrompt, with contextTrackingId becoming
 * the response tracking id.
 */
fun EditUserPrompt.toPromptItem() = TextPrompt(
    promptId = editUserPromptId,
    promptTitle = promptTitle,
    promptResponse = promptResponse,
    responseTrackingId = contextTrackingId
)

// endregion
