package io.wondrous.sns.chat.input;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.aa.swipe.R;
import com.meetme.util.androidx.lifecycle.LiveDataUtils;

import javax.inject.Inject;

import io.wondrous.sns.BroadcastCallback;
import io.wondrous.sns.BroadcastCallbackProviderKt;
import io.wondrous.sns.GiftSelectedListener;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.data.exception.InsufficientBalanceException;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.economy.ConsumablesScreenType;
import io.wondrous.sns.economy.EconomyViewModel;
import io.wondrous.sns.economy.VideoGiftsMenuDialogFragment;
import io.wondrous.sns.liveonboarding.LiveOnboardingViewModel;
import io.wondrous.sns.liveonboarding.viewer.ViewerFirstGiftDialog;
import io.wondrous.sns.liveonboarding.viewer.cooldown.ViewerOnboardingState;
import kotlin.Unit;

/**
 * The broadcast's chat input, injected through SnsChatComponent (the broadcast's injector): its
 * gift button opens the broadcast's gift menu (while the viewer's live onboarding is on, its first-gift
 * dialog first), a picked gift is sent to the broadcaster (one the
 * balance can't pay opens the broadcast's recharge screen, as ChatInputMvp$View's showRechargeScreen),
 * and the user's balance is shown beside it. See ChatInputMvp for the rest of its contract (text,
 * shoutouts), which no file implements.
 */
public class ChatInputFragment extends Fragment implements GiftSelectedListener {

    private static final String TAG_VIEWER_FIRST_GIFT = "ViewerFirstGiftDialog";

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    private BroadcastCallback broadcastCallback;

    private BroadcastViewModel broadcastViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        broadcastCallback = BroadcastCallbackProviderKt.findBroadcastCallbacks(this);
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
        LiveOnboardingViewModel onboardingViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LiveOnboardingViewModel.class);
        if (!broadcastCallback.isBroadcasting()) {
            onboardingViewModel.updateViewerOnboardingState(ViewerOnboardingState.STARTED);
        }
        view.findViewById(R.id.snsGiftButton).setOnClickListener(v -> onboardingViewModel.onGiftSendClicked());
        LiveDataUtils.observe(onboardingViewModel.getOpenGiftMenu(), getViewLifecycleOwner(), clicked -> {
            VideoGiftsMenuDialogFragment.show(getChildFragmentManager());
            return Unit.INSTANCE;
        });
        LiveDataUtils.observe(onboardingViewModel.getShowViewerFirstGiftDialog(), getViewLifecycleOwner(), clicked -> {
            SnsUserDetails streamer = broadcastCallback.getBroadcast() != null ? broadcastCallback.getBroadcast().getUserDetails() : null;
            ViewerFirstGiftDialog.newInstance(streamer != null ? streamer.getGender() : null, streamer != null ? streamer.getProfilePicSquare() : null)
                    .show(getChildFragmentManager(), TAG_VIEWER_FIRST_GIFT);
            return Unit.INSTANCE;
        });
        getChildFragmentManager().setFragmentResultListener("RESULT_VIEWER_FIRST_GIFT", getViewLifecycleOwner(),
                (key, result) -> VideoGiftsMenuDialogFragment.show(getChildFragmentManager()));
        broadcastViewModel.getGiftErrorEvents().observe(getViewLifecycleOwner(), event -> {
            if (event.getContentIfNotHandled() instanceof InsufficientBalanceException) {
                broadcastCallback.showRechargeScreen(ConsumablesScreenType.UNKNOWN);
            }
        });

        TextView creditsCurrencyText = view.findViewById(R.id.snsCreditsCurrencyTxt);
        new ViewModelProvider(this, viewModelFactory).get(EconomyViewModel.class)
                .getFormattedBalance()
                .observe(getViewLifecycleOwner(), creditsCurrencyText::setText);
    }

    /**
     * Sent to the broadcast on screen, without text.
     */
    @Override
    public void onGiftSelected(VideoGiftProduct product) {
        if (broadcastCallback.getBroadcast() != null) {
            broadcastViewModel.sendGift(broadcastCallback.getBroadcast(), product, null);
        }
    }
}
