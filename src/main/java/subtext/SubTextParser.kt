package subtext

import androidx.compose.ui.text.AnnotatedString

/**
 * Turns a rate card CTA's sub text into what the button shows. RateCardResources carries one per
 * rate card type (ctaSubTextParser); no file held the type.
 */
interface SubTextParser {
    /** The text as the button draws it, its markup turned into styles. */
    fun build(text: String): AnnotatedString
}
