/*
 * Click action kind with an optional target route, URL and display id.
 */
package app.model

data class DomainOnClickAction(
    val actionType: ActionKind,
    val targetRoute: String?,
    val url: String?,
    val displayId: String?
)
