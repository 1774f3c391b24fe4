package com.aa.swipe.sticker.interstitial.view;

/**
 * Declares the call a component uses to inject a StickerInterstitialFragment.
 */
public interface StickerInterstitialInjector {
    void injectInterstitial(StickerInterstitialFragment fragment);
}
