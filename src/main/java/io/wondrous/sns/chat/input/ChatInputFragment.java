/*
 * Hosts the broadcast's chat input bar, turns its taps into presenter calls, and turns the
 * presenter's answers back into UI. onAttach looks up the broadcast callbacks and injects the
 * presenter and view-model factory, which onViewCreated needs before it attaches the presenter and
 * wires up the input view, the onboarding LiveData, gift-error events and the balance label. Text
 * and shoutouts go through the presenter to the model, while a gift picked in the menu goes
 * straight to the activity-scoped BroadcastViewModel. The presenter reports back through the
 * ChatInputMvp$View methods, and onDestroyView clears subscriptions and detaches it so that late
 * results are ignored.
 */
package io.wondrous.sns.chat.input;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.aa.swipe.R;
import com.meetme.util.android.FragmentContainers;
import com.meetme.util.androidx.lifecycle.LiveDataUtils;

import javax.inject.Inject;

import io.wondrous.sns.BroadcastCallback;
import io.wondrous.sns.BroadcastCallbackProviderKt;
import io.wondrous.sns.GiftSelectedListener;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.chat.input.dialogs.DialogUtils;
import io.wondrous.sns.chat.input.dialogs.GuidelineViolationDialog;
import io.wondrous.sns.chat.input.mvp.ChatInputMvp$Presenter;
import io.wondrous.sns.chat.input.mvp.ChatInputMvp$View;
import io.wondrous.sns.chat.input.view.SnsInputView;
import io.wondrous.sns.data.model.SnsChatMessage;
import io.wondrous.sns.data.exception.InsufficientBalanceException;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.economy.ConsumablesScreenType;
import io.wondrous.sns.economy.EconomyViewModel;
import io.wondrous.sns.economy.VideoGiftsMenuDialogFragment;
import io.wondrous.sns.liveonboarding.LiveOnboardingViewModel;
import io.wondrous.sns.liveonboarding.viewer.ViewerFirstGiftDialog;
import io.wondrous.sns.liveonboarding.viewer.cooldown.ViewerOnboardingState;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

/**
 * The broadcast's chat input (ChatInputMvp$View, its SnsInputView driven by the presenter that SnsChatComponent, the
 * broadcast's injector, gives): a text typed is sent to the broadcast's chat, a shoutout (where the live config
 * enables them) from its shoutout icon; its gift button opens the broadcast's gift menu (while the viewer's live
 * onboarding is on, its first-gift dialog first), a picked gift is sent to the broadcaster (one the balance can't
 * pay opens the broadcast's recharge screen), and the user's balance is shown beside it.
 */
public class ChatInputFragment extends Fragment implements GiftSelectedListener, ChatInputMvp$View, SnsInputView.SnsInputViewListener {

    /**
     * Tag under which the first-gift dialog is added to the child fragment manager.
     */
    private static final String TAG_VIEWER_FIRST_GIFT = "ViewerFirstGiftDialog";

    /**
     * Filled by the chat component in onAttach and null until then, so nothing that uses it may
     * run before attach.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Injected in onAttach; its view is attached in onViewCreated and detached in onDestroyView.
     */
    @Inject
    public ChatInputMvp$Presenter presenter;

    /**
     * Set in onAttach; it supplies the current broadcast (which may be null, and each sender
     * checks for that), the broadcasting flag and the recharge screen.
     */
    private BroadcastCallback broadcastCallback;

    /**
     * Activity-scoped, so it is the same instance that other fragments of this activity get from
     * the same factory.
     */
    private BroadcastViewModel broadcastViewModel;

    private LiveOnboardingViewModel onboardingViewModel;

    /**
     * Bound in onViewCreated; the presenter's view callbacks assume it is set, which holds while
     * the presenter is attached.
     */
    private SnsInputView inputView;

    /**
     * Holds the gift and shoutout switch subscriptions; cleared in onDestroyView so that a
     * recreated view starts with fresh ones.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        broadcastCallback = BroadcastCallbackProviderKt.findBroadcastCallbacks(this);
        // Injection must happen here, before onViewCreated reads viewModelFactory and presenter.
        broadcastCallback.getLiveBroadcastInjector(context).chatComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_chat_input, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shared with the broadcast's chat, which shows the gifts sent.
        broadcastViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(BroadcastViewModel.class);

        // The live onboarding's (the screen's, shared with its dialogs): a viewer's onboarding starts here; while it is on,
        // the gift button shows the first-gift dialog, whose buttons open the gift menu (its free gift first)
        onboardingViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LiveOnboardingViewModel.class);
        // Only a viewer, not the broadcaster, starts onboarding; the state is raised again each
        // time the view is created.
        if (!broadcastCallback.isBroadcasting()) {
            onboardingViewModel.updateViewerOnboardingState(ViewerOnboardingState.STARTED);
        }
        inputView = view.findViewById(R.id.snsChatInput);
        inputView.setInputListener(this, 0);
        // Attaching first lets the presenter push the character limit, the balance and the
        // gift-icon animation state into this view.
        presenter.onViewAttached(this);
        // Config switches are read on the io scheduler and applied on the main thread; an error on
        // either stream is swallowed, leaving that button's state unchanged.
        disposables.add(presenter.isGiftsEnabled().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(inputView::setGiftsEnabled, e -> { }));
        disposables.add(presenter.isShoutoutsEnabled().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(inputView::setShoutoutsEnabled, e -> { }));
        // Fires when the onboarding view model decides the gift menu should open directly.
        LiveDataUtils.observe(onboardingViewModel.getOpenGiftMenu(), getViewLifecycleOwner(), clicked -> {
            VideoGiftsMenuDialogFragment.show(getChildFragmentManager());
            return Unit.INSTANCE;
        });
        LiveDataUtils.observe(onboardingViewModel.getShowViewerFirstGiftDialog(), getViewLifecycleOwner(), clicked -> {
            // The streamer's gender and square picture each become null when there is no broadcast
            // or no user details.
            SnsUserDetails streamer = broadcastCallback.getBroadcast() != null ? broadcastCallback.getBroadcast().getUserDetails() : null;
            ViewerFirstGiftDialog.newInstance(streamer != null ? streamer.getGender() : null, streamer != null ? streamer.getProfilePicSquare() : null)
                    .show(getChildFragmentManager(), TAG_VIEWER_FIRST_GIFT);
            return Unit.INSTANCE;
        });
        // When the first-gift dialog, as a child fragment, sets a result under this key, the gift
        // menu opens; the listener lives only as long as the view.
        getChildFragmentManager().setFragmentResultListener("RESULT_VIEWER_FIRST_GIFT", getViewLifecycleOwner(),
                (key, result) -> VideoGiftsMenuDialogFragment.show(getChildFragmentManager()));
        // Failures of BroadcastViewModel.sendGift, which onGiftSelected uses, arrive here; only an
        // insufficient balance opens recharge, and an event whose content is not returned fails
        // the instanceof check and is ignored.
        broadcastViewModel.getGiftErrorEvents().observe(getViewLifecycleOwner(), event -> {
            if (event.getContentIfNotHandled() instanceof InsufficientBalanceException) {
                broadcastCallback.showRechargeScreen(ConsumablesScreenType.UNKNOWN);
            }
        });

        // The label is fed by a fragment-scoped EconomyViewModel, separate from the presenter's
        // updateCurrencyAmount path into the input view.
        TextView creditsCurrencyText = view.findViewById(R.id.snsCreditsCurrencyTxt);
        new ViewModelProvider(this, viewModelFactory).get(EconomyViewModel.class)
                .getFormattedBalance()
                .observe(getViewLifecycleOwner(), creditsCurrencyText::setText);
    }

    @Override
    public void onDestroyView() {
        // Clearing before detaching stops config updates from reaching the old inputView;
        // detaching nulls the presenter's view so that pending sends end without touching it.
        disposables.clear();
        presenter.onViewDetached();
        super.onDestroyView();
    }

    /**
     * Sent to the broadcast on screen, without text.
     */
    @Override
    public void onGiftSelected(VideoGiftProduct product) {
        // Goes to BroadcastViewModel rather than the presenter, so its failures come back through
        // getGiftErrorEvents rather than the presenter's gift error methods; with no broadcast the
        // pick is dropped.
        if (broadcastCallback.getBroadcast() != null) {
            broadcastViewModel.sendGift(broadcastCallback.getBroadcast(), product, null);
        }
    }

    // SnsInputView's listener

    @Override
    public void sendMessage(String message) {
        // A message typed while no broadcast is loaded is discarded; the presenter then trims it
        // and checks it for repeats.
        if (broadcastCallback.getBroadcast() != null) {
            presenter.sendMessage(broadcastCallback.getBroadcast(), message);
        }
    }

    @Override
    public void onSendGiftClicked() {
        // The presenter stops the icon animation and calls tryToShowGiftsMenu, which hands the
        // choice to onboarding.
        presenter.openGiftsMenu();
    }

    @Override
    public void onShoutoutIconClicked() {
        // Reads the typed text directly; blank text or no broadcast sends nothing, and the
        // presenter trims the text again before sending.
        String message = inputView.messageInput.getText().toString();
        if (broadcastCallback.getBroadcast() != null && !message.trim().isEmpty()) {
            presenter.sendShoutout(broadcastCallback.getBroadcast(), message, false);
        }
    }

    @Override
    public boolean sendLikesClicked(MotionEvent event) {
        // Returns false, so this listener does not claim the touch.
        return false;
    }

    @Override
    public void onOverflowIconClicked(int visibility, boolean animated, int buttonRightX) {
    }

    @Override
    public void onCurrencyTotalClicked() {
    }

    @Override
    public void onTextChanged() {
    }

    // ChatInputMvp$View

    @Override
    public void clearInput() {
        inputView.clearMessageInput();
    }

    @Override
    public void setMaxChatLength(int length) {
        // Called by the presenter with the live config's character limit, again whenever that
        // config emits.
        inputView.setMaxLength(length);
    }

    @Override
    public void showRechargeScreen(ConsumablesScreenType type) {
        // The presenter sends shoutout payment failures here with UNKNOWN as the screen type.
        broadcastCallback.showRechargeScreen(type);
    }

    @Override
    public void notifyGiftSent() {
    }

    @Override
    public void showDuplicatedMessageError() {
        Toast.makeText(requireContext(), R.string.sns_chat_duplicate_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCensoredChatMessage(@NonNull SnsChatMessage chatMessage) {
        // Shows the text the chat returned, which differs from what was typed.
        Toast.makeText(requireContext(), getString(R.string.sns_chat_message_censored, chatMessage.getText()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateCurrencyAmount(String amount) {
        // Called by the presenter with the economy-formatted balance.
        inputView.setCreditsCurrency(amount);
    }

    @Override
    public void showGiftCustomizableView(VideoGiftProduct product) {
    }

    @Override
    public void showGiftOnMaintenance() {
        DialogUtils.showTemporarilyUnavailable(getChildFragmentManager());
    }

    @Override
    public void showGiftsUnknownError() {
        Toast.makeText(requireContext(), R.string.sns_generic_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGiftRateLimitExceeded() {
        Toast.makeText(requireContext(), R.string.sns_gift_error_too_many_requests, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessageSendingProgress() {
        // Used for both text messages and shoutouts.
        inputView.showShoutoutProgress();
    }

    @Override
    public void hideMessageSendingProgress() {
        inputView.hideShoutoutProgress();
    }

    @Override
    public void showGuidelineViolation() {
        GuidelineViolationDialog.show(requireContext(), getChildFragmentManager(),
                R.string.sns_chat_guideline_violation_title, R.string.sns_chat_guideline_violation_message);
    }

    @Override
    public void showNotEnoughCreditsToSendGift() {
        // The same recharge call that the gift error events in onViewCreated use.
        broadcastCallback.showRechargeScreen(ConsumablesScreenType.UNKNOWN);
    }

    @Override
    public void tryToShowGiftsMenu() {
        // Whether the first-gift dialog or the menu appears is decided by the onboarding view
        // model, answering through the LiveData observed in onViewCreated.
        onboardingViewModel.onGiftSendClicked();
    }

    @Override
    public void tryToCloseGiftsMenu() {
        // The presenter calls this before sending a selected gift, removing the child fragment
        // held under this tag.
        FragmentContainers.removeFragment(getChildFragmentManager(), "VideoGiftsMenuDialogFragment");
    }

    @Override
    public void showGiftRecipientAccountLocked(@Nullable String firstName) {
        // A null first name becomes an empty string in the message.
        Toast.makeText(requireContext(), getString(R.string.sns_gift_error_recipient_account_locked, firstName != null ? firstName : ""), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGifterAccountLocked() {
        Toast.makeText(requireContext(), R.string.sns_gift_error_sender_account_locked, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void clearGiftTooltip() {
        inputView.hideFirstFreeGiftTooltip();
    }

    @Override
    public void toggleGiftIconAnimation(boolean shouldShowGiftIconAnimation) {
        // True (the stored preference, on attach) starts the icon's animation; false, as sent once
        // the menu opens, resets it.
        if (shouldShowGiftIconAnimation) {
            inputView.startGiftAnimation();
        } else {
            inputView.resetGiftAnimation();
        }
    }

    @Override
    public void onBattleStarted(boolean send) {
    }

    @Override
    public void onBattleEnded() {
    }
}
