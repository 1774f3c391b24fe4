package com.aa.swipe.sticker.interstitial.model

import com.aa.swipe.mvi.vm.MviState

/** The interstitial has a single, static state. */
sealed class StickerInterstitialState : MviState() {
    object StickerInterstitialLoaded : StickerInterstitialState()
}
