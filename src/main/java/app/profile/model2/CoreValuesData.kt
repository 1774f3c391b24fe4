/*
 * Core value entries plus optional explanation text, defaulting to empty list and null.
 */
package app.profile.model2

data class CoreValuesData(
    val values: List<CoreValueItem> = emptyList(),
    val explanationText: String? = null
)
