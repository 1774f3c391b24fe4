/*
 * Holds the text, matches and strike count for a warning drawer; hasContent is true when there is
 * at least one match or the variant is SUSPENDED, whatever the title or body hold.
 */
package app.drameren.warning

data class WarningDrawerContent(
    val interstitialName: String? = null,
    val variantType: DrawerVariantType,
    val title: String? = null,
    val body: String? = null,
    val matches: List<WarningDrawerMatch> = emptyList(),
    val respondToUserId: String? = null,
    val strikesRemaining: Int? = null
) {
    fun hasContent(): Boolean {
        return matches.isNotEmpty() || variantType == DrawerVariantType.SUSPENDED
    }

    override fun toString(): String =
        "DramerenModeWarningStrikeDrawerContent(interstitialName=$interstitialName, variantType=$variantType, " +
            "title=$title, body=$body, matches=$matches, respondToUserId=$respondToUserId, " +
            "strikesRemaining=$strikesRemaining)"
}
