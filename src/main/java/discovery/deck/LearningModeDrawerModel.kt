package discovery.deck

/**
 * Represents the state for the Learning Mode drawer.
 */
data class LearningModeDrawerModel(
    val illustrationRes: Int,
)
