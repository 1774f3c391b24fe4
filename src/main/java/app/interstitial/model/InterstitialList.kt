package app.interstitial.model

/**
 * filter returns a new list and leaves interstitials unchanged.
 */
class InterstitialList(val interstitials: List<ScreenConfig>) {
    // Only the interstitials that are not shown full screen.
    fun getFilteredInterstitials(): List<ScreenConfig> = interstitials.filter { !it.fullScreen }
}
