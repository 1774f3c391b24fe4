/*
 * Bundles one screen's settings; its display position comes from the vote condition tree.
 */
package app.interstitial.model

class ScreenConfig(
    val name: String,
    val displayTemplate: LoadStatus,
    val clientConditions: VoteCondition,
    val fullScreen: Boolean,
    val backgroundAsset: NavigationAction,
    val title: PromoCard?,
    val content: List<PromoCard2>
) {

    /**
     * Delegates to the condition tree and is null when no node in it sets a position.
     */
    fun resolvePosition() : Int? = clientConditions.resolvePosition()

}
