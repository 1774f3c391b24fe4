/*
 * Holds one private, deprecated constant naming a synthetic ad.
 */
package app.ads3

class GoogleAdConstants {
    private companion object {
        @Deprecated("")
        const val SYNTHETIC_AD_NAME: String = "GoogleAd"
    }
}
