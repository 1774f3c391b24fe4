package com.aa.swipe.v3.dimensions.domain

import app.dimensions.Dimension
import app.dimensions.DimensionQuestion
import app.profile.format.selectionText
import com.aa.swipe.model.User
import profile.format.ProfileLayoutItem

private const val PROFILE_DIMENSIONS_COUNT = 4

/**
 * Summaries for a dimensions question set. Skips questions with no answer; a question with
 * multiple selected options renders a comma-joined list.
 */
@Suppress("MaxLineLength")
internal fun buildSummaries(questions: List<DimensionQuestion>, answers: Map<String, List<String>>): List<Dimension> =
    questions.mapNotNull { question ->
        val selected = answers[question.id] ?: emptyList()
        val label =
            question.options
                .filter { it.id in selected }
                .joinToString(", ") { it.text }
        // An empty label means no option matched the stored answers, including answer ids that
        // aren't among the question's options.
        if (label.isEmpty()) {
            null
        } else {
            Dimension(id = question.id, label = question.label, answer = label)
        }
    }

/**
 * Picks four attributes from a user's profile in the order given by [layoutItem]. Only
 * attributes shown on the profile with a non-empty answer count. Returns [] unless the user
 * has at least four usable attributes.
 */
internal fun buildUserDimensions(
    user: User,
    layoutItem: ProfileLayoutItem?,
    useApiTextForAttributeResponses: Boolean = false,
): List<Dimension> {
    // Hidden attributes are dropped here, so a layout id that points at one is skipped like an
    // unknown id.
    val attributesById = user.userProfileAttributes.filter { it.showOnProfile }.associateBy { it.id }
    val selectedAttributeIds = layoutItem?.attributes ?: emptyList()
    val selected = selectedAttributeIds.mapNotNull { id ->
        val attribute = attributesById[id] ?: return@mapNotNull null
        // An attribute whose responses yield no text is skipped and doesn't count toward the four.
        val value = attribute.responses
            .mapNotNull { it.selectionText(useApiTextForAttributeResponses) }
            .filter { it.isNotEmpty() }
            .joinToString(", ")
            .ifEmpty { return@mapNotNull null }

        Dimension(
            id = attribute.id.toString(),
            label = attribute.text,
            answer = value,
            matchingAnswerCount = attribute.responses.count { it.isMutual },
        )
    }
    // With six usable attributes, the first four in layout order are kept; with three, none are.
    return if (selected.size >= PROFILE_DIMENSIONS_COUNT) {
        selected.take(PROFILE_DIMENSIONS_COUNT)
    } else {
        emptyList()
    }
}
