/*
 * The contract for recording live-broadcast events for viewers, broadcasters and guests. It covers
 * heartbeats, gifts, follows, chat, screen recording, errors, bouncer actions, and timing marks
 * for the start and view flows. Every method returns a BroadcastTracker, so calls can be chained,
 * and flushEvents() sends whatever has been collected.
 */
package io.wondrous.sns.tracking;

import androidx.annotation.NonNull;

import io.wondrous.sns.data.model.SnsUser;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;

public interface BroadcastTracker {

    BroadcastTracker onUserLeftBeforeBroadcastCreated();

    BroadcastTracker onViewerHeartbeat();

    BroadcastTracker onBroadcasterHeartbeat();

    BroadcastTracker onGuestBroadcastHeartbeat();

    BroadcastTracker onDiamondsReceived();

    BroadcastTracker onGiftSent();

    /**
     * Records a follow made while watching, with the follow source, the member followed and the
     * broadcast being viewed.
     */
    BroadcastTracker onViewerFollowedMember(String source, SnsUserDetails member, SnsVideo video);

    /**
     * The flag tells whether the start click was for a guest broadcast.
     */
    BroadcastTracker onClickStartBroadcast(boolean guestBroadcast);

    BroadcastTracker onChatMessageSent(SnsVideo video, @NonNull String message);

    BroadcastTracker onScreenRecordStart(@NonNull SnsVideo video, @NonNull String message);

    BroadcastTracker onScreenRecordEnd();

    BroadcastTracker onBroadcastSharedByViewer(SnsVideo video, SnsUser user);

    BroadcastTracker onGuestBroadcastStarted(@NonNull String guestBroadcasterId, @NonNull SnsVideo userBroadcast, @NonNull SnsUser opponent);

    BroadcastTracker onGuestBroadcastEnded();

    /**
     * Errors on the viewing side can be reported either by a type name or by the Throwable itself.
     */
    BroadcastTracker onBroadcastViewError(String errorType);

    BroadcastTracker onBroadcastViewError(Throwable error);

    /**
     * Only the broadcaster's end event carries a duration.
     */
    BroadcastTracker onBroadcastEndedForBroadcaster(long duration);

    BroadcastTracker onBroadcastEndedForViewer();

    BroadcastTracker onBroadcastViewFromSource(String source);

    /**
     * The mark methods record progress points in the viewing flow: broadcast retrieved, channel
     * joined, then loaded with its video and broadcaster.
     */
    BroadcastTracker markBroadcastViewBroadcastRetrieved();

    BroadcastTracker markBroadcastViewJoinedChannel();

    BroadcastTracker markBroadcastViewLoaded(SnsVideo video, SnsUser broadcaster);

    /**
     * These marks record progress points in the broadcasting flow, ending with the created video
     * and the user's own profile on success.
     */
    BroadcastTracker markBroadcastStartJoinedChannel();

    BroadcastTracker markBroadcastStartCreatedBroadcast();

    BroadcastTracker markBroadcastCreatedSuccess(@NonNull SnsVideo video, @NonNull SnsUser self);

    /**
     * Start errors follow the same two forms as view errors: a type name or a Throwable.
     */
    BroadcastTracker onBroadcastStartError(String errorType);

    BroadcastTracker onBroadcastStartError(Throwable error);

    BroadcastTracker markBroadcastStartFromSource(String source);

    // Flush all broadcast events.
    BroadcastTracker flushEvents();

    /**
     * Bouncer events each take the details of the user affected.
     */
    BroadcastTracker onBouncerAdded(@NonNull SnsUserDetails user);

    BroadcastTracker onBouncerRemoved(@NonNull SnsUserDetails user);

    BroadcastTracker onBouncerKickedUser(@NonNull SnsUserDetails user);
}
