/*
 * Visibility and header values for the web screen. Loading shows the spinner, hides the web view
 * and disables back, while Loaded hides the spinner and shows the page with its title.
 */
package com.aa.swipe.voting.web.model

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.aa.swipe.mvi.vm.MviState

sealed class VotingGameWebState(
    val loadingVisility: Int,
    val webviewVisibility: Int,
    val backEnabled: Boolean,
    val title: String,
) : MviState() {
    /**
     * INVISIBLE keeps the web view in the layout while hidden, while GONE in Loaded removes the
     * spinner from the layout entirely.
     */
    object Loading : VotingGameWebState(VISIBLE,
        INVISIBLE,
        false,
        "")

    class Loaded(backEnabled: Boolean, title: String) : VotingGameWebState(GONE,
        VISIBLE,
        backEnabled,
        title)
}
