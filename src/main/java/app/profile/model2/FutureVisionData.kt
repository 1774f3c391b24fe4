/*
 * Future vision entries plus an optional tracking id, defaulting to empty list and null.
 */
package app.profile.model2

data class FutureVisionData(
    val values: List<FutureVisionItem> = emptyList(),
    val contextTrackingId: String? = null
)
