package com.aa.swipe.sticker.details.view;

/**
 * Declares the call a component uses to inject a StickerDetailsActivity.
 */
public interface StickerDetailsInjector {
    void injectStickerDetails(StickerDetailsActivity activity);
}
