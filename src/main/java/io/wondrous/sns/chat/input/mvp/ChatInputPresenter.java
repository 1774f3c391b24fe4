/*
 * Sits between the fragment's view interface and the model, holding the attached view, the
 * subscriptions it starts and a little chat state. onViewAttached must come first: it stores the
 * view, subscribes to the character limit, the duplicate threshold and the balance, and sets the
 * gift icon animation. onViewDetached disposes the subscriptions and nulls the view, and each
 * callback that touches the view checks for null, so late answers are dropped. Sends run on the io
 * scheduler and report on the main thread; gift and shoutout errors are mapped by exception type
 * to view methods.
 */
package io.wondrous.sns.chat.input.mvp;

import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.data.exception.GuidelineViolationException;
import io.wondrous.sns.data.exception.InsufficientBalanceException;
import io.wondrous.sns.data.exception.LimitExceededException;
import io.wondrous.sns.data.exception.SnsMaintenanceException;
import io.wondrous.sns.data.exception.giftorders.AccountLockedException;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.economy.ConsumablesScreenType;

/**
 * The chat input's presenter over a ChatInputMvp$Model: while its view is attached it keeps the view's character
 * limit and balance; a text is sent unless it repeats the last one past the duplicate threshold, and a censored
 * answer (the chat's text differs from the one sent) or a guideline violation is shown; gifts and shoutouts are sent
 * through the model, their refusals told to the view.
 */
public class ChatInputPresenter implements ChatInputMvp$Presenter {

    private final ChatInputMvp$Model model;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    private ChatInputMvp$View view;

    /**
     * Integer.MAX_VALUE until the live config answers, so no repeat is refused before then.
     */
    private int duplicateMessageThreshold = Integer.MAX_VALUE;

    /**
     * Trimmed text of the last message accepted for sending; it is recorded before the send
     * completes, so a failed send still counts.
     */
    @Nullable
    private String lastMessage;

    /** How many times in a row lastMessage was sent. */
    private int lastMessageCount;

    /**
     * Held only for callers; nothing here reads it except the getter.
     */
    @Nullable
    private String specialOfferMessage;

    public ChatInputPresenter(ChatInputMvp$Model model) {
        this.model = model;
    }

    @Override
    public void onViewAttached(ChatInputMvp$View view) {
        this.view = view;
        // Stays subscribed until detach, so later config emissions update the view's limit.
        disposables.add(model.getCharacterLimit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(limit -> {
                    if (this.view != null) this.view.setMaxChatLength(limit);
                }, error -> { }));
        disposables.add(model.getDuplicateMessageThreshold()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(threshold -> duplicateMessageThreshold = threshold, error -> { }));
        disposables.add(model.getCurrencyAmount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(amount -> {
                    if (this.view != null) this.view.updateCurrencyAmount(amount);
                }, error -> { }));
        // The preference decides whether the icon starts animating on attach.
        view.toggleGiftIconAnimation(model.shouldShowGiftIconAnimation());
    }

    @Override
    public void onViewDetached() {
        // clear disposes the subscriptions but leaves the container usable, so a later
        // onViewAttached can add new ones.
        disposables.clear();
        view = null;
    }

    @Override
    public void openGiftsMenu() {
        // The preference is cleared even with no view attached, so the icon will not animate on
        // the next attach.
        model.openedGiftMenu();
        if (view != null) {
            view.toggleGiftIconAnimation(false);
            view.tryToShowGiftsMenu();
        }
    }

    @Override
    public void onGiftSelected(SnsVideo video, VideoGiftProduct product) {
        // The menu closes before the send starts; failures come back through sendGift's mapping.
        if (view != null) view.tryToCloseGiftsMenu();
        sendGift(video, product, null);
    }

    @Override
    public Observable<Boolean> isGiftsEnabled() {
        return model.isGiftsEnabled();
    }

    @Override
    public Observable<Boolean> isShoutoutsEnabled() {
        return model.isShoutoutsEnabled();
    }

    @Override
    public void sendMessage(SnsVideo video, String message) {
        // Trimmed, so "  hi " and "hi" count as the same message.
        String text = message.trim();
        if (text.isEmpty() || view == null) {
            return;
        }
        // With a threshold of 2, sending "hi" three times gives counts 1, 2, then 3, and the third
        // is refused; the stored count stays 2, so each further "hi" is refused until a different
        // text resets the count to 1.
        int count = text.equals(lastMessage) ? lastMessageCount + 1 : 1;
        if (count > duplicateMessageThreshold) {
            view.showDuplicatedMessageError();
            return;
        }
        lastMessage = text;
        lastMessageCount = count;
        view.showMessageSendingProgress();
        disposables.add(model.sendText(video, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sent -> {
                    if (view == null) return;
                    view.hideMessageSendingProgress();
                    view.clearInput();
                    // Any difference between the returned text and the trimmed text sent is shown
                    // as a censored message.
                    if (!text.equals(sent.getText())) {
                        view.showCensoredChatMessage(sent);
                    }
                }, error -> {
                    if (view == null) return;
                    view.hideMessageSendingProgress();
                    // Other errors only hide the progress.
                    if (error instanceof GuidelineViolationException) {
                        view.showGuidelineViolation();
                    }
                }));
    }

    @Override
    public boolean canShowMysteryWheelTooltip() {
        // blockingGet blocks the caller until the model's Single answers.
        return model.shouldShowMysteryWheelTooltip().blockingGet();
    }

    @Override
    public void setMysteryWheelTooltipShown() {
        model.mysteryWheelTooltipShown();
    }

    @Nullable
    @Override
    public String getSpecialOfferMessage() {
        return specialOfferMessage;
    }

    @Override
    public void setSpecialOfferMessage(@Nullable String msg) {
        specialOfferMessage = msg;
    }

    @Override
    public void sendGift(SnsVideo video, VideoGiftProduct product, @Nullable String chatMessage) {
        // There is no view check before sending; if the view detaches, its subscription is
        // disposed and the result is not delivered.
        disposables.add(model.sendBroadcasterGift(video, product, chatMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sent -> {
                    if (view != null) view.notifyGiftSent();
                }, error -> {
                    if (view == null) return;
                    if (error instanceof InsufficientBalanceException) {
                        view.showNotEnoughCreditsToSendGift();
                    } else if (error instanceof SnsMaintenanceException) {
                        view.showGiftOnMaintenance();
                    } else if (error instanceof LimitExceededException) {
                        view.showGiftRateLimitExceeded();
                    } else if (error instanceof AccountLockedException && ((AccountLockedException) error).getGiftRecipientLocked()) {
                        // A broadcast without user details passes null as the first name.
                        view.showGiftRecipientAccountLocked(video.getUserDetails() != null ? video.getUserDetails().getFirstName() : null);
                    } else if (error instanceof AccountLockedException) {
                        view.showGifterAccountLocked();
                    } else {
                        view.showGiftsUnknownError();
                    }
                }));
    }

    /** A shoutout the balance can't pay opens the recharge screen. */
    @Override
    public void sendShoutout(SnsVideo video, String message, boolean skipAnimation) {
        // With no view attached, the shoutout is not sent at all.
        if (view == null) return;
        view.showMessageSendingProgress();
        // Trimmed again here; the fragment has already refused blank text.
        disposables.add(model.sendShoutout(video, message.trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shoutout -> {
                    if (view == null) return;
                    view.hideMessageSendingProgress();
                    view.clearInput();
                }, error -> {
                    if (view == null) return;
                    view.hideMessageSendingProgress();
                    if (error instanceof InsufficientBalanceException) {
                        view.showRechargeScreen(ConsumablesScreenType.UNKNOWN);
                    } else if (error instanceof GuidelineViolationException) {
                        view.showGuidelineViolation();
                    } else {
                        view.showGiftsUnknownError();
                    }
                }));
    }
}
