/*
 * Declares the operations a live-broadcast screen calls on its host. They cover the current
 * broadcast and viewer, follow state, camera and menu actions, opening profiles and viewer lists,
 * and layout hooks such as animation bounds and header guidelines exposed as Observables. Several
 * game and battle flows report clicks and animation ends back through it. Implementations decide
 * the behaviour; this contract only fixes the method signatures and nullability.
 */
package io.wondrous.sns;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.broadcast.StreamSurfaceViewProvider;
import io.wondrous.sns.data.model.SnsChatMessage;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.di.SnsLiveBroadcastComponent;
import io.wondrous.sns.economy.ConsumablesScreenType;

import io.reactivex.Observable;

public interface BroadcastCallback {

    SnsVideo getBroadcast();

    void setFollowingInStreamingFragment();

    /**
     * userId is non-null; following is the state to apply for that user.
     */
    void setFollowing(boolean following, @NonNull String userId);

    boolean isGuestBroadcaster();

    boolean isBroadcasting();

    @NonNull
    View getSnackbarView();

    boolean sendLikesClicked(MotionEvent event);

    void overflowMenuBtnClicked(boolean isPublicView, boolean isBroadcastMuted, int currentCameraId);

    void switchCamera();

    /**
     * The overloads differ in how the user is identified: full details with guest options, or an
     * id with an optional source and optional header text.
     */
    void showMiniProfile(@NonNull SnsUserDetails userDetails, boolean showFollow, boolean showGuestOption, @Nullable String guestUserId);

    void showMiniProfile(@NonNull String userId, boolean showFollow, @Nullable String source);

    void showMiniProfile(@NonNull String userId, boolean showFollow, @Nullable String source, @Nullable String headerDescription);

    void showStreamerProfile(@NonNull SnsUserDetails userDetails, boolean showFollow);

    void showViewers();

    void updateAnimationBounds(Rect rect);

    void onDateNightBadgeClick();

    /**
     * The Context is required and non-null for building the returned component.
     */
    SnsLiveBroadcastComponent getLiveBroadcastInjector(@NonNull Context context);

    void showCensoredChatMessage(@NonNull SnsChatMessage message);

    void closeBtnClicked();

    StreamSurfaceViewProvider getStreamSurfaceViewProvider();

    SnsVideoViewer getViewer();

    void onStartBroadcast(@NonNull SnsVideo video);

    /**
     * Emits Integer values for the header guidelines; subscribers receive updates over time rather
     * than a single value.
     */
    Observable<Integer> headerLeftBottomGuideline();

    Observable<Integer> headerRightBottomGuideline();

    void onSnapchatSharingOverlayDisplayed(boolean isSharingSnapchatVideo);

    void onNextBroadcast(boolean isPostMatch);

    void onBlindDateBlurEnded();

    /**
     * showOrHide is passed as an int, not a boolean.
     */
    void onToggleViewsForBattles(int showOrHide);

    void onBattleStarted();

    void onShoutoutClicked(String trackingData);

    void onClick(View v);

    void showRechargeScreen(ConsumablesScreenType screenType);

    void onNextDateVoteButtonClick(int button);

    void onNextDateAcceptDateClick();

    void onNextDateHeartBreakAnimationEnded();

    void showNextGameMiniProfile(@NonNull String userId, @Nullable String source);

    void onNextGameReportContestantClick(@NonNull String contestantId, @NonNull String userName);

    void onNextGameNextContestantClick();

    void onNextGameEndGameButtonClick();
}
