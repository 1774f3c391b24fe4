/*
 * Custom chat input bar that inflates its own layout and shows a text field alongside gift, send,
 * like, overflow, shoutout and credits controls, reporting user actions through one listener.
 * Which controls show depends on the actions bit mask, the gifts and shoutouts flags, and whether
 * the trimmed text is empty. This is re-evaluated after each text change and each keyboard open or
 * close. Keyboard state switches the bar between a flat expanded layout and a rounded compact one.
 * A tooltip helper keyed by small integer ids manages four tooltips anchored above the send
 * container, and the listener must be set before any click or text change arrives.
 */
package io.wondrous.sns.chat.input.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.aa.swipe.R;

import com.airbnb.lottie.LottieAnimationView;
import com.meetme.util.android.ViewAnimations;
import com.meetme.util.android.ViewGuards;

import androidx.core.content.ContextCompat;

import io.wondrous.sns.util.TooltipHelper;
import io.wondrous.sns.util.extensions.ViewExtensionsKt;

import it.sephiroth.android.library.tooltip.Tooltip;

import util.StringUtils;

import app.ui.res.ViewUtils;

public class SnsInputView extends LinearLayout implements TextWatcher, TextView.OnEditorActionListener {

    /**
     * Callbacks the bar reports to its host; the click and text handlers call these without a null
     * check.
     */
    public interface SnsInputViewListener {
        void sendMessage(String message);

        void onSendGiftClicked();

        void onShoutoutIconClicked();

        /**
         * The returned value is handed back as the touch listener result, so true consumes the
         * heart button touch.
         */
        boolean sendLikesClicked(MotionEvent event);

        /**
         * Receives the requested visibility, whether the change was animated, and the right edge
         * of the overflow button in its parent's coordinates.
         */
        void onOverflowIconClicked(int visibility, boolean animated, int buttonRightX);

        void onCurrencyTotalClicked();

        void onTextChanged();
    }

    private static final int COLLAPSE_ANIMATION_DURATION_MS = 40;

    // Tooltip ids used with the tooltip helper
    private static final int TOOLTIP_SPECIAL_OFFER = 1;
    private static final int TOOLTIP_MYSTERY_WHEEL = 2;
    private static final int TOOLTIP_SUPPORT_STREAMER = 3;
    private static final int TOOLTIP_FIRST_FREE_GIFT = 4;

    // Bits of the visible actions mask
    private static final int ACTION_SEND_GIFTS = 2;
    private static final int ACTION_OVERFLOW_MENU = 4;
    private static final int ACTION_SEND_LIKE = 8;
    private static final int ACTION_SEND_TEXT = 16;
    private static final int ACTION_SEND_CREDITS = 64;

    public EditText messageInput;
    public FrameLayout sendButtonContainer;
    public FrameLayout giftButtonContainer;
    public ImageView heartButton;
    public LottieAnimationView giftButton;
    public ImageView shoutoutIcon;
    public TextView creditsCurrencyText;
    public ImageButton sendButton;
    public ImageView overflowMenuButton;

    public int whiteColor;
    public Drawable defaultBackground;
    public SnsInputViewListener listener;
    public final TooltipHelper tooltipHelper = new TooltipHelper();

    /**
     * Bit mask of the chat actions that are currently visible.
     */
    public int actionsVisibleMask = ~0;

    public boolean giftsEnabled;
    public boolean shoutoutsEnabled;
    /**
     * Tracks the logical overflow state; setOverflowMenuOpen only acts and notifies when a request
     * differs from it.
     */
    public boolean overflowMenuVisible = false;
    public boolean keyboardOpen = false;
    /**
     * Set by removeBackground and cleared by restoreBackground; when the keyboard closes, a true
     * value keeps the bar without background.
     */
    public boolean backgroundCleared = false;
    /**
     * Gates the credits text in both setActionsVisibleMask and the keyboard-closed branch, on top
     * of the ACTION_SEND_CREDITS bit.
     */
    public boolean creditsVisible = false;
    public LinearLayout inputContainer;
    public ViewGroup chatInputRoot;
    public View shoutoutSendProgress;

    public SnsInputView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SnsInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    public void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attaching the inflated layout to this view is what lets the findViewById calls below
        // resolve its children.
        LayoutInflater.from(context)
                .inflate(R.layout.sns_chat_input_view, this, true);

        sendButtonContainer = findViewById(R.id.snsSendBtnContainer);
        ViewUtils.setClickListener(sendButtonContainer, this::onSendBtnContainerClicked);
        shoutoutSendProgress = findViewById(R.id.snsShoutoutSendProgress);
        inputContainer = findViewById(R.id.snsChatInputContainer);
        chatInputRoot = findViewById(R.id.chatInputContainer);
        messageInput = findViewById(R.id.snsMsgInput);
        messageInput.addTextChangedListener(this);
        messageInput.setOnEditorActionListener(this);
        giftButtonContainer = findViewById(R.id.snsGiftBtnContainer);

        giftButton = findViewById(R.id.snsGiftButton);

        ViewUtils.setClickListener(giftButton, this::onGiftButtonClicked);

        overflowMenuButton = findViewById(R.id.overflowMenuBtn);
        ViewUtils.setClickListener(overflowMenuButton, this::onOverflowButtonClicked);
        heartButton = findViewById(R.id.heartViewBtn);
        sendButton = findViewById(R.id.snsSendButton);
        ViewUtils.setClickListener(sendButton, this::onSendButtonClicked);
        shoutoutIcon = findViewById(R.id.snsShoutoutIcon);
        ViewUtils.setClickListener(shoutoutIcon, this::onShoutoutButtonClicked);
        creditsCurrencyText = findViewById(R.id.snsCreditsCurrencyTxt);

        whiteColor = ContextCompat.getColor(getContext(), R.color.white);

        // Captured after inflation so restoreBackground can return to the initial background after
        // removeBackground or keyboard changes.
        defaultBackground = getBackground();
    }

    private void onSendBtnContainerClicked(View view) {
        handleSendAction();
    }

    private void onGiftButtonClicked(View view) {
        listener.onSendGiftClicked();
        // Opening the gift flow also dismisses the special offer tooltip, which is anchored above
        // the same button area.
        tooltipHelper.hideTooltip(TOOLTIP_SPECIAL_OFFER);
    }

    private void onOverflowButtonClicked(View view) {
        setOverflowMenuVisibility(overflowMenuVisible ? View.GONE : View.VISIBLE);
    }

    private void onSendButtonClicked(View view) {
        sendCurrentMessage();
    }

    private void onShoutoutButtonClicked(View view) {
        listener.onShoutoutIconClicked();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The heart touch listener is installed only while attached and removed in
        // onDetachedFromWindow.
        heartButton.setOnTouchListener((view, event) -> onHeartTouched(view, event));
    }

    @Override
    public void onDetachedFromWindow() {
        // A running gift animation is cancelled on detach so it does not keep playing on a
        // detached view.
        if (giftButton.isAnimating()) {
            giftButton.cancelAnimation();
        }

        heartButton.setOnTouchListener(null);
        super.onDetachedFromWindow();
    }

    private boolean onHeartTouched(View view, MotionEvent motionEvent) {
        return listener.sendLikesClicked(motionEvent);
    }


    public boolean isOverflowMenuVisible() {
        return overflowMenuVisible;
    }

    public void restoreBackground() {
        setBackground(defaultBackground);
        backgroundCleared = false;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendCurrentMessage();
        }
        return true;
    }

    /**
     * Click on the send container: non-blank text is sent, otherwise the gift flow opens if gifts
     * are available. For example, input of "   " trims to empty and leads to onSendGiftClicked
     * when gifts are enabled and the gift bit is set.
     */
    public final void handleSendAction() {
        String trimmed = messageInput.getText().toString().trim().trim();
        if (!StringUtils.isEmpty(trimmed)) {
            sendCurrentMessage();
        } else if (isGiftButtonAvailable()) {
            listener.onSendGiftClicked();
        }
    }

    /**
     * Only the blank check uses the trimmed text; the listener gets the raw text, so "  hi " is
     * sent with its spaces. Whitespace-only input is cleared instead, which also refreshes the
     * button state.
     */
    public final void sendCurrentMessage() {
        String message = messageInput.getText().toString();
        String trimmed = message.trim();
        if (!StringUtils.isEmpty(trimmed)) {
            listener.sendMessage(message);
        } else {
            clearMessageInput();
        }
    }

    /**
     * Applies the mask right away: the gift button follows isGiftButtonAvailable, and the send,
     * like and overflow controls show only when their bit is set. The credits text additionally
     * needs creditsVisible. For example, a mask of 24 (16 | 8) shows send and like and hides the
     * gift button and the overflow button.
     */
    public void setActionsVisibleMask(int mask) {
        actionsVisibleMask = mask;
        if (isGiftButtonAvailable()) {
            showGiftButton();
        } else {
            hideGiftButton();
        }
        updateViewVisibility(ACTION_SEND_TEXT, true, sendButtonContainer);
        updateViewVisibility(ACTION_SEND_LIKE, true, heartButton);
        updateViewVisibility(ACTION_OVERFLOW_MENU, true, overflowMenuButton);
        updateViewVisibility(ACTION_SEND_CREDITS, creditsVisible, creditsCurrencyText);
    }

    /**
     * Enabling shows the gift button, which also hides the send button because they share the
     * slot; disabling only hides the gift container.
     */
    public void setGiftsEnabled(boolean enabled) {
        giftsEnabled = enabled;
        if (enabled) {
            showGiftButton();
        } else {
            hideGiftButton();
        }
    }

    public void setMaxLength(int maxLength) {
        // Replaces every existing input filter with a single length filter, so text is truncated
        // at maxLength characters; for example, 200 keeps at most 200 characters.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        messageInput.setFilters(FilterArray);
    }

    public void setShoutoutsEnabled(boolean enabled) {
        shoutoutsEnabled = enabled;
        // The flag is kept so that closing the keyboard can show the icon again, since opening the
        // keyboard hides it.
        ViewExtensionsKt.setVisible(shoutoutIcon, enabled);
    }

    public final void updateViewVisibility(int action, boolean enabled, View view) {
        ViewExtensionsKt.setVisible(view, enabled && isActionEnabled(action));
    }

    /**
     * Runs after every text change, after clearing the input, and on each keyboard change. Blank
     * text picks the gift or no-button state, any other text picks the send button, and the same
     * emptiness check drives the background.
     */
    public final void updateSendButtonState() {
        String message = messageInput.getText().toString().trim();

        boolean empty = StringUtils.isEmpty(message);
        setButtonsVisibility(empty);
        setTextColors(empty);
    }

    public void setupOnKeyboardChanged(boolean isKeybaordOpen) {
        // Emptiness here uses the untrimmed text, unlike updateSendButtonState, so whitespace-only
        // input counts as non-empty for the text color choice.
        boolean empty = StringUtils.isEmpty(messageInput.getText());
        Resources r = getResources();
        if (isKeybaordOpen) {
            // The mask is reapplied before keyboardOpen is set, so the send, like and overflow
            // controls are restored to their mask-driven visibility first.
            setActionsVisibleMask(actionsVisibleMask);
            // Must be true before updateSendButtonState below, so setTextColors paints the white
            // background even while the input is still empty.
            keyboardOpen = true;
            chatInputRoot.setBackgroundResource(0);
            messageInput.setHintTextColor(r.getColor(R.color.sns_chat_input_hint_default));
            shoutoutIcon.setColorFilter(r.getColor(R.color.sns_chat_input_hint_default));
            if (!empty) {
                messageInput.setTextColor(r.getColor(R.color.sns_chat_input_text_color_selector));
            }
            showGiftButton();
            updateSendButtonState();
            // When gifts are unavailable, the send container stays visible while typing so the
            // send button can still be reached.
            if (!isGiftButtonAvailable()) {
                sendButtonContainer.setVisibility(View.VISIBLE);
            }

            ViewGroup.LayoutParams params = inputContainer.getLayoutParams();
            params.height = r.getDimensionPixelSize(R.dimen.sns_chat_input_height_with_open_keyboard);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            inputContainer.setLayoutParams(params);
            inputContainer.setPadding(0, 0, 0, 0);

            MarginLayoutParams marginParams = (MarginLayoutParams) chatInputRoot.getLayoutParams();
            marginParams.setMargins(0, r.getDimensionPixelOffset(R.dimen.sns_chat_input_padding), 0, 0);
            chatInputRoot.setLayoutParams(marginParams);
            messageInput.setCursorVisible(true);

            // With the keyboard up, the overflow, credits and shoutout controls are hidden, and an
            // open overflow menu is closed without animation, which notifies the listener.
            overflowMenuButton.setVisibility(View.GONE);
            hideOverflowMenuInternal();
            creditsCurrencyText.setVisibility(View.GONE);
            shoutoutIcon.setVisibility(View.GONE);
        } else {
            // Cleared before updateSendButtonState, so the white background comes back only when
            // there is text.
            keyboardOpen = false;
            updateSendButtonState();
            // This runs after updateSendButtonState has set a background, so a background removed
            // through removeBackground stays removed once the keyboard closes.
            if (!backgroundCleared) {
                setBackgroundResource(R.drawable.sns_chat_input_default);
            } else {
                setBackground(null);
            }

            chatInputRoot.setBackgroundResource(R.drawable.sns_bg_rounded_chat_input);
            inputContainer.setPadding(0, 0, 0, r.getDimensionPixelSize(R.dimen.sns_chat_input_padding_bottom));
            MarginLayoutParams marginParams = (MarginLayoutParams) chatInputRoot.getLayoutParams();
            marginParams.setMargins(0, r.getDimensionPixelSize(R.dimen.sns_chat_input_container_margin_top), 0, 0);
            chatInputRoot.setLayoutParams(marginParams);

            ViewGroup.LayoutParams params = inputContainer.getLayoutParams();
            params.height = r.getDimensionPixelSize(R.dimen.sns_chat_input_container_height);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            inputContainer.setLayoutParams(params);

            shoutoutIcon.setColorFilter(r.getColor(R.color.white));
            messageInput.setCursorVisible(false);
            if (isGiftButtonAvailable()) {
                showGiftButton();
            } else {
                hideGiftButton();
            }
            // Non-empty text is shown in white on the compact rounded bar, and empty input goes
            // back to the selector color.
            if (!empty) {
                messageInput.setTextColor(r.getColor(R.color.white));
                if (isGiftButtonAvailable()) {
                    showGiftButton();
                }
            } else {
                messageInput.setTextColor(r.getColor(R.color.sns_chat_input_text_color_selector));
            }
            // The mask is reapplied last so that hidden actions override the visibility set just
            // above, except for the overflow button, which the next line always makes visible
            // again.
            setActionsVisibleMask(actionsVisibleMask);
            overflowMenuButton.setVisibility(VISIBLE);

            if (creditsVisible) {
                creditsCurrencyText.setVisibility(VISIBLE);
            }

            if (shoutoutsEnabled) {
                shoutoutIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Always resets to the default drawable first, then replaces it with solid white when the view
     * is not selected and the input either has text or the keyboard is open.
     */
    private void setTextColors(boolean empty) {
        setBackgroundResource(R.drawable.sns_chat_input_default);
        if (!isSelected() && (!empty || keyboardOpen)) {
            setBackgroundColor(whiteColor);
        }
    }

    /**
     * Empty input shows the gift button when gifts are available and otherwise hides both buttons;
     * any text swaps in the send button.
     */
    private void setButtonsVisibility(boolean empty) {
        if (empty) {
            if (isGiftButtonAvailable()) {
                showGiftButton();
            } else {
                hideSendAndGiftButtonsInternal();
            }
        } else {
            showSendButton();
        }
    }

    public final boolean isGiftButtonAvailable() {
        // Requires both the gifts flag and the ACTION_SEND_GIFTS bit; with the initial mask of ~0
        // only the flag matters.
        return giftsEnabled && isActionEnabled(ACTION_SEND_GIFTS);
    }

    public void clearMessageInput() {
        messageInput.setText(null);
        updateSendButtonState();
    }

    /**
     * The gift button starts hidden until gifts are enabled or the mask and keyboard logic show
     * it.
     */
    public void setInputListener(@NonNull SnsInputViewListener val, @StringRes int hintRes) {
        ViewGuards.checkNotNull(val);
        listener = val;

        hideGiftButton();
    }

    public final void hideGiftButton() {
        giftButtonContainer.setVisibility(GONE);
    }

    /**
     * The gift and send buttons share one slot, so showing either hides the other.
     */
    public final void showGiftButton() {
        giftButtonContainer.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);
    }

    public final void showSendButton() {
        giftButtonContainer.setVisibility(View.GONE);
        sendButton.setVisibility(View.VISIBLE);
    }

    private void setOverflowMenuVisibility(int newVisibility) {
        setOverflowMenuOpen(newVisibility, true);
    }

    public final void setOverflowMenuOpen(int visibility, boolean animate) {
        // Any visibility other than VISIBLE counts as closing.
        final boolean isOpening = visibility == VISIBLE;
        // Repeating the current state is a no-op, so the listener is called only on a real open or
        // close.
        if (overflowMenuVisible != isOpening) {
            overflowMenuVisible = isOpening;
            // Opening rotates the button 45 degrees and scales it to 1.18; closing returns it to 0
            // degrees and scale 1.
            final int endRotate = overflowMenuVisible ? 45 : 0;
            final float endScale = overflowMenuVisible ? 1.18f : 1f;
            if (animate) {
                overflowMenuButton
                        .animate()
                        .rotation(endRotate)
                        .scaleX(endScale)
                        .scaleY(endScale)
                        .setDuration(COLLAPSE_ANIMATION_DURATION_MS)
                        .start();
            } else {
                overflowMenuButton.setRotation(endRotate);
                overflowMenuButton.setScaleX(endScale);
                overflowMenuButton.setScaleY(endScale);
            }

            listener.onOverflowIconClicked(visibility, animate, overflowMenuButton.getRight());
        }
    }

    public final boolean isActionEnabled(int action) {
        // True when the action's bit is set; for example, with a mask of 24, action 8 gives 8 & 24
        // = 8 (enabled) and action 2 gives 0 (disabled).
        return (action & actionsVisibleMask) != 0;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Button state is refreshed before the listener hears of the change, so the host sees the
        // updated controls.
        updateSendButtonState();
        listener.onTextChanged();
    }

    /**
     * Shown only when no special offer tooltip is held, and the return value tells the caller
     * whether it was actually shown.
     */
    public boolean showMysteryWheelTooltip() {
        if (!tooltipHelper.hasTooltip(TOOLTIP_SPECIAL_OFFER)) {
            // Clears any tooltip already held under this id before building a new one, so a repeat
            // call replaces it rather than stacking.
            tooltipHelper.hideTooltip(TOOLTIP_MYSTERY_WHEEL);
            Tooltip.Builder builder = tooltipHelper.createBuilderWithId(TOOLTIP_MYSTERY_WHEEL)
                    .anchor(sendButtonContainer, Tooltip.Gravity.TOP)
                    .text(getResources(), R.string.sns_mystery_wheel_tooltip)
                    .withStyleId(R.style.Sns_TooltipLayout_VideoCallChatCallout)
                    .withArrow(false)
                    .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, 0L)
                    .build();
            Tooltip.make(getContext(), builder).show();
            return true;
        }

        return false;
    }

    public void showFirstFreeGiftTooltip() {
        tooltipHelper.hideTooltip(TOOLTIP_FIRST_FREE_GIFT);
        Tooltip.Builder builder = tooltipHelper.createBuilderWithId(TOOLTIP_FIRST_FREE_GIFT)
                .anchor(sendButtonContainer, Tooltip.Gravity.TOP)
                .text(getContext().getString(R.string.sns_send_your_first_gift_for_free))
                .withStyleId(R.style.Sns_TooltipLayout_FirstFreeGift)
                .withArrow(false)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_NONE, 0L)
                .build();
        Tooltip.make(getContext(), builder).show();
    }

    public void hideFirstFreeGiftTooltip() {
        tooltipHelper.hideTooltip(TOOLTIP_FIRST_FREE_GIFT);
    }

    public void showSpecialOfferTooltip(@NonNull String message) {
        tooltipHelper.hideTooltip(TOOLTIP_SPECIAL_OFFER);
        Tooltip.Builder builder = tooltipHelper.createBuilderWithId(TOOLTIP_SPECIAL_OFFER)
                .anchor(sendButtonContainer, Tooltip.Gravity.TOP)
                .text(message)
                .withStyleId(R.style.Sns_TooltipLayout_SpecialOffer)
                .withArrow(false)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_NONE, 0L)
                .build();
        Tooltip.make(getContext(), builder).show();
    }

    public void hideSpecialOfferTooltip() {
        tooltipHelper.hideTooltip(TOOLTIP_SPECIAL_OFFER);
    }

    public void showSupportStreamerTooltip() {
        tooltipHelper.hideTooltip(TOOLTIP_SUPPORT_STREAMER);
        Tooltip.Builder builder = tooltipHelper.createBuilderWithId(TOOLTIP_SUPPORT_STREAMER)
                .anchor(sendButtonContainer, Tooltip.Gravity.TOP)
                .text(getContext().getString(R.string.sns_support_streamer_tooltip))
                .withStyleId(R.style.Sns_TooltipLayout_SupportStreamer)
                .withArrow(false)
                .floatingAnimation(null)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_NONE, 5000L)
                .build();
        Tooltip.make(getContext(), builder).show();
    }

    public void hideSupportStreamerTooltip() {
        tooltipHelper.hideTooltip(TOOLTIP_SUPPORT_STREAMER);
    }

    public void openOverflowMenu() {
        // Always animates and notifies the listener, unless the menu is already open.
        setOverflowMenuOpen(VISIBLE, true);
    }


    public void showShoutoutProgress() {
        // The progress indicator takes the send button's place until hideShoutoutProgress.
        sendButton.setVisibility(GONE);
        shoutoutSendProgress.setVisibility(VISIBLE);
    }


    public final void hideSendAndGiftButtonsInternal() {
        sendButton.setVisibility(GONE);
        giftButtonContainer.setVisibility(GONE);
    }


    public void startShoutoutPulse(boolean playShoutoutPulseAnimation) {
        // Any running animation is cleared first, so calling again restarts the sequence with a
        // fresh repeat counter.
        overflowMenuButton.clearAnimation();
        // Nothing plays when the caller opts out or when animations are disabled on the device.
        if (playShoutoutPulseAnimation && ViewAnimations.areAnimationsEnabled(getContext())) {
            Animation pulseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.sns_pulse);
            pulseAnimation.setAnimationListener(new ViewAnimations.AnimationListenerAdapter() {
                public int repeatCount = 0;

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Counts restarts from zero: ends one to four each schedule a restart, and the
                    // fifth end stops, so the pulse plays five times in all.
                    if (repeatCount == 4) {
                        return;
                    }
                    // The restart is posted to the button's message queue rather than started
                    // inside the end callback.
                    overflowMenuButton.post(() -> startAnimationOnView(animation));
                    repeatCount++;
                }

                private void startAnimationOnView(Animation animation) {
                    overflowMenuButton.startAnimation(animation);
                }
            });
            overflowMenuButton.startAnimation(pulseAnimation);
        }
    }

    public void setCreditsCurrency(String amount) {
        creditsCurrencyText.setText(amount);
    }

    public void removeBackground() {
        setBackground(null);
        backgroundCleared = true;
    }

    public void disableMessageInput() {
        messageInput.setEnabled(false);
    }

    public void enableMessageInput() {
        messageInput.setEnabled(true);
    }

    public void hideOverflowMenuInternal() {
        setOverflowMenuOpen(GONE, false);
    }

    public void hideShoutoutProgress() {
        shoutoutSendProgress.setVisibility(GONE);
        // The send button is shown again whatever the current text is; later text changes
        // recompute it.
        sendButton.setVisibility(VISIBLE);
    }

    public void startGiftAnimation() {
        // A running animation is left alone rather than restarted.
        if (!giftButton.isAnimating()) {
            giftButton.playAnimation();
        }
    }

    public void resetGiftAnimation() {
        // Progress is reset to the first frame only when an animation was actually running.
        if (giftButton.isAnimating()) {
            giftButton.cancelAnimation();
            giftButton.setProgress(0f);
        }
    }

    public boolean isKeyboardOpen() {
        return keyboardOpen;
    }
}
