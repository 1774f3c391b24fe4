/*
 * Reactive data contract for chat input: streams for chat state, feature flags, the character
 * limit, the duplicate message threshold, balances and gift lists, plus calls that send text,
 * gifts and shoutouts for a given video. Most reads are Observables that can emit more than once,
 * while the tooltip check, the shoutout config and the shoutout send are one-shot Singles. Some
 * void calls report events back, such as mysteryWheelTooltipShown next to the
 * shouldShowMysteryWheelTooltip query.
 */
package io.wondrous.sns.chat.input.mvp;

import androidx.annotation.Nullable;

import io.wondrous.sns.data.model.Product;
import io.wondrous.sns.data.model.Shoutout;
import io.wondrous.sns.data.model.ShoutoutConfig;
import io.wondrous.sns.data.model.SnsChat;
import io.wondrous.sns.data.model.SnsChatMessage;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.VideoGiftProduct;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface ChatInputMvp$Model {

    Observable<SnsChat> chat(SnsVideo video);

    Observable<Boolean> isGiftsEnabled();

    Observable<Boolean> isShoutoutsEnabled();

    Observable<Integer> getCharacterLimit();

    Observable<Integer> getDuplicateMessageThreshold();

    Observable<SnsChatMessage> sendText(SnsVideo video, String text);

    Single<Boolean> shouldShowMysteryWheelTooltip();

    void mysteryWheelTooltipShown();

    Single<ShoutoutConfig> getShoutoutConfig();

    Observable<Long> getShoutoutBalance();

    Observable<String> getCurrencyAmount();

    /**
     * The custom message may be null, in which case the gift is sent without one.
     */
    Observable<Boolean> sendBroadcasterGift(SnsVideo video, Product product, @Nullable String customMessage);

    Observable<List<VideoGiftProduct>> requestUpdateGifts();

    Observable<Boolean> giftsUpdated();

    void openedGiftMenu();

    boolean shouldShowGiftIconAnimation();

    Single<Shoutout> sendShoutout(SnsVideo video, String message);
}
