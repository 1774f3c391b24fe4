/*
 * Holds one display's click action, optional asset and close-button color, and child messages,
 * both child lists defaulting to empty.
 */
package app.model

data class DisplayDetails(
    val displayId: String,
    val onClickAction: DomainOnClickAction,
    val assetReference: AssetReference?,
    val closeButtonColor: String?,
    val childMessageIds: List<String> = listOf(),
    val children: List<DomainMercuryMessage> = listOf()
)
