/*
 * Immutable value holding a message id, web app URL and impression targets.
 */
package app.model

internal data class DomainCoregModal(
    val messageId: String,
    val webAppUrl: String,
    val impressionTargets: List<ImpressionTarget>
)
