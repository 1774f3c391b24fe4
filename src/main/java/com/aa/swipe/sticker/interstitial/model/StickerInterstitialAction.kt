/*
 * The two taps the sticker interstitial reports to its view model: pick a sticker, or later.
 */
package com.aa.swipe.sticker.interstitial.model

import com.aa.swipe.mvi.vm.MviAction

sealed class StickerInterstitialAction : MviAction() {
    object SelectStickerAction : StickerInterstitialAction()
    object MaybeLaterAction : StickerInterstitialAction()
}
