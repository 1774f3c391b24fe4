/*
 * One-off events for the sticker interstitial's view: open the stickers screen, or close it.
 */
package com.aa.swipe.sticker.interstitial.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class StickerInterstitialCommand : MviCommand() {
    object GoToStickersCommand : StickerInterstitialCommand()
    object CloseCommand : StickerInterstitialCommand()
}
