/*
 * Converts a User and its network models into discovery domain models: the about-me essay prompt,
 * core values, current interests, the future-vision card, stickers and edit prompts. Each
 * converter is a standalone extension function with no shared state. The nullable converters
 * return null when the user has nothing to show for that section, so the caller can leave that
 * section out.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import com.aa.swipe.R
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import com.aa.swipe.v3.discovery.domain.model.CoreValueItem
import com.aa.swipe.v3.discovery.domain.model.CoreValuesData
import com.aa.swipe.v3.discovery.domain.model.DordaRiaInterest
import com.aa.swipe.v3.discovery.domain.model.FutureVisionData
import com.aa.swipe.v3.discovery.domain.model.FutureVisionItem
import com.aa.swipe.v3.discovery.domain.model.TextPrompt
import profile.format.StringResolver
import app.profile.format.iconForAttributeId
import app.profile.model2.StickerInfo
import app.sentencebuilder.SentenceBuilderConfig
import app.similarity.ProfileAttributeId2

/**
 * Uses the first essay whose attributeType is 38 and returns null when essays is null or no essay
 * matches. The header comes from a string resource resolved with no format arguments, while the
 * body and tracking id come from the essay.
 */
fun User.toEssayPrompt(stringResolver: StringResolver): TextPrompt? {
    val essay = essays?.find { it.attributeType == 38 } ?: return null
    return TextPrompt(essay.attributeType, stringResolver.resolve(R.string.essays_v3_header, emptyList()), essay.text, essay.contextTrackingId)
}

fun User.toCoreValues(): CoreValuesData? {
    val coreValuesSelections = userProfileAttributes.find { it.id == ProfileAttributeId2.CoreValuesSelections.value }
    // A response that lacks either its value or its name is dropped, but a null url is kept. For
    // example, three responses where one has no name give two items.
    val coreValueItems =
        coreValuesSelections
            ?.responses
            ?.mapNotNull { response ->
                val id = response.value
                val text = response.name
                if (id != null && text != null) CoreValueItem(id, text, response.url) else null
            } ?: emptyList()
    // The explanation essay text is trimmed, and text that is empty or only whitespace becomes
    // null rather than an empty string.
    val explanation =
        essays
            ?.find { it.attributeType == ProfileAttributeId2.CoreValuesExplanationEssay.value }
            ?.text
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
    // Returns null only when no valid selections remain, so an explanation on its own does not
    // produce any data.
    return if (coreValueItems.isEmpty()) null else CoreValuesData(coreValueItems, explanation)
}

/**
 * isLiked always starts as false here, and null suggestions become an empty list.
 */
fun CurrentInterest.toCurrentInterest(): DordaRiaInterest =
    DordaRiaInterest(
        id = interestId,
        name = name,
        description = description,
        imageUrl = img,
        categoryTitle = categoryTitle,
        categoryIconUrl = categoryIconUrl,
        category = category,
        contextTrackingId = contextTrackingId,
        isLiked = false,
        suggestions = suggestions ?: emptyList()
    )

fun User.toProfileAttributes(
    stringResolver: StringResolver,
    sentenceBuilderConfig: SentenceBuilderConfig?
): FutureVisionData? {
    // Only these four attribute ids can appear on the card. Items follow the order of
    // userProfileAttributes, not the order of this set.
    val targetIds =
        setOf(
            ProfileAttributeId2.IxriLin.value,
            ProfileAttributeId2.KidsNumWant.value,
            ProfileAttributeId2.FutureHomeTown.value,
            ProfileAttributeId2.FamilyTradition.value
        )
    // An attribute with no responses is skipped, and only the name of its first response is used
    // as the answer.
    val items =
        userProfileAttributes
            .filter { it.id in targetIds }
            .mapNotNull { attr ->
                val responseName = attr.responses.firstOrNull()?.name ?: return@mapNotNull null
                // Prefer the sentence builder's text for this attribute, else the attribute's own text
                val resolvedText =
                    sentenceBuilderConfig?.blanks?.firstOrNull { it.attributeId == attr.id }?.displayText ?: attr.text
                FutureVisionItem(
                    id = attr.id,
                    name = resolvedText,
                    answer = responseName,
                    icon = attr.id.iconForAttributeId()
                )
            }
    // When no target attribute has an answer, no card is produced.
    if (items.isEmpty()) return null
    // The tracking id comes from the first target attribute that carries one, which can be an
    // attribute skipped above for having no responses.
    val trackingId =
        userProfileAttributes
            .firstOrNull { it.id in targetIds && it.contextTrackingId != null }
            ?.contextTrackingId
    // The CTA title is null when the user has no name; otherwise the name is its single format
    // argument.
    val ctaTitle = name?.let { stringResolver.resolve(R.string.profile_attribute_card_cta_title, listOf(it)) }
    return FutureVisionData(values = items, explanationText = ctaTitle, contextTrackingId = trackingId)
}

/**
 * tags is set to an empty list regardless of the sticker's content.
 */
fun Sticker.toStickerUi(): StickerInfo =
    StickerInfo(
        id = id,
        category = category,
        profileAttributeId = profileAttributeId,
        selectedPosition = selectedPosition,
        title = title,
        stickerUrl = stickerUrl,
        headline = headline,
        body = body,
        tags = emptyList()
    )

/**
 * The prompt response becomes the body, and null suggestions become an empty list.
 */
fun EditUserPrompt.toEditPrompt(): TextPrompt =
    TextPrompt(
        id = editUserPromptId,
        promptTitle = promptTitle,
        promptBody = promptResponse,
        contextTrackingId = contextTrackingId,
        suggestions = suggestions ?: emptyList()
    )
