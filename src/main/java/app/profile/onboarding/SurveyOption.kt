package app.profile.onboarding

/**
 * Represents a single option/answer choice for a survey question
 */
data class SurveyOption(
    val id: Int,
    val text: String,
    private val isSelected: Boolean = false,
    val requiresTextInput: Boolean = false
)
