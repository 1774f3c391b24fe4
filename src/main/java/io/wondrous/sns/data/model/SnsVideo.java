/*
 * Read-only view of a video broadcast: counters for viewers, likes, diamonds and followers,
 * broadcaster lifetime totals, an active flag, and optional network, user details, end reason and
 * description. Diamond totals are long; the other counters are int.
 */
package io.wondrous.sns.data.model;

import androidx.annotation.Nullable;

import java.util.Date;

import io.reactivex.Single;

/**
 * Base interface for Video objects
 */
public interface SnsVideo {

    String getObjectId();

    @Nullable
    Date getCreatedAt();

    Date getUpdatedAt();

    int getTotalViewers();

    int getTotalLikes();

    long getTotalDiamonds();

    boolean isActive();

    int getTotalFollowers();

    long getBroadcasterLifetimeDiamonds();

    int getBroadcasterLifetimeFollowers();

    @Nullable
    SnsSocialNetwork getSocialNetwork();

    @Nullable
    SnsUserDetails getUserDetails();

    @Nullable
    String getEndedReason();

    @Nullable
    String getStreamDescription();

    boolean isDataAvailable();

    /**
     * Deprecated, so new code should avoid it; it returns an Rx Single of the video.
     */
    @Deprecated
    Single<SnsVideo> fetchIfNeededFromDisk();
}
