/*
 * Turns a search-mode toggle pick into a ToggleStateSelected action, which is skipped when the
 * state is null, and closes the reaction drawer.
 */
package com.app.swipe.swiper.view

import com.aa.swipe.reactions.component.model.ReactionDrawerAction
import com.aa.swipe.swiper.model.SwiperAction
import searchmode.state.SearchModeState

class ToggleSelectionListener(private val swiperFragment: SwiperFragment) : Function1<SearchModeState?, Unit> {

fun handleSelection(searchModeState: SearchModeState?) {
    searchModeState?.let {
        val swiperViewModel = swiperFragment.swiperViewModelOf()
        swiperViewModel.onAction(SwiperAction.ToggleStateSelected(searchModeState.type))
    }
        // Outside the null check, so the drawer closes on every call, even for a null state.
        with (swiperFragment.getReactionViewModelOf()) {
            onAction(ReactionDrawerAction.DrawerClosed)
        }
    }

override fun invoke(searchModeState: SearchModeState?) {
    handleSelection(searchModeState)
}
}
