/*
 * Display contract for the chat input screen. It covers clearing and length-limiting the input,
 * updating currency and gift-sent state, opening or closing the gifts menu, and toggling the gift
 * icon animation. Each failure case of sending a chat or gift has its own call, such as duplicate
 * messages, censored text, rate limits, maintenance or locked accounts. It also has a show and
 * hide pair for message sending progress, and notifications of battle start and end.
 */
package io.wondrous.sns.chat.input.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.data.model.SnsChatMessage;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.economy.ConsumablesScreenType;
import io.wondrous.sns.mvp.SnsView;

public interface ChatInputMvp$View extends SnsView {

    void clearInput();

    void setMaxChatLength(int length);

    void showRechargeScreen(ConsumablesScreenType type);

    void notifyGiftSent();

    void showDuplicatedMessageError();

    void showCensoredChatMessage(@NonNull SnsChatMessage chatMessage);

    void updateCurrencyAmount(String amount);

    void showGiftCustomizableView(VideoGiftProduct product);

    void showGiftOnMaintenance();

    void showGiftsUnknownError();

    void showGiftRateLimitExceeded();

    void showMessageSendingProgress();

    void hideMessageSendingProgress();

    void showGuidelineViolation();

    void showNotEnoughCreditsToSendGift();

    void tryToShowGiftsMenu();

    void tryToCloseGiftsMenu();

    void showGiftRecipientAccountLocked(@Nullable String firstName);

    void showGifterAccountLocked();

    void clearGiftTooltip();

    void toggleGiftIconAnimation(boolean shouldShowGiftIconAnimation);

    void onBattleStarted(boolean send);

    void onBattleEnded();
}
