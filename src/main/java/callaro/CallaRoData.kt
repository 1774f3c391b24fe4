/*
 * Holds a list of CallaRoItem entries together with a list of interstitial indexes.
 */
package callaro

import com.aa.swipe.swiper.model.config.CallaRoItem

data class CallaRoData(
    val items: List<CallaRoItem>,
    val interstitialIndexes: List<Int>
)
