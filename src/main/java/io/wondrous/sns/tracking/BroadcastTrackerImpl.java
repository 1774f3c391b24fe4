/*
 * Turns broadcast callbacks into Tracker events, each with a Bundle of parameters built from the
 * ids it is given. Most events are sent at once with a fresh bundle. Two flows keep state: the
 * view flow (viewParams, viewStart) and the start flow (startParams, startStart). A source call
 * resets its flow's bundle and clock and records the source. The milestone marks then add elapsed
 * milliseconds since that reset. The closing mark sends the gathered bundle and gives the field a
 * new one, while the error and user-left events send it without clearing it.
 */
package io.wondrous.sns.tracking;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import io.wondrous.sns.data.model.SnsUser;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.logger.SnsLoggedEvent;

import tracking.Tracker;

/**
 * BroadcastTracker over the module's Tracker: each event goes out under its {@link TrackingEvent}; the
 * view and start milestones (mark*) are timed from the flow's source call and sent with the flow's
 * closing event (the view loaded, the broadcast created); {@link #flushEvents()} drops what is pending.
 */
public class BroadcastTrackerImpl implements BroadcastTracker {

    /**
     * Keys shared by several events; the milestone keys are written inline in the mark methods.
     */
    private static final String KEY_SOURCE = "source";
    private static final String KEY_BROADCAST_ID = "broadcastId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_MEMBER_ID = "memberId";
    private static final String KEY_GUEST = "guest";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_ERROR = "error";
    private static final String KEY_DURATION = "duration";

    private final Tracker tracker;

    /**
     * View flow state: parameters gathered since the last onBroadcastViewFromSource, and the
     * elapsedRealtime of that call. Before any such call the clock holds the construction time, so
     * marks measure from there.
     */
    private Bundle viewParams = new Bundle();
    private long viewStart = SystemClock.elapsedRealtime();

    /**
     * Start flow state, set by markBroadcastStartFromSource in the same way as the view flow.
     */
    private Bundle startParams = new Bundle();
    private long startStart = SystemClock.elapsedRealtime();

    public BroadcastTrackerImpl(@NonNull Tracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Hands the given bundle itself to the tracker and returns this, so every BroadcastTracker
     * call can be chained.
     */
    private BroadcastTracker send(SnsLoggedEvent event, Bundle params) {
        tracker.track(event, params);
        return this;
    }

    /**
     * Events without parameters still get an empty bundle, never null.
     */
    private BroadcastTracker send(SnsLoggedEvent event) {
        return send(event, new Bundle());
    }

    /**
     * Reduces an error to its class's simple name; for example, an IOException becomes
     * "IOException". A null error gives a null type, which the error events then store under
     * KEY_ERROR as a null value.
     */
    private static String errorType(Throwable error) {
        return error == null ? null : error.getClass().getSimpleName();
    }

    /**
     * Sends the live startParams without copying or clearing it, so the start milestones gathered
     * so far go with this event and remain for the next one.
     */
    @Override public BroadcastTracker onUserLeftBeforeBroadcastCreated() { return send(TrackingEvent.BROADCAST_USER_LEFT, startParams); }

    /**
     * The heartbeat, diamonds, gift, record-end and ended events below carry only an empty bundle.
     */
    @Override public BroadcastTracker onViewerHeartbeat() { return send(TrackingEvent.BROADCAST_VIEWER_HEARTBEAT); }

    @Override public BroadcastTracker onBroadcasterHeartbeat() { return send(TrackingEvent.BROADCAST_HEARTBEAT); }

    @Override public BroadcastTracker onGuestBroadcastHeartbeat() { return send(TrackingEvent.BROADCAST_GUEST_HEARTBEAT); }

    @Override public BroadcastTracker onDiamondsReceived() { return send(TrackingEvent.BROADCAST_DIAMONDS); }

    @Override public BroadcastTracker onGiftSent() { return send(TrackingEvent.GIFT_SENT); }

    @Override
    public BroadcastTracker onViewerFollowedMember(String source, SnsUserDetails member, SnsVideo video) {
        // The source is stored even when null, while the member and broadcast ids are added only
        // when their objects are given. The member is identified by its tmg user id, the video by
        // its object id.
        Bundle params = new Bundle();
        params.putString(KEY_SOURCE, source);
        if (member != null) params.putString(KEY_MEMBER_ID, member.getTmgUserId());
        if (video != null) params.putString(KEY_BROADCAST_ID, video.getObjectId());
        return send(TrackingEvent.BROADCAST_VIEWER_FOLLOWED, params);
    }

    @Override
    public BroadcastTracker onClickStartBroadcast(boolean guestBroadcast) {
        // Records only whether the broadcast is a guest one. It does not touch the start flow,
        // which markBroadcastStartFromSource begins.
        Bundle params = new Bundle();
        params.putBoolean(KEY_GUEST, guestBroadcast);
        return send(TrackingEvent.LIVE_START_BROADCAST, params);
    }

    @Override
    public BroadcastTracker onChatMessageSent(SnsVideo video, @NonNull String message) {
        Bundle params = new Bundle();
        if (video != null) params.putString(KEY_BROADCAST_ID, video.getObjectId());
        // The message text itself goes into the event.
        params.putString(KEY_MESSAGE, message);
        return send(TrackingEvent.BROADCAST_CHAT_MESSAGE_SENT, params);
    }

    @Override
    public BroadcastTracker onScreenRecordStart(@NonNull SnsVideo video, @NonNull String message) {
        // Unlike the chat and share events, this reads the video without a null check, so a null
        // video throws at getObjectId.
        Bundle params = new Bundle();
        params.putString(KEY_BROADCAST_ID, video.getObjectId());
        params.putString(KEY_MESSAGE, message);
        return send(TrackingEvent.BROADCAST_RECORD_START, params);
    }

    @Override public BroadcastTracker onScreenRecordEnd() { return send(TrackingEvent.BROADCAST_RECORD_END); }

    @Override
    public BroadcastTracker onBroadcastSharedByViewer(SnsVideo video, SnsUser user) {
        Bundle params = new Bundle();
        if (video != null) params.putString(KEY_BROADCAST_ID, video.getObjectId());
        if (user != null) params.putString(KEY_USER_ID, user.getObjectId());
        return send(TrackingEvent.BROADCAST_VIEWER_SHARE, params);
    }

    @Override
    public BroadcastTracker onGuestBroadcastStarted(@NonNull String guestBroadcasterId, @NonNull SnsVideo userBroadcast, @NonNull SnsUser opponent) {
        // Member is the guest broadcaster's id, broadcast is the user's own broadcast, and userId
        // is the opponent's object id; none are null-checked.
        Bundle params = new Bundle();
        params.putString(KEY_MEMBER_ID, guestBroadcasterId);
        params.putString(KEY_BROADCAST_ID, userBroadcast.getObjectId());
        params.putString(KEY_USER_ID, opponent.getObjectId());
        return send(TrackingEvent.BROADCAST_GUEST_STARTED, params);
    }

    @Override public BroadcastTracker onGuestBroadcastEnded() { return send(TrackingEvent.LIVE_BROADCAST_ENDED_FOR_GUEST); }

    @Override
    public BroadcastTracker onBroadcastViewError(String errorType) {
        // Copies viewParams, so the error carries the source and the milestones so far while the
        // flow stays as it was. A later markBroadcastViewLoaded still sends those values.
        Bundle params = new Bundle(viewParams);
        params.putString(KEY_ERROR, errorType);
        return send(TrackingEvent.BROADCAST_VIEW_ERROR, params);
    }

    @Override public BroadcastTracker onBroadcastViewError(Throwable error) { return onBroadcastViewError(errorType(error)); }

    @Override
    public BroadcastTracker onBroadcastEndedForBroadcaster(long duration) {
        Bundle params = new Bundle();
        // The duration is passed through as given; this class does not measure it.
        params.putLong(KEY_DURATION, duration);
        return send(TrackingEvent.LIVE_BROADCAST_ENDED_FOR_BROADCASTER, params);
    }

    @Override public BroadcastTracker onBroadcastEndedForViewer() { return send(TrackingEvent.LIVE_BROADCAST_ENDED_FOR_VIEWER); }

    @Override
    public BroadcastTracker onBroadcastViewFromSource(String source) {
        // Starts a view flow: it drops anything gathered for an earlier view and resets the clock.
        // It sends a copy so later marks don't add to the bundle already handed to the tracker.
        viewParams = new Bundle();
        viewStart = SystemClock.elapsedRealtime();
        viewParams.putString(KEY_SOURCE, source);
        return send(TrackingEvent.BROADCAST_VIEW_SOURCE, new Bundle(viewParams));
    }

    @Override
    public BroadcastTracker markBroadcastViewBroadcastRetrieved() {
        // Milliseconds since onBroadcastViewFromSource; a call 1200 ms after it stores
        // broadcastRetrieved=1200. Repeating the mark overwrites the key.
        viewParams.putLong("broadcastRetrieved", SystemClock.elapsedRealtime() - viewStart);
        return this;
    }

    @Override
    public BroadcastTracker markBroadcastViewJoinedChannel() {
        viewParams.putLong("joinedChannel", SystemClock.elapsedRealtime() - viewStart);
        return this;
    }

    @Override
    public BroadcastTracker markBroadcastViewLoaded(SnsVideo video, SnsUser broadcaster) {
        // Takes the gathered bundle itself, adds the loaded time and ids, and gives the field a
        // new bundle before sending. viewStart is not reset, so marks made before the next source
        // call measure from the old start into the empty bundle.
        Bundle params = viewParams;
        params.putLong("loaded", SystemClock.elapsedRealtime() - viewStart);
        if (video != null) params.putString(KEY_BROADCAST_ID, video.getObjectId());
        if (broadcaster != null) params.putString(KEY_USER_ID, broadcaster.getObjectId());
        viewParams = new Bundle();
        return send(TrackingEvent.LIVE_VIEW_BROADCAST_DETAILED, params);
    }

    @Override
    public BroadcastTracker markBroadcastStartJoinedChannel() {
        // Same timing as the view marks, measured from markBroadcastStartFromSource; a repeat
        // overwrites the key.
        startParams.putLong("joinedChannel", SystemClock.elapsedRealtime() - startStart);
        return this;
    }

    @Override
    public BroadcastTracker markBroadcastStartCreatedBroadcast() {
        startParams.putLong("createdBroadcast", SystemClock.elapsedRealtime() - startStart);
        return this;
    }

    @Override
    public BroadcastTracker markBroadcastCreatedSuccess(@NonNull SnsVideo video, @NonNull SnsUser self) {
        // Closes the start flow like markBroadcastViewLoaded: it sends the gathered bundle with
        // the created time and both ids, and leaves startStart unchanged.
        Bundle params = startParams;
        params.putLong("created", SystemClock.elapsedRealtime() - startStart);
        params.putString(KEY_BROADCAST_ID, video.getObjectId());
        params.putString(KEY_USER_ID, self.getObjectId());
        startParams = new Bundle();
        return send(TrackingEvent.LIVE_BROADCASTER_BROADCASTING, params);
    }

    @Override
    public BroadcastTracker onBroadcastStartError(String errorType) {
        // Copies startParams, so the error carries the start milestones without ending the flow.
        Bundle params = new Bundle(startParams);
        params.putString(KEY_ERROR, errorType);
        return send(TrackingEvent.BROADCAST_START_ERROR, params);
    }

    @Override public BroadcastTracker onBroadcastStartError(Throwable error) { return onBroadcastStartError(errorType(error)); }

    @Override
    public BroadcastTracker markBroadcastStartFromSource(String source) {
        // Starts a start flow, dropping earlier milestones and resetting the clock. It sends a
        // copy for the same reason as onBroadcastViewFromSource.
        startParams = new Bundle();
        startStart = SystemClock.elapsedRealtime();
        startParams.putString(KEY_SOURCE, source);
        return send(TrackingEvent.BROADCAST_START_SOURCE, new Bundle(startParams));
    }

    @Override
    public BroadcastTracker flushEvents() {
        // Discards both flows' parameters without sending them. The clocks keep their old start
        // times, so marks until the next source call still measure from there.
        viewParams = new Bundle();
        startParams = new Bundle();
        return this;
    }

    @Override public BroadcastTracker onBouncerAdded(@NonNull SnsUserDetails user) { return send(TrackingEvent.BROADCAST_BOUNCER_ADDED, userParams(user)); }

    @Override public BroadcastTracker onBouncerRemoved(@NonNull SnsUserDetails user) { return send(TrackingEvent.BROADCAST_BOUNCER_REMOVED, userParams(user)); }

    @Override public BroadcastTracker onBouncerKickedUser(@NonNull SnsUserDetails user) { return send(TrackingEvent.BROADCAST_BOUNCER_KICK_USER, userParams(user)); }

    /**
     * The user must be non-null, since getTmgUserId is called on it directly. The three bouncer
     * events identify the user only by this id.
     */
    private static Bundle userParams(SnsUserDetails user) {
        Bundle params = new Bundle();
        params.putString(KEY_MEMBER_ID, user.getTmgUserId());
        return params;
    }
}
