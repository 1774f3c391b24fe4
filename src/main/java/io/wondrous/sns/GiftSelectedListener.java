package io.wondrous.sns;

import io.wondrous.sns.data.model.VideoGiftProduct;

/**
 * Told which gift the user picked in a gift menu.
 */
public interface GiftSelectedListener {

    void onGiftSelected(VideoGiftProduct product);
}
