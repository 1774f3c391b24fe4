/*
 * Pairs the selected SearchMode with whether it is locked.
 */
package searchmode.state

import com.aa.swipe.swiper.toggle.model.SearchMode

data class SearchModeState(
    val type: SearchMode,
    val locked: Boolean,
)
