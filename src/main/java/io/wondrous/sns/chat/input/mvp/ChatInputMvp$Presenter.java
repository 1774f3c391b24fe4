/*
 * Presenter contract tied to the chat input view type through SnsPresenter. It covers opening the
 * gift menu, gift selection, sending text, gifts and shoutouts, the gifts and shoutouts feature
 * flag streams, and mystery wheel tooltip gating. It also holds an optional special offer message
 * through a nullable getter and setter pair.
 */
package io.wondrous.sns.chat.input.mvp;

import androidx.annotation.Nullable;

import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.mvp.SnsPresenter;

import io.reactivex.Observable;

public interface ChatInputMvp$Presenter extends SnsPresenter<ChatInputMvp$View> {

    void openGiftsMenu();

    void onGiftSelected(SnsVideo video, VideoGiftProduct product);

    Observable<Boolean> isGiftsEnabled();

    Observable<Boolean> isShoutoutsEnabled();

    void sendMessage(SnsVideo video, String message);

    boolean canShowMysteryWheelTooltip();

    void setMysteryWheelTooltipShown();

    @Nullable
    String getSpecialOfferMessage();

    void setSpecialOfferMessage(@Nullable String msg);

    void sendGift(SnsVideo video, VideoGiftProduct product, @Nullable String chatMessage);

    void sendShoutout(SnsVideo video, String message, boolean skipAnimation);

}
