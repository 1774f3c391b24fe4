/*
 * Declares the one injection method that BaseStickerSearchActivity casts its component to and
 * calls.
 */
package com.aa.swipe.sticker.search.view;

public abstract interface StickerSearchComponent {
    public abstract void inject(StickerSearchActivity instance);
}
