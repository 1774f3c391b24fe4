/*
 * Nullable holder for a prompt's id, title, body and tracking id.
 */
package app.profile.model2

data class TextPrompt(
    val id: Int?,
    val promptTitle: String?,
    val promptBody: String?,
    val contextTrackingId: String?,
)
