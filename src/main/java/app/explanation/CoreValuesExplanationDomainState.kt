package app.explanation

/**
 * Represents the domain state of a Core Values Explanation answer.
 * Contains the loading state, validity, and any errors.
 */
data class CoreValuesExplanationDomainState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val isValid: Boolean = true,
    val validationError: String? = null
)
