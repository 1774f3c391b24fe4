/*
 * Turns the two interstitial choices into analytics events and navigation commands for the
 * fragment. Each branch tracks one event with the same parameter map and then dispatches one
 * command. Choosing stickers also records acceptance in preferences first.
 */
package com.aa.swipe.sticker.interstitial.viewmodel

import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.elvodex.network.id.SessionStore
import com.aa.swipe.sticker.interstitial.model.StickerInterstitialAction
import com.aa.swipe.sticker.interstitial.model.StickerInterstitialCommand
import com.aa.swipe.sticker.interstitial.model.StickerInterstitialState
import com.aa.swipe.util.AppPreferences
import analytics.AnalyticsEventBuilder

class StickerInterstitialViewModel(
    private val prefs: AppPreferences,
    private val userIdProvider: SessionStore,
    private val eventTrackingManager: EventTrackingManager
) : MviViewModel<StickerInterstitialState>(
    initialState = StickerInterstitialState.StickerInterstitialLoaded) {

    /**
     * Built once when the view model is created, so the user id is read at that moment and reused
     * by every event this instance sends.
     */
    private val analyticsMap: MutableMap<String, String> = mutableMapOf(
        "PublicUserId" to userIdProvider.getUserId(),
        "screenId" to "StickerInterstitialFragment"
    )

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            //If the user selects, store that in prefs
            is StickerInterstitialAction.SelectStickerAction -> {
                // Written before the event and the command, so the acceptance is stored by the
                // time the fragment reacts to GoToStickersCommand.
                prefs.setStickerInterstitialAccepted(true)
                eventTrackingManager.track(AnalyticsEventBuilder()
                    .setName("STICKER_INTERSTITIAL_SELECT_CTA_TAPPED")
                    .setParams(analyticsMap)
                    .build())

                dispatchCommand(StickerInterstitialCommand.GoToStickersCommand)
            }

            is StickerInterstitialAction.MaybeLaterAction -> {
                eventTrackingManager.track(AnalyticsEventBuilder()
                    .setName("STICKER_INTERSTITIAL_MAYBE_LATER_TAPPED")
                    .setParams(analyticsMap)
                    .build())

                // CloseCommand makes the fragment pop itself; nothing is written to preferences on
                // this path.
                dispatchCommand(StickerInterstitialCommand.CloseCommand)
            }
        }
    }
}
