/*
 * Holds one core value name and whether it is shared, defaulting to empty and false.
 */
package profile.model

data class CoreValueModel(
    val coreValueName: String = "",
    val isSharedValue: Boolean = false,
)
