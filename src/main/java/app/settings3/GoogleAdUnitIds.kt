/*
 * Holds four nullable ad unit strings, each null unless supplied.
 */
package app.settings3

data class GoogleAdUnitIds(
    val swiperAdUnit: String? = null,
    val bannerAdUnit: String? = null,
    val boostAdUnit: String? = null,
    val superAdUnit: String? = null,
)
