/*
 * Shows a live broadcast's chat and its animated gift messages. setBroadcast uses the broadcast's
 * object id as the chat name and asks ChatViewModel to load that chat; onChatChanged then sets the
 * chat field, resets the ChatAdapter and subscribes to the live query. Messages arrive from
 * LiveData and Rx streams; handleSnsMessage turns raw messages into typed ones, and the paths meet
 * in addChatMessage, which inserts them and either scrolls or shows the new-comments pill. Gifts
 * go from onVideoGift to BroadcastAnimationsViewModel, come back through onGiftMessageEvent into
 * the active gift view, and return to ChatViewModel through onChatMessageEvent. While the chat
 * field is null, every incoming message is dropped.
 */
package io.wondrous.sns.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;

import com.meetme.util.android.ViewAnimations;
import com.meetme.util.android.DisplayUtils;
import com.meetme.util.android.ToastUtils;
import com.meetme.utils.rxjava.RxViewUtils;
import com.selvetor.di.viewmodel.ViewModel;
import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;

import io.reactivex.ObservableSource;
import io.wondrous.sns.BouncerChatMessage;
import io.wondrous.sns.BroadcastCallback;
import io.wondrous.sns.ChatAdapter;
import io.wondrous.sns.ChatTipChatMessage;
import io.wondrous.sns.EconomyManager;
import io.wondrous.sns.FollowChatMessage;
import io.wondrous.sns.GiftChatMessage;
import io.wondrous.sns.ScmChatMessage;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.ViewerLevelUpMessage;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastMode;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.guest.GuestViewModel;
import io.wondrous.sns.chat.ChatViewModel;
import io.wondrous.sns.chat.ParticipantToShow;
import io.wondrous.sns.chat.ui.views.AnimatingGiftMessagesView;
import io.wondrous.sns.chat.ui.views.SnsChatShoutoutsView;
import io.wondrous.sns.data.config.ShoutoutsConfig;
import io.wondrous.sns.data.model.BotwRank;
import io.wondrous.sns.data.model.ChatHighlightType;
import io.wondrous.sns.data.model.ChatMessageOptions;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.ProductVerbiage;
import io.wondrous.sns.data.model.Profiles;
import io.wondrous.sns.data.model.SnsChat;
import io.wondrous.sns.data.model.SnsChatMessage;
import io.wondrous.sns.data.model.SnsChatParticipant;
import io.wondrous.sns.data.model.SnsGiftAward;
import io.wondrous.sns.data.model.SnsGiftMessage;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.VideoGiftMessage;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.data.model.battles.BattleStreamer;
import io.wondrous.sns.data.model.battles.SnsBattle;
import io.wondrous.sns.data.model.broadcast.chat.BannedChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.BattleEndChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.ChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.ContentWarningChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.DateNightEventChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.ModbotChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.StreamDescriptionChatMessage;
import io.wondrous.sns.data.model.gifts.GiftOption;
import io.wondrous.sns.data.model.gifts.GiftOptions;
import io.wondrous.sns.data.model.gifts.GiftSource;
import io.wondrous.sns.data.model.levels.Level;
import io.wondrous.sns.di.SnsInjector;
import io.wondrous.sns.fragment.SnsDaggerFragment;
import io.wondrous.sns.nextdate.datenight.DateNightModalDialogUtils;
import io.wondrous.sns.profile.roadblock.ProfileRoadblockArgs;
import io.wondrous.sns.profile.roadblock.ProfileRoadblockTriggerViewModel;
import io.wondrous.sns.profile.roadblock.SnsProfileRoadblockDialogFragment;
import io.wondrous.sns.ui.adapters.IAdapterCallback;
import io.wondrous.sns.util.MiniProfileViewManager;

import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

import tracking.Tracker;

import io.reactivex.Observable;

import org.funktionale.option.Option;

import androidx.core.util.Pair;

import util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.ui.res.ViewUtils;

/**
 * - Chat recycler view for displaying chat messages
 * - Loading messages
 * - Handling incoming messages
 */
public class ChatMessagesFragment extends SnsDaggerFragment<ChatMessagesFragment>
        implements IAdapterCallback,
        AnimatingGiftMessagesView.onGiftMessageClickedListener,
        SnsChatShoutoutsView.ShoutoutListener {

    /**
     * Log tag for the debug-only logging. getSimpleName returns the runtime class, so a subclass
     * logs under its own name.
     */
    public final String logTag = getClass().getSimpleName();

    // Date night message received while no chat was loaded
    @Nullable
    public String dateNightMessage;

    /**
     * Cleared in onDetach. The many isDebugging checks read it, so the methods that log need the
     * fragment attached.
     */
    @Inject
    public SnsAppSpecifics appSpecifics;
    @Inject
    public SnsFeatures features;
    @Inject
    public SnsImageLoader imageLoader;
    @Inject
    public MiniProfileViewManager miniProfileManager;
    @Inject
    @Nullable
    public EconomyManager injectedExtra;
    /**
     * Receives the IllegalStateException caught in subscribeToChat and a synthetic exception when
     * handleSnsMessage finds no broadcast, so neither case throws to the caller.
     */
    @Inject
    public Tracker exceptionTracker;

    /**
     * The view fields are bound in onViewCreated. onDestroyView nulls the recycler and both gift
     * views, so code reached after that must check them.
     */
    public View chatContainer;
    public RecyclerView chatRecycler;
    public AnimatingGiftMessagesView viewerGiftMessages;
    public AnimatingGiftMessagesView streamerGiftMessages;
    /**
     * Set in onChatChanged to streamerGiftMessages or viewerGiftMessages, and null before any chat
     * loads and after onDestroyView. setOverlayVisible, the layout listener and the gift events
     * act only on this view.
     */
    @Nullable
    public AnimatingGiftMessagesView activeGiftMessages;
    public SnsChatShoutoutsView shoutoutsView;
    public FrameLayout newCommentsView;

    @Nullable
    public ChatAdapter chatAdapter;
    /**
     * Default recycler height in pixels. setBattleLayout replaces it with the battle height and
     * onBattleUpdated restores it. resolveGuidelineOffset emits it when not in multi-guest mode.
     */
    public int chatMessagesHeight = 0;
    /**
     * Threshold for filterPositiveOffset: computed chat heights at or below this many pixels are
     * discarded rather than applied.
     */
    public int multiGuestMinHeight = 0;
    /**
     * Screen y that the active gift view's top must exceed for the layout listener to keep the
     * gift overlay shown.
     */
    public int giftMessagesMinTop = 0;
    /**
     * Last state applied by setOverlayVisible. It changes only when activeGiftMessages exists, and
     * setVisibilityMode reads it to decide whether the layout listener still needs adding.
     */
    public boolean chatVisible = false;
    /**
     * Last visibility passed to setVisibilityMode.
     */
    public int visibilityMode = 0;
    /**
     * Written by the layout listener and applied by applyPaddingBottom, which touches the recycler
     * only when this differs from its current bottom padding.
     */
    public int bottomPadding = 0;

    /**
     * Set only by onChatChanged and cleared by setBroadcast when the chat changes or the broadcast
     * has no id. While null, addChatMessage and handleSnsMessage drop messages.
     */
    @Nullable
    public SnsChat chat;
    @Nullable
    public SnsVideo broadcast;
    /**
     * Provided by the host. When null, isBroadcasting is false, onBattleUpdated posts nothing and
     * resolveGuidelineOffset falls back to chatMessagesHeight.
     */
    @Nullable
    public BroadcastCallback broadcastCallback;
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. Its optional top
     * edge feeds the viewer gift margin.
     */
    public OverlayContentViewModel overlayViewModel;

    @ViewModel
    @Inject
    public ChatViewModel chatViewModel;
    /**
     * Supplies the current battle, gift-sent events and stream description events. showMiniProfile
     * and onVideoGift read its battle value directly.
     */
    @ViewModel
    @Inject
    public BroadcastViewModel battleViewModel;
    @ViewModel
    @Inject
    public GuestViewModel guestViewModel;
    @ViewModel
    @Inject
    public BroadcastAnimationsViewModel animationsViewModel;
    @ViewModel
    @Inject
    public ProfileRoadblockTriggerViewModel roadblockViewModel;
    /**
     * Only updated while SnsFeature.PROFILE_ROADBLOCK is enabled. When true, onParticipantClicked
     * opens the roadblock dialog instead of the mini profile.
     */
    public boolean roadblockActive;

    /**
     * Added to both gift message views by setVisibilityMode while visible, and removed when hidden
     * or in onDestroyView. It runs on every global layout pass, so its work must settle rather than cause
     * repeated relayouts.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            // Update overlay visibility based on bottom gift message location on screen
            if (activeGiftMessages != null) {

                // getGlobalVisibleRect fills an empty rect when the view is off screen or not laid
                // out. The height check skips those passes so they don't hide the overlay.
                Rect msgLoc = new Rect();
                activeGiftMessages.getGlobalVisibleRect(msgLoc);
                if (msgLoc.height() > 0) {
                    // Example: with giftMessagesMinTop of 200, a top at 180 hides the gifts and a
                    // top at 260 shows them. setOverlayVisible returns early when nothing changes.
                    setOverlayVisible(msgLoc.top > giftMessagesMinTop);
                }
            }

            // Update recycler padding to push messages to the bottom (without forcing full height)
            if (chatRecycler != null) {
                Rect chatLoc = new Rect();
                chatRecycler.getGlobalVisibleRect(chatLoc);
                // Requested height minus the part actually visible. For example, 600 px requested
                // with 450 px on screen gives 150 px of bottom padding, which keeps stack-from-end
                // items inside the visible area.
                bottomPadding = chatRecycler.getLayoutParams().height - chatLoc.height();
                // applyPaddingBottom only relayouts when the value changes, so the next layout
                // pass computes the same padding and the listener settles.
                applyPaddingBottom();
            }
        }
    };

    @Override
    @NonNull
    public SnsInjector<ChatMessagesFragment> createInjector() {
        // Injection runs through the chat messages subcomponent built in injectInto, which fills
        // every @Inject field of this class.
        return this::injectInto;
    }

    private void injectInto(@NonNull ChatMessagesFragment that) {
        buildFragmentComponent()
                .chatMessagesComponent()
                .inject(that);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These observers are owned by the fragment, not its view, so they survive view
        // recreation. LiveData only delivers to them while the fragment is at least started.
        chatViewModel.getChatLiveData().observe(this, this::onChatChanged);
        chatViewModel.getSnsMessageEvents().observe(this, this::handleSnsMessage);
        chatViewModel.getVideoGiftEvents().observe(this, this::onVideoGift);
        chatViewModel.getParticipantBanEvents().observe(this, this::onParticipantBanned);
        chatViewModel.getParticipantRemovedEvents().observe(this, this::removeParticipantMessages);
        chatViewModel.getSystemMessageEvents().observe(this, this::addChatMessage);

        animationsViewModel.getLoFiAnimationEvents().observe(this, this::onLofiEvent);

        battleViewModel.getStreamDescriptionEvents().observe(this, this::onStreamDescription);
        battleViewModel.getBattleLiveData().observe(this, this::onBattleChanged);
        // A gift the user sent shows once the chat's messages are read again.
        battleViewModel.getGiftSentEvents().observe(this, event -> resetChatScroll());

        // Looked up from the activity's ViewModelProvider, so every fragment of that activity gets
        // the same instance.
        overlayViewModel = new ViewModelProvider(requireActivity()).get(OverlayContentViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_chat_messages, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        chatContainer = view.findViewById(R.id.sns_chat_container);

        chatRecycler = view.findViewById(R.id.snsChatRV);

        // No layout manager is set yet, so getLayoutManager builds a stack-from-end
        // LinearLayoutManager here.
        chatRecycler.setLayoutManager(getLayoutManager());
        chatRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The pill is hidden only when auto-scroll is on, the list can't scroll further
                // down and the pill's last animation has ended. Before any pill animation
                // getAnimation() is null, so scrolling does nothing.
                super.onScrollStateChanged(recyclerView, newState);
                // If we reach the bottom of the list manually hide the new comments view
                if (chatViewModel.shouldAutoScroll() && !recyclerView.canScrollVertically(1) && newCommentsView.getAnimation() != null &&
                        newCommentsView.getAnimation().hasEnded()) {
                    animateNewCommentsOut();
                }
            }
        });
        // Bound after the scroll listener is attached. That is fine because the listener reads
        // this field only when a scroll happens.
        newCommentsView = view.findViewById(R.id.sns_chat_new_comments_view);
        ViewUtils.setOnClickListener(newCommentsView, (v -> onNewCommentsClicked(v)));

        viewerGiftMessages = view.findViewById(R.id.sns_broadcast_gifts_animating_messages_viewer);
        streamerGiftMessages = view.findViewById(R.id.sns_broadcast_gifts_animating_messages_streamer);

        Resources resources = getResources();
        // Pixel sizes are read once per view. setBattleLayout and onBattleUpdated later overwrite
        // chatMessagesHeight.
        giftMessagesMinTop = resources.getDimensionPixelSize(R.dimen.sns_broadcast_animating_gift_msgs_min_top);
        chatMessagesHeight = resources.getDimensionPixelSize(R.dimen.sns_broadcast_chat_messages_height);
        multiGuestMinHeight = resources.getDimensionPixelSize(R.dimen.sns_broadcast_multi_guest_chat_messages_min_height);

        // The adapter receives this fragment as its IAdapterCallback, so item taps return through
        // onItemClicked.
        setChatAdapter(new ChatAdapter(this, imageLoader));

        // LiveData
        chatViewModel.getShoutoutsConfig().observe(getViewLifecycleOwner(), config -> setupShoutouts(view, config));
        // Two-step gift flow: a battle message event adds an animating gift, then the matching
        // chat message event is forwarded to ChatViewModel.
        animationsViewModel.getBattleMessageLiveData().observe(getViewLifecycleOwner(), this::onGiftMessageEvent);
        animationsViewModel.getChatMessageLiveData().observe(getViewLifecycleOwner(), this::onChatMessageEvent);

        // RxJava
        observe(chatViewModel.getChatMessageEvents(),this::addChatMessage);
        // Chat tips and participant taps come from Rx streams; observe handles the subscription.
        observe(chatViewModel.getChatTipEvents(), this::onChatTipChanged);
        observe(chatViewModel.getParticipantToShowEvents(), this::onParticipantClicked);

        // Each pair of the viewer gift view's screen bottom and the overlay's optional top becomes
        // a bottom margin through computeBattleOffset.
        observe(Observable.combineLatest(
                RxViewUtils.locationOnScreen(viewerGiftMessages)
                        .map(ChatMessagesFragment::getRectBottom),
                overlayViewModel.observeTop(),
                ChatMessagesFragment::computeBattleOffset
        ), (m) ->
                setGiftMarginBottom((int) m)
        );

        // Multi-guest changes resize the recycler through observeScrollOffset and setChatHeight.
        observe(observeScrollOffset(), (o) ->
                setChatHeight((int) o));

        // The roadblock trigger is observed only when the feature is on; otherwise roadblockActive
        // keeps its false default.
        if (features.isEnabled(SnsFeature.PROFILE_ROADBLOCK)) {
            observe(roadblockViewModel.observeTrigger("streamInteraction"), (isTriggered) ->
                this.setRoadblockActive(isTriggered));
        }
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed before the view fields are nulled, because removal goes through
        // the views' ViewTreeObserver.
        viewerGiftMessages.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        streamerGiftMessages.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        viewerGiftMessages = null;
        streamerGiftMessages = null;
        activeGiftMessages = null;
        super.onDestroyView();
        // Once chatRecycler is null, addChatMessage and setVisibilityMode skip their view work.
        // Other methods that use it directly expect a live view.
        chatRecycler = null;
        if (getAdapter() != null) {
            getAdapter().onDestroy();
        }
        // unsubscribeChat also clears any pending dateNightMessage.
        unsubscribeChat();
    }

    @Override
    public void onDetach() {
        // Clears appSpecifics, so the logging paths must not run after detach.
        appSpecifics = null;
        injectedExtra = null;
        super.onDetach();
    }

    /**
     * A null battle means none is running. The view model's streamers are cleared and the adapter
     * drops its battle messages; otherwise the new streamers are passed on.
     */
    private void onBattleChanged(SnsBattle battle) {
        // If battle ends, we want to clear all battle streamers once again
        if (battle == null) {
            chatViewModel.setBattleStreamers(null);
            if (getAdapter() != null) {
                getAdapter().clearBattleMessages();
            }

        } else {
            chatViewModel.setBattleStreamers(battle.getStreamers());
        }
    }

    /**
     * Used as the bottom margin of the viewer gift messages. When the check on overlayTop passes,
     * the result is viewerGiftBottom minus overlayTop.get(), for example 900 - 850 = 50. Otherwise
     * it is 0.
     */
    public static Integer computeBattleOffset(Integer viewerGiftBottom, Option<Integer> overlayTop) throws Exception {
        // isLessThan(a, b) is true when b < a, so the check passes when top < viewerGiftBottom,
        // meaning the gift view's bottom reaches below the overlay's top. An empty Option or a top
        // at or below the bottom gives 0.
        return overlayTop.exists((Function1<Integer, Boolean>) top -> isLessThan(viewerGiftBottom, top))
                ? viewerGiftBottom - overlayTop.get() : 0;
    }

    private void setRoadblockActive(Boolean isTriggered) {
        this.roadblockActive = isTriggered;
    }

    @CallSuper
    public void setBroadcast(@Nullable SnsVideo broadcast, boolean isLive) {
        // The chat name is the broadcast's object id, which is compared with the name of the chat
        // currently held.
        final String newChatName = broadcast != null ?
                broadcast.getObjectId() : null;
        final String currentChatName = this.chat != null ?
                this.chat.getName() :
                null;

        this.broadcast = broadcast;

        if (appSpecifics.isDebugging()) {
            Log.v(logTag, "Setting broadcast to " + newChatName);
        }

        chatViewModel.setBroadcastVideo(this.broadcast);
        // A null or empty id unsubscribes and clears the chat. The same name only re-subscribes. A
        // new name unsubscribes, clears chat so messages are dropped until onChatChanged delivers
        // the new chat, then loads it.
        if (!StringUtils.isEmpty(newChatName)) {
            if (newChatName.equals(currentChatName)) {
                if (appSpecifics.isDebugging()) {
                    Log.v(logTag, "New chat is the same we are currently subscribed to, ignoring");
                }
                subscribeToChat(newChatName);
            } else {
                if (appSpecifics.isDebugging()) {
                    Log.v(logTag, "Loading chat " + newChatName);
                }
                unsubscribeChat();
                this.chat = null;
                chatViewModel.loadChat(newChatName);
            }
        } else {
            unsubscribeChat();
            this.chat = null;
        }
        // Live state is forwarded on every branch, including when the chat was cleared.
        chatViewModel.setLiveState(isLive);
    }

    /**
     * Enters battle layout: clears and hides the active gifts, turns on the view model's battle
     * mode and shrinks the recycler to the battle height. onBattleUpdated reverses the height and
     * mode. The hide only applies once a chat has chosen activeGiftMessages.
     */
    public void setBattleLayout() {
        if (activeGiftMessages != null) {
            activeGiftMessages.clearAll();
        }

        setOverlayVisible(false);
        chatViewModel.setBattleMode(true);

        chatMessagesHeight = getResources().getDimensionPixelSize(R.dimen.sns_battles_chat_messages_height);

        ViewGroup.LayoutParams layoutParams = chatRecycler.getLayoutParams();
        layoutParams.height = chatMessagesHeight;
        chatRecycler.setLayoutParams(layoutParams);
    }

    public void setLiveState(boolean isLive) {
        chatViewModel.setLiveState(isLive);
    }

    public void setBroadcastCallback(@Nullable BroadcastCallback broadcastCallback) {
        this.broadcastCallback = broadcastCallback;
    }

    /**
     * Re-subscribes on each resume to whatever chat the view model holds. Nothing happens before a
     * chat has loaded. Errors are tracked in subscribeToChat.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (chatViewModel.getChatLiveData().getValue() != null) {
            subscribeToChat(chatViewModel.getChatLiveData().getValue().getName());
        }
    }

    private void onLofiEvent(LiveDataEvent<Boolean> lofiAnimation) {
        // getContentIfNotHandled hands the content to one consumer, so the toast shows once per
        // event.
        if (Boolean.TRUE.equals(lofiAnimation.getContentIfNotHandled())) {
            showLofiAnimation();
        }
    }

    public void updateChatAnimationSpeed(long timeMs) {
        RecyclerView.ItemAnimator itemAnimator = chatRecycler.getItemAnimator();
        // Only a ChatItemAnimator is adjusted; any other animator is left untouched.
        if (itemAnimator != null && itemAnimator instanceof ChatItemAnimator) {
            // The current mode counts as fast when getRemoveDuration() returns 72, which is the
            // remove duration of the fast set below.
            final boolean was = itemAnimator.getRemoveDuration() == 72;
            // 300 ms or less counts as fast. For example, 250 ms switches to add 96 and remove 72,
            // while 400 ms goes back to 250 and 120. Durations are rewritten only when the mode
            // flips.
            final boolean should = timeMs <= 300;
            if (was != should) {
                if (appSpecifics.isDebugging()) {
                    Log.v(logTag, "Switching chat animations from " + (was ? "fast to slow" : "slow to fast") +
                            " due to chat interval: " + timeMs + " ms");
                }
                ((ChatItemAnimator) itemAnimator)
                        .setAddDuration(should ? 96 : 250)
                        .setRemoveDuration(should ? 72 : 120);
            }
        }
    }

    /**
     * Because chatVisible only changes when activeGiftMessages exists, calls made before a chat
     * loads leave both the view and the flag as they were.
     */
    public void setOverlayVisible(boolean isVisible) {
        if (chatVisible == isVisible) {
            return; // Nothing to change.
        }

        if (activeGiftMessages != null) {
            // INVISIBLE rather than GONE keeps the gift view's space in the layout.
            activeGiftMessages.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
            chatVisible = isVisible;
        }
    }

    public void setOverlayAlpha(@FloatRange(from=0.0, to=1.0) float alpha) {
        // Fades only the recycler and the new-comments pill; the gift views keep their alpha.
        chatRecycler.setAlpha(alpha);
        newCommentsView.setAlpha(alpha);
    }

    public void setChatPadding(int top, int right, int bottom) {
        // Start padding is always 0 and right maps to end padding. applyPaddingBottom later calls
        // setPadding(0, 0, 0, bottomPadding) whenever the bottom differs, which zeroes the top and
        // end set here.
        ViewCompat.setPaddingRelative(chatRecycler, 0, top, right, bottom);
    }

    public void resetChat() {
        chatViewModel.resetChat();
    }

    /**
     * Shows the given SnsChatMessage on the chat with default message options.
     */
    public void postSnsMessage(@NonNull SnsChatMessage message) {
        // Routed through handleSnsMessage, so the message is dropped unless a broadcast with user
        // details and a chat whose name matches the participant's chat are set.
        handleSnsMessage(Pair.create(message,
                new ChatMessageOptions(BotwRank.NONE, null, null, ChatHighlightType.NONE, false)));
    }

    @CallSuper
    public void onChatChanged(@NonNull SnsChat chat) {
        this.chat = chat;
        // Each newly loaded chat starts from an empty adapter named after it.
        ChatAdapter adapter = getAdapter();
        if (null != adapter) {
            adapter.setChatName(chat.getName());
            adapter.clearItems();
            adapter.refresh();
        }

        subscribeToChat(chat.getName());

        // The content warning and modbot notices go in before any restored message, so a fresh
        // chat opens with them in that order.
        addChatMessage(new ContentWarningChatMessage(getString(R.string.sns_broadcast_chat_msg_content_warning)));
        addChatMessage(new ModbotChatMessage(getString(R.string.sns_broadcast_chat_msg_modbot_watching)));

        // A message the view model kept, if any, is replayed into the new chat.
        ChatMessage restored = chatViewModel.getRestoredMessage();
        if (restored != null) {
            addChatMessage(restored);
        }

        final boolean isBroadcasting = isBroadcasting();

        if (isBroadcasting) {
            // Only the broadcaster gets this delayed call, 500 ms after the chat loads.
            // resetChatScroll does nothing unless isAdded() holds and isRemoving() does not.
            chatRecycler.postDelayed(this::resetChatScroll, 500L);
        }

        // The broadcaster with the streamer layout enabled uses streamerGiftMessages; everyone
        // else uses viewerGiftMessages.
        if (isBroadcasting && chatViewModel.isStreamerLayoutEnabled()) {
            activeGiftMessages = streamerGiftMessages;
        } else {
            activeGiftMessages = viewerGiftMessages;
        }
        // Made visible directly rather than through setOverlayVisible, so chatVisible is not
        // updated here.
        activeGiftMessages.setVisibility(View.VISIBLE);
        activeGiftMessages.setListener(this);

        // Set when a date-night message arrived while no chat was loaded. The fixed "started"
        // resource text is posted rather than the stored text. The field is cleared only by
        // unsubscribeChat.
        if (dateNightMessage != null) {
            this.addChatMessage(new DateNightEventChatMessage(getString(R.string.sns_date_night_broadcast_started_chat_message)));
        }
    }

    @Nullable
    public SnsChatParticipant getParticipant(@NonNull String id) {
        return chatViewModel.findParticipant(id);
    }

    public final void showBouncerMessage(SnsChatMessage message, ChatMessageOptions options, @StringRes int resId) {
        // The resource is formatted with the participant's full name first and the message text
        // second.
        final String text = getString(resId, message.getParticipant().getFullName(), message.getText());
        addChatMessage(new BouncerChatMessage(message, text, options));
    }

    /**
     * Shoutouts and the container always follow the given visibility. For viewers, GONE also
     * clears the animating gifts, and any value other than VISIBLE hides the gift overlay.
     */
    public void setChatVisibility(int visibility) {
        if (shoutoutsView != null) {
            shoutoutsView.setVisibility(visibility);
        }
        chatContainer.setVisibility(visibility);

        if (!isBroadcasting()) {
            if (View.GONE == visibility && null != activeGiftMessages) {
                // Remove all active animating gift messages
                this.activeGiftMessages.clearAll();
            }
            setOverlayVisible(View.VISIBLE == visibility);
        }
    }

    @Nullable
    public ChatAdapter getAdapter() {
        return chatAdapter;
    }

    public void setChatAdapter(ChatAdapter adapter) {
        // Stored and attached together, so getAdapter and the recycler refer to the same adapter.
        chatAdapter = adapter;
        chatRecycler.setAdapter(adapter);
    }

    public void subscribeToChat(@NonNull String chatId) {
        try {
            // An IllegalStateException from the view model is recorded rather than thrown. Every
            // re-subscribe path (onResume, setBroadcast, onChatChanged) goes through here.
            chatViewModel.subscribeToChatQuery(chatId);
        } catch (IllegalStateException ise) {
            exceptionTracker.trackException(ise);
        }
    }

    public void unsubscribeChat() {
        if (appSpecifics.isDebugging()) {
            Log.i(logTag, "unsubscribeFromChatLiveQuery");
        }

        // Cleared so a date-night notice from the old chat is not replayed when the next chat
        // loads.
        dateNightMessage = null;

        chatViewModel.unsubscribeChat();
    }

    @NonNull
    public RecyclerView.LayoutManager getLayoutManager() {
        // Returns the recycler's manager once one is set. Before that, each call builds a new
        // manager without attaching it: stack-from-end keeps short lists at the bottom, and
        // prefetch is off.
        RecyclerView.LayoutManager lm = chatRecycler.getLayoutManager();
        if (null == lm) {
            lm = new LinearLayoutManager(getActivity());
            ((LinearLayoutManager) lm).setItemPrefetchEnabled(false);
            ((LinearLayoutManager) lm).setStackFromEnd(true);
        }
        return lm;
    }

    public final void addChatMessage(@NonNull ChatMessage chatMessage) {
        // We also have this when user leaves the chat subscription
        if (null == chat) {
            if (appSpecifics.isDebugging()) {
                Log.w(logTag, "onNewMessage: received chat message while current chat we are subscribed to is null, or on a different broadcast");
            }
            if (chatMessage instanceof DateNightEventChatMessage) {
                dateNightMessage = chatMessage.getMessage();
            }
            return;
        }

        if (appSpecifics.isDebugging()) {
            Log.d(logTag, "onNewMessage() called with: ChatMessage = [" + chatMessage.getMessage() + "]");
        }

        // Messages the view model rejects are dropped before any level badge or adapter change.
        if (!chatViewModel.filterMessage(chatMessage)) {
            return;
        }

        final ChatAdapter adapter = getAdapter();
        final RecyclerView.LayoutManager lm = getLayoutManager();
        final boolean isParticipantMessage = chatMessage instanceof ParticipantChatMessage;

        // The badge flag is set before insertion so the row binds with it.
        if (isParticipantMessage) {
            ((ParticipantChatMessage) chatMessage).setShowLevelBadge(chatViewModel.shouldShowLevelBadge());
        }

        if (null != adapter && null != chatRecycler) {
            // Example: with 10 items and a normal layout, the message goes to index 10 and isLast
            // is true when index 9 was the last visible. With a reversed layout it goes to 0 and
            // isLast holds when the first visible is at most 0.
            final int itemCount = adapter.getItemCount();
            int position = itemCount;
            boolean isReversed = false;
            boolean isLast = false;

            // Determine if the message is going to be inserted first or last just before insertion happens
            if (lm instanceof LinearLayoutManager) {
                final LinearLayoutManager llm = (LinearLayoutManager) lm;
                isReversed = llm.getReverseLayout();
                if (isReversed) {
                    position = 0;
                }
                isLast = isReversed ? llm.findFirstVisibleItemPosition() <= 0 : llm.findLastVisibleItemPosition() == itemCount - 1;
            }

            // Update sync state
            if (isParticipantMessage) {
                // Participant state in the adapter is updated before the row is inserted.
                adapter.updateParticipant((ParticipantChatMessage) chatMessage);
            }

            // Add item and notify adapter
            adapter.addItem(position, chatMessage);
            adapter.onItemInserted(position);

            // Auto-scroll when the newest message was already in view
            if (isLast) {
                // Keeps the view pinned at the newest message. itemCount is the old count, which
                // is the new item's index in a normal layout.
                chatRecycler.scrollToPosition(isReversed ? 0 : itemCount);
            } else if (chatViewModel.shouldAutoScroll() && itemCount > 0) {
                if (isParticipantMessage) {
                    SnsChatParticipant participant = ((ParticipantChatMessage) chatMessage).getParticipant();
                    if (participant != null && chatViewModel.isCurrentUser(participant.getUserId())) {
                        animateNewCommentsOut();
                        scrollToBottom();
                    } else {
                        animateNewCommentsIn();
                    }
                } else {
                    animateNewCommentsIn();
                }
            }

            // Adapt chat animation speed to the average message interval
            long chatMessageInterval = getMessageIntervalMillis(4);
            if (chatMessageInterval > 0) {
                updateChatAnimationSpeed(chatMessageInterval);
            }

            // Shoutout messages are queued for the banner as well as appearing in the list.
            if (shoutoutsView != null && isParticipantMessage &&
                    ((ParticipantChatMessage) chatMessage).isShoutout()) {
                shoutoutsView.enqueue((ParticipantChatMessage) chatMessage);
            }
        }
    }

    /**
     * Compares items 0 and n-1. Math.abs makes the order irrelevant, and the span is divided by n.
     * For example, n=4 with timestamps 10,000 and 11,200 ms gives 300 ms. The result is 0 with
     * fewer than n items, or when either item is not a participant message or lacks a date.
     */
    public long getMessageIntervalMillis(int messageInterval) {
        final List<ChatMessage> messages = getAdapter().getItems();
        if (messages.size() >= messageInterval) {
            final ChatMessage lastMsg = messages.get(0);
            final ChatMessage firstMsg = messages.get(messageInterval - 1);
            if (lastMsg instanceof ParticipantChatMessage && firstMsg instanceof ParticipantChatMessage) {
                final Date lastDate = ((ParticipantChatMessage) lastMsg).getCreatedAt();
                final Date firstDate = ((ParticipantChatMessage) firstMsg).getCreatedAt();
                if (null != lastDate && null != firstDate) {
                    return Math.abs(firstDate.getTime() - lastDate.getTime()) / messageInterval;
                }
            }
        }
        return 0;
    }

    public void handleSnsMessage(@NonNull Pair<SnsChatMessage, ChatMessageOptions> event) {
        SnsChatMessage chatMessage = event.first;
        if (appSpecifics.isDebugging()) {
            Log.i(logTag, "onNewMessage() called with: SnsChatMessage = [" + chatMessage.getText() + "]");
        }

        // Follow messages need the broadcaster's details. Without them the event is reported to
        // the tracker and dropped.
        if (broadcast == null || broadcast.getUserDetails() == null) {
            exceptionTracker.trackException(new NullPointerException("FIXME! Received new message while broadcast or user details is null"));
            return;
        }

        // We also have this when user leaves the chat subscription
        if (null == chat || !chat.getName().equals(chatMessage.getParticipant().getChatName())) {
            if (appSpecifics.isDebugging()) {
                Log.w(logTag, "onNewMessage: received chat message while current chat we are subscribed to is null, or on a different broadcast");
            }
            return;
        }

        // Dispatch by chat message type
        if ("bouncer".equals(chatMessage.getType())) {
            showBouncerMessage(chatMessage, event.second, R.string.sns_bouncer_kicked_message);
        } else if ("removed-by-bouncer".equals(chatMessage.getType())) {
            showBouncerMessage(chatMessage, event.second, R.string.sns_bouncer_remove_from_stream_message);
        } else if ("follow".equals(chatMessage.getType())) {
            final String followee = Profiles.withDefaultName(broadcast.getUserDetails().getFirstName());

            String formattedMessage;

            // Top gifters get a text naming only the followee; everyone else's text names both
            // follower and followee.
            if (chatMessage.getParticipant().hasBadgeType("topGifter")) {
                formattedMessage = getString(R.string.sns_broadcast_chat_top_gifter_followed, followee);
            } else {
                final String follower = Profiles.withDefaultName(chatMessage.getParticipant().getFirstName());
                formattedMessage = getString(R.string.sns_broadcast_chat_followed, follower, followee);
            }

            addChatMessage(new FollowChatMessage(chatMessage, formattedMessage, event.second));
        } else if ("viewer".equals(chatMessage.getType())) {
            String message = getString(R.string.sns_broadcast_chat_joined);
            chatViewModel.addViewerJoinedMessage(chatMessage, message, event.second);
        } else if ("viewer-level".equals(chatMessage.getType())) {
            if (event.second.getViewerLevel() != null) {
                String message =  event.second.getViewerLevel().getMilestoneText();
                addChatMessage(new ViewerLevelUpMessage(chatMessage, message, event.second));
            }
        } else {
            addChatMessage(new ScmChatMessage(chatMessage, event.second));
        }
    }

    public final void onParticipantBanned(@NonNull SnsChatParticipant participant) {
        // If the banned user is this user, the chat is emptied, a toast is shown and the activity
        // finishes with RESULT_OK. Otherwise a ban notice is posted and that participant's rows
        // are cleared by object id.
        if (chatViewModel.isCurrentUser(participant.getUserId())) {
            if (null != chatAdapter) {
                // Cleanup because we are leaving this stream
                chatAdapter.clearItems();
                chatAdapter.refresh();
            }
            Activity activity = getActivity();
            ToastUtils.show(activity, R.string.sns_broadcast_suspended_title);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            String formattedMessage = getString(R.string.sns_broadcast_chat_msg_alternate_banned, participant.getFirstName());
            addChatMessage(new BannedChatMessage(formattedMessage));
            // Make sure we clear all messages from this user on the recycler view
            chatAdapter.clearParticipant(participant.getObjectId());
        }
    }

    public final void removeParticipantMessages(@NonNull SnsChatParticipant participant) {
        final ChatAdapter adapter = getAdapter();
        final RecyclerView.LayoutManager lm = getLayoutManager();
        final List<ChatMessage> messages = adapter.getItems();
        ChatMessage message;

        // Only the visible range is scanned, so matching rows off screen stay. If nothing is
        // visible, findLastVisibleItemPosition returns -1, last becomes -1 and the loop never
        // runs.
        int index = 0;
        int last = messages.size() - 1;

        // Reduce the scope of the search if possible
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager    llm = ((LinearLayoutManager) lm);
            index = Math.max(0, llm.findFirstVisibleItemPosition());
            last = Math.min(messages.size() - 1, llm.findLastVisibleItemPosition());
        }

        while (index <= last) {
            message = messages.get(index);
            if (message instanceof ParticipantChatMessage) {
                SnsChatParticipant    participantFound = ((ParticipantChatMessage) message).getParticipant();
                if (null != participantFound && participantFound.getUserId().equals(participant.getUserId())) {
                    // Removing at index shifts the next item into place, so index stays and last
                    // shrinks. Example: visible 5..9 with matches at 6 and 7: 6 is removed, last
                    // drops to 8, the old 7 is now at 6 and is removed too, last drops to 7, and
                    // the scan continues.
                    adapter.removeItem(index);
                    last--;
                    continue;
                }
            }
            index++;
        }
    }

    private void onChatTipChanged(Boolean stillVisible) {
        // A random tip is built from resources using the flag and posted like any other chat
        // message.
        ChatMessage tip = ChatTipChatMessage.createRandomTip(getResources(), stillVisible);
        addChatMessage(tip);
    }

    public void showContentWarning() {
        addChatMessage(new ContentWarningChatMessage(getString(R.string.sns_live_content_msg)));
    }

    public void showDateNightEvent(boolean started) {
        // If no chat is loaded, addChatMessage keeps the text in dateNightMessage and
        // onChatChanged posts the "started" text later.
        int chatStrId = started ? R.string.sns_date_night_broadcast_started_chat_message
                : R.string.sns_date_night_broadcast_ended_chat_message;

        addChatMessage(new DateNightEventChatMessage(getString(chatStrId)));
    }

    public final void showLofiAnimation() {
        ToastUtils.show(requireContext(), R.string.sns_lofi_animation);
    }

    public final void showMiniProfile(@NonNull ParticipantToShow participantToShow) {
        final boolean isBouncer = participantToShow.isBouncer();
        final SnsChatParticipant participant = participantToShow.getParticipant();
        final SnsBattle battle = battleViewModel.getBattleLiveData().getValue();
        // A null broadcast passes a null id. The broadcasting flag below repeats the
        // isBroadcasting() test inline.
        final String currentBroadcastId = broadcast != null ? broadcast.getObjectId(): null;
        miniProfileManager
                .create(
                        participant.getUserId(),
                        "miniprofile_via_stream_chat",
                        currentBroadcastId,
                        participant.getObjectId(),
                        broadcastCallback != null && broadcastCallback.isBroadcasting(),
                        false,
                        isBouncer,
                        chatViewModel.isCurrentUser(participant.getUserId()),
                        battle != null ? battle.getBattleId() : null,
                        null,
                        false,
                        false,
                        null
                )
                .show(getActivity());
    }

    public final void showRoadblock(String streamInteractionEvent) {
        // Shows the profile roadblock dialog in the child fragment manager, with the given event
        // name as its argument.
        SnsProfileRoadblockDialogFragment.getOrCreate(getChildFragmentManager(), new ProfileRoadblockArgs(streamInteractionEvent));
    }

    public void onBattleUpdated(@Nullable SnsBattle battle, @Nullable String winnerStreamerId,
            int firstStreamerScore, int secondStreamerScore) {

        // Restore the default chat height (if needed)
        chatMessagesHeight = getResources().getDimensionPixelSize(R.dimen.sns_broadcast_chat_messages_height);

        ViewGroup.LayoutParams layoutParams = chatRecycler.getLayoutParams();
        layoutParams.height = chatMessagesHeight;
        chatRecycler.setLayoutParams(layoutParams);

        chatViewModel.setBattleMode(false);
        setOverlayVisible(true);

        // Both scores are 0 if no viewer votes registered, so we should not notify the result
        if ((firstStreamerScore == 0 && secondStreamerScore == 0) || !chatViewModel.isBattleSupported()) {
            return;
        }

        // We need these in order to determine if current broadcast is a winner
        if (battle != null && broadcastCallback != null) {
            final BroadcastCallback callback = broadcastCallback;

            final boolean isBroadcasting = callback.isBroadcasting();
            final SnsVideo currentBroadcast = callback.getBroadcast();
            final String battleTag = battle.getTag().getName();

            final BattleStreamer firstStreamer;
            // Scores arrive in battle order. When this broadcast is the second streamer they are
            // swapped so the first score is this broadcast's. For example, 120 vs 80 with this
            // broadcast second becomes 80 vs 120.
            if (currentBroadcast.getObjectId().equals(battle.getFirstStreamer().getBroadcastId())) {
                firstStreamer = battle.getFirstStreamer();
            } else {
                firstStreamer = battle.getSecondStreamer();
                // Swap scores to fix current streamer score
                int score = firstStreamerScore;
                firstStreamerScore = secondStreamerScore;
                secondStreamerScore = score;
            }

            // Without a winner id the scores decide
            boolean isWinner = winnerStreamerId != null
                    ? winnerStreamerId.equals(firstStreamer.getProfile().getObjectId())
                    : firstStreamerScore > secondStreamerScore;

            // The broadcaster sees its own formatted score, and nothing if it lost with zero.
            // Viewers see the winner's name, or a loss text without a name. A tie with no winner
            // id counts as a loss.
            final String msg;
            if (isBroadcasting) {
                if (firstStreamerScore <= 0 && !isWinner) { // Keep silence if streamer lost with zero score
                    return;
                }
                final String score = NumberFormat.getInstance().format(firstStreamerScore);
                final int chatMsgFormatRes = isWinner
                        ? R.string.sns_battles_win_chat_streamer
                        : R.string.sns_battles_lose_chat_streamer;
                msg = getString(chatMsgFormatRes, score, battleTag);
            } else {
                if (isWinner) {
                    final String name = Profiles.withDefaultName(firstStreamer.getProfile().getFirstName());
                    msg = getString(R.string.sns_battles_win_chat_viewer, name, battleTag);
                } else {
                    msg = getString(R.string.sns_battles_lose_chat_viewer, battleTag);
                }
            }
            addChatMessage(new BattleEndChatMessage(msg));
        }
    }

    public final void onStreamDescription(LiveDataEvent<SnsVideo> event) {
        // Consumed once. The message is skipped when the broadcast or its owner's full name is
        // missing, and a null description posts the "removed" text.
        SnsVideo streamDescriptionBroadcast = event.getContentIfNotHandled();
        if (streamDescriptionBroadcast == null) {
            return;
        }
        SnsUserDetails userDetails = streamDescriptionBroadcast.getUserDetails();
        if (userDetails == null || userDetails.getFullName() == null) {
            return;
        }

        final String message = streamDescriptionBroadcast.getStreamDescription() == null
                ? getString(R.string.sns_removed_stream_description)
                : streamDescriptionBroadcast.getStreamDescription();
        addChatMessage(new StreamDescriptionChatMessage(message, userDetails.getFullName(),
                userDetails.getProfilePicSquare()));
    }

    public final void onParticipantClicked(@NonNull ParticipantToShow pts) {

        // The roadblock takes priority over the mini profile while active.
        if (roadblockActive) {
            showRoadblock("streamInteraction");
        } else {
            showMiniProfile(pts);
        }

    }

    public final Observable<Integer> observeScrollOffset() {
        // Distinct multi-guest flags are switched on the main thread, and each change cancels the
        // previous inner stream. Heights at or below multiGuestMinHeight are dropped, including
        // the fixed fallback height, and repeats are suppressed before setChatHeight runs.
        return guestViewModel.getGuestBroadcastMode()
                .map(ChatMessagesFragment::isMultiGuest).distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(this::resolveGuidelineOffset)
                .flatMap(this::filterPositiveOffset)
                .distinctUntilChanged();
    }

    private ObservableSource<Integer> filterPositiveOffset(Integer newChatTop) throws Exception {
        if(newChatTop > multiGuestMinHeight) {
            return Observable.just(newChatTop);
        }

        return Observable.empty();
    }

    private ObservableSource<Integer> resolveGuidelineOffset(Boolean multiGuestEnabled) throws Exception {
        // Without a callback, multi-guest also uses the fixed height. chatMessagesHeight is read
        // when the flag changes, not later.
        if(multiGuestEnabled && broadcastCallback != null) {
            return Observable.combineLatest(broadcastCallback.headerLeftBottomGuideline(),
                                RxViewUtils.locationOnScreen(chatRecycler), this::computeBottomOffset);
        }

        return Observable.just(chatMessagesHeight);
    }

    private Integer computeBottomOffset(Integer topGuideline, Rect chatBounds) throws Exception {
        final int statusBarHeight = DisplayUtils.getStatusBarHeight();
        final int paddingBottom = getResources().getDimensionPixelOffset(R.dimen.half_grid_padding);
        // Example: a 60 px status bar, guideline at 300 and 8 px half-grid padding give 368. A
        // recycler bottom at 1500 then yields a height of 1132.
        final int bottomView = statusBarHeight + topGuideline + paddingBottom;

        return chatBounds.bottom - bottomView;
    }

    public static Boolean isMultiGuest(BroadcastMode mode) throws Exception {
        // The helpers below are static and declare Exception so they fit RxJava's function
        // interfaces as method references.
        return mode instanceof BroadcastMode.MultiGuest;
    }

    public static Integer getRectBottom(Rect r) throws Exception {
        return r.bottom;
    }

    public static Boolean isLessThan(Integer lhs, Integer rhs) {
        // True when rhs < lhs; for example, isLessThan(900, 850) is true.
        return rhs < lhs;
    }

    public final void onVideoGift(VideoGiftMessage videoGift) {
        SnsGiftMessage message = videoGift.getMessage();
        SnsGiftAward award = message.getGiftAward();
        // A gift counts as a battle gift only when its award names GiftSource.BATTLES.
        final boolean isBattle = award != null && award.getSource() == GiftSource.BATTLES;

        final VideoGiftProduct product = videoGift.getProduct();
        final ProductVerbiage productVerbiage = product.getVerbiage();
        final SnsBattle battle = battleViewModel.getBattleLiveData().getValue();
        // The destination user id is used as senderId for both the battle-streamer and guest
        // lookups below.
        final String senderId = message.getDestinationUserId();

        final String text;
        String imageUrl;

        final SnsUserDetails guestUserDetails = guestViewModel.findGuestUserDetails(senderId);

        // Play and spin gifts report an outcome. If the winning option is found, its name and
        // thumbnail replace the product name and pill image.
        if (productVerbiage == ProductVerbiage.PLAY || productVerbiage == ProductVerbiage.SPIN) {
            final GiftOptions options = product.getGiftOptions();
            final String winningId = award.getWinningId();
            String winningName = product.getName();
            imageUrl = product.getGiftPillImageUrl();
            if (options != null && options.isNotEmpty() && winningId != null) {
                GiftOption winner = options.getOption(winningId);
                if (winner != null) {
                    winningName = winner.getName();
                    imageUrl = winner.getThumbnail();
                }
            }
            final int formattedMessage;
            formattedMessage = productVerbiage == ProductVerbiage.SPIN
                    ? R.string.sns_gift_chat_message_spin : R.string.sns_gift_chat_message_play;
            text = getString(formattedMessage, product.getName(), winningName);
        } else if (isBattle && battle != null) {
            final SnsUserDetails sender;
            // The first streamer is used when the ids match, and the second streamer in every
            // other case.
            if (battle.getFirstStreamer().getProfile().getTmgUserId().equals(senderId)) {
                sender = battle.getFirstStreamer().getProfile();
            } else {
                sender = battle.getSecondStreamer().getProfile();
            }
            String username = Profiles.withDefaultName(sender.getFirstName());
            text = getString(R.string.sns_battles_gift_message, product.getName(), username);
            imageUrl = product.getGiftPillImageUrl();
        } else if (guestUserDetails != null) {
            // Gift message in a guest room
            final String guestId = guestUserDetails.getTmgUserId();
            final String guestName;
            // Use the guest's name when the gift is for the guest
            if (senderId != null && senderId.equals(guestId)) {
                guestName = guestUserDetails.getFirstName();
            } else {
                guestName = broadcast != null && broadcast.getUserDetails() != null ? broadcast.getUserDetails().getFirstName() : null;
            }
            String username = Profiles.withDefaultName(guestName);
            if ("customizable-gift".equals(message.getType())) {
                text = getString(R.string.sns_guest_sent_gift_with_personal_message, product.getName(), username);
            } else {
                text = getString(R.string.sns_battles_gift_message, product.getName(), username);
            }
            imageUrl = product.getGiftPillImageUrl();
        } else {
            // Gift message in a normal broadcast room
            if ("customizable-gift".equals(message.getType())) {
                text = getString(R.string.sns_broadcast_sent_gift_with_personal_message, product.getName());
            } else {
                text = getString(R.string.sns_broadcast_sent_gift, product.getName());
            }
            imageUrl = product.getGiftPillImageUrl();
        }

        GiftChatMessage chatGiftMessage = new GiftChatMessage(message, text, imageUrl, videoGift.getOptions());
        // The animations view model decides how to show it, and comes back through
        // onGiftMessageEvent.
        animationsViewModel.onGiftReceived(chatGiftMessage, message, guestUserDetails, isBroadcasting(), product);
    }

    private void onGiftMessageEvent(LiveDataEvent<BroadcastAnimationsViewModel.GiftMessage> event) {
        BroadcastAnimationsViewModel.GiftMessage giftMessage = event.getContentIfNotHandled();
        // Consumed once, and dropped while no gift view is active.
        if (giftMessage == null || activeGiftMessages == null) {
            return;
        }

        GiftChatMessage message = giftMessage.getChatGiftMessage();
        final SnsChatParticipant participant = message.getParticipant();
        VideoGiftProduct product = giftMessage.getGift();
        Level viewerLevel = chatViewModel.shouldShowViewerLevel() ? message.viewerLevel() : null;
        List<String> priorityUsers = chatViewModel.getPrioritizedUserIds();
        int giftTotal = 0;

        // The gift amount is shown only to the broadcaster; viewers pass 0.
        if (isBroadcasting()) {
            SnsGiftAward award = giftMessage.getSnsGiftMessage().getGiftAward();
            if (award != null) {
                giftTotal = award.getAmount();
            }
        }

        int viewId = activeGiftMessages.addPrioritizedMessage(
                participant.getFullName(),
                participant.getObjectId(),
                participant.getProfilePicSquare(),
                product.getName(),
                product.getGiftPillImageUrl(),
                product.isPremium(),
                product.getId(),
                viewerLevel,
                product.getRequiresAny(),
                giftTotal,
                priorityUsers);

        // The id of the new gift row travels with the chat message, linking the two.
        animationsViewModel.postChatMessage(giftMessage.getChatGiftMessage(), viewId);
    }

    private void onChatMessageEvent(LiveDataEvent<ChatMessage> event) {
        ChatMessage chatMessage = event.getContentIfNotHandled();

        if (chatMessage != null) {
            // Needs broadcastCallback and its broadcast, whose lifetime diamonds go along with the
            // message.
            chatViewModel.postGiftMessageData(new GiftChatMessageData(
                    chatMessage,
                    isBroadcasting(),
                    broadcastCallback.getBroadcast().getBroadcasterLifetimeDiamonds())
            );
        }
    }

    @Override
    public void onGiftMessageClicked(String objectId) {
        // Null ids from the gift view are ignored.
        if (objectId != null) {
            chatViewModel.onGiftClicked(objectId);
        }
    }

    @Override
    public void onItemClicked(@NonNull View itemView) {
        // NO_POSITION means the row is being removed or rebound, so the tap is ignored.
        int position = chatRecycler.getChildAdapterPosition(itemView);
        if (position != RecyclerView.NO_POSITION) {
            ChatMessage message = chatAdapter.getItem(position);
            if (message instanceof ParticipantChatMessage) {
                String groupName = ((ParticipantChatMessage) message).sourceGroupName();
                final SnsChatParticipant participant = ((ParticipantChatMessage) message).getParticipant();
                chatViewModel.onParticipantSelected(participant, groupName);
            } else if(message instanceof DateNightEventChatMessage) {
                DateNightModalDialogUtils.createLearnMoreDialog(requireContext()).showForResult(getParentFragmentManager(),
                "DateNightModalDialogUtils:dialog:learnMore",
                R.id.sns_request_date_night_learn_more_dialog);
            }
        }
    }

    public final void jumpToBottom() {
        if (null != getAdapter()) {
            // Jumps without animation, while scrollToBottom smooth-scrolls. Both cast to
            // LinearLayoutManager and pick index 0 for a reversed layout.
            chatRecycler.scrollToPosition(((LinearLayoutManager) getLayoutManager()).getReverseLayout() ? 0 : getAdapter().getItemCount() - 1);
        }
    }

    public final void scrollToBottom() {
        if (null != getAdapter()) {
            chatRecycler.smoothScrollToPosition(((LinearLayoutManager) getLayoutManager()).getReverseLayout() ? 0 : getAdapter().getItemCount() - 1);
        }
    }

    public final void setGiftMarginBottom(int bottom) {
        // The cast requires the viewer gift view to sit in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewerGiftMessages.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, bottom);
        viewerGiftMessages.setLayoutParams(layoutParams);
    }

    public final void setChatHeight(int height) {
        // Skipping an unchanged height avoids an extra layout request from the repeated Rx
        // emissions.
        if (chatRecycler.getLayoutParams().height == height) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = chatRecycler.getLayoutParams();
        layoutParams.height = height;
        chatRecycler.setLayoutParams(layoutParams);
    }

    private void setupShoutouts(View rootView, ShoutoutsConfig shoutoutsConfig) {
        // The view is only set up when the config is enabled. Otherwise shoutoutsView stays null,
        // and the enqueue, reset and visibility calls all skip it. Seconds become milliseconds, so
        // 5 becomes 5000.
        if (shoutoutsConfig.isEnabled()) {
            shoutoutsView = rootView.findViewById(R.id.sns_shoutouts_container);
            shoutoutsView.setVisibility(View.VISIBLE);
            shoutoutsView.setup(imageLoader, TimeUnit.SECONDS.toMillis(shoutoutsConfig.getDisplayTimeInSeconds()),
                    TimeUnit.SECONDS.toMillis(shoutoutsConfig.getDelayTimeInSeconds()), this);
        }
    }

    @Override
    public void onShoutoutClicked(@NonNull ParticipantChatMessage message) {
        // Taps on shoutouts without a participant or callback are ignored.
        if (null != broadcastCallback && null != message.getParticipant()) {
            broadcastCallback.onShoutoutClicked(message.getParticipant().getUserId());
        }
    }

    public void clearShoutouts() {
        if (shoutoutsView != null) {
            shoutoutsView.reset();
        }
    }

    private void resetChatScroll() {
        // Also guards the delayed call posted in onChatChanged, which can run after the fragment
        // is gone.
        if (isAdded() && !isRemoving()) {
            chatViewModel.refreshChat();
        }
    }

    public boolean isBroadcasting() {
        return broadcastCallback != null && broadcastCallback.isBroadcasting();
    }

    public void setVisibilityMode(int visibility, boolean reset, boolean jumpToEnd) {
        ChatAdapter adapter = getAdapter();
        if (adapter != null && chatRecycler != null) {
            // reset empties the adapter, the view model's messages and the active gifts. Otherwise
            // jumpToEnd jumps to the newest message.
            if (reset) {
                adapter.clearItems();
                adapter.refresh();
                chatViewModel.clearMessages();
                if (activeGiftMessages != null) {
                    activeGiftMessages.clearAll();
                }
            } else if (jumpToEnd && getLayoutManager() instanceof LinearLayoutManager) {
                jumpToBottom();
            }

            final boolean isVisible = visibility == View.VISIBLE;
            if (isVisible) {
                // Follow layout changes to update the overlay visibility and the chat padding
                if (!chatVisible) {
                    viewerGiftMessages.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                    streamerGiftMessages.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                }
            } else {
                viewerGiftMessages.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                streamerGiftMessages.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }

            // The broadcaster's gift overlay is not driven by this mode.
            if (!isBroadcasting()) {
                setOverlayVisible(isVisible);
            }
            visibilityMode = visibility;
            // The pill is always hidden after a mode change.
            animateNewCommentsOut();
        }
    }

    // <editor-fold desc="New Comments" defaultstate="collapsed">
    private void onNewCommentsClicked(View view) {
        scrollToBottom();
    }

    public final void animateNewCommentsIn() {
        // Already visible means the pill is in or entering view. The view is made visible when the
        // animation starts, and fillAfter keeps the final frame.
        if (newCommentsView.getVisibility() == View.VISIBLE) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.sns_item_animation_in_from_bottom);
        animation.setFillAfter(true);
        animation.setAnimationListener(new ViewAnimations.AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                newCommentsView.setVisibility(View.VISIBLE);
            }
        });
        newCommentsView.startAnimation(animation);
    }

    public final void animateNewCommentsOut() {
        // Visibility becomes GONE only when the exit animation ends, so the pill stays tappable
        // while it slides out.
        if (newCommentsView.getVisibility() == View.GONE) {
            return;
        }


        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.sns_item_animation_out_to_bottom);
        animation.setFillAfter(true);
        animation.setAnimationListener(new ViewAnimations.AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                newCommentsView.setVisibility(View.GONE);
            }
        });
        newCommentsView.startAnimation(animation);
    }
    // </editor-fold>

    public final void applyPaddingBottom() {

        // Also zeroes the other three paddings. The layout request is made only when the bottom
        // padding changes, which keeps the layout listener from looping.
        if (chatRecycler.getPaddingBottom() != bottomPadding) {
            chatRecycler.setPadding(0, 0, 0, bottomPadding);
            chatRecycler.requestLayout();
        }
    }
}
