/*
 * Describes one fill-in slot of a sentence, the text placed around it and its choices, which
 * default to an empty list.
 */
package app.sentencebuilder

import com.aa.swipe.swiper.model.config.CallaRoSectionItemIcon

data class SentenceBuilderBlank(
    val attributeId: Int,
    val displayText: String,
    val stepText: String,
    val hint: String,
    val icon: CallaRoSectionItemIcon?,
    val leadInText: String,
    val trailingText: String,
    val options: List<SentenceBuilderOption> = emptyList(),
)
