/*
 * Builds the feedback context sent with the AI suggestion chips. It takes the user id, the
 * tracking id, a language code, the chip texts joined into one string and the analytics element
 * from the receiving ProfileSuggestion.
 */
package app.discovery.suggestion

import com.elvodex.v3.design.components.sheet.SuggestionChip
import kotlinx.collections.immutable.ImmutableList
import feedback.AiSuggestionFeedbackContext
import java.util.Locale

private const val DEFAULT_LANGUAGE = "en"
private const val SUGGESTION_SEPARATOR = " | "
private val SUPPORTED_LANGUAGES = setOf("en", "es", "fr", "de")

/**
 * Builds the feedback context for the shown suggestion chips, or null when there are none.
 * Unsupported languages fall back to [DEFAULT_LANGUAGE].
 */
fun ProfileSuggestion.buildPayload(
    suggestionChips: ImmutableList<SuggestionChip>,
    language: String = Locale.getDefault().language,
    brand: String = "blk",
): AiSuggestionFeedbackContext? {
    // Without chips there is nothing to report, so the sheet state gets a null feedback context.
    if (suggestionChips.isEmpty()) return null

    val profileUserId = userId
    // A null tracking id becomes an empty string, so the context always gets a non-null reference.
    val trackingId = contextTrackingId ?: ""
    // For example, "fr" stays "fr", while "pt" becomes "en". The match is exact, so "EN" also
    // becomes "en".
    val languageCode = language.takeIf { it in SUPPORTED_LANGUAGES } ?: DEFAULT_LANGUAGE
    // For example, two chips with texts "Hi" and "Hey there" give "Hi | Hey there".
    val suggestions =
        suggestionChips.joinToString(SUGGESTION_SEPARATOR) { chip ->
            chip.text
        }

    return AiSuggestionFeedbackContext(
        recipientUserId = profileUserId,
        contentReferenceId = trackingId,
        language = languageCode,
        suggestionText = suggestions,
        blockType = analyticEventElement,
        brand = brand,
    )
}
