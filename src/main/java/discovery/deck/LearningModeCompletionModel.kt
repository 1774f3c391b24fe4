package discovery.deck

/**
 * Represents the state when Learning Mode is completed.
 */
data class LearningModeCompletionModel(
    @Suppress("UNUSED_PARAMETER") val placeholder: Unit = Unit,
)
