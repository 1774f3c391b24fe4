package interstitial

/**
 * A card in the swiper stack. onVisible is called when the card comes to the top.
 */
interface InterstitialCallbacks {
    val type: InterstitialType

    fun onVisible() {}
}
