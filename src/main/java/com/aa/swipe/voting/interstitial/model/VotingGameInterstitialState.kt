/*
 * Interstitial screen state holding its texts plus Android View visibility constants, so the
 * loading and content views always toggle oppositely.
 */
package com.aa.swipe.voting.interstitial.model

import android.view.View

import com.aa.swipe.mvi.vm.MviState

sealed class VotingGameInterstitialState(
    val title: String,
    val description: String,
    val positiveButtonText: String,
    val loadingVisibility: Int,
    val contentVisibility: Int
) : MviState() {
    /**
     * Empty texts with the loading view shown and content gone; InterstitialLoaded swaps both
     * visibilities.
     */
    object Loading : VotingGameInterstitialState("", "", "", View.VISIBLE, View.GONE)

    class InterstitialLoaded(title: String, description: String, positiveButtonText: String) :
        VotingGameInterstitialState(
            title,
            description,
            positiveButtonText,
            View.GONE,
            View.VISIBLE
        )
}
