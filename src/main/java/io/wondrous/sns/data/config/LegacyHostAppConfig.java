package io.wondrous.sns.data.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.configurations.FavoritesTooltipConfig;

/**
 * Combines six config interfaces. giftCurrency is the only method declared here without a default.
 */
@Deprecated
public interface LegacyHostAppConfig extends
        BroadcasterConfig,
        BroadcastChatConfig,
        FeedbackConfig,
        FeedConfig,
        LiveMarqueeConfig,
        NearbyMarqueeConfigOptions {

    @Deprecated
    @NonNull
    default byte[] getFaceUnityAuthKey() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @NonNull
    String giftCurrency();

    @Deprecated
    default boolean isGuestBroadcastingEnabled() {
        return false;
    }

    @Deprecated
    default boolean isLeaderboardsEnabled() {
        return false;
    }

    /**
     * If {@code true}, Leaderboard button is shown over broadcasts.
     */
    @Deprecated
    default boolean isInStreamLeaderboardEnabled() {
        return false;
    }

    /**
     * Return true to show Top Streamer functionality
     */
    @Deprecated
    default boolean isTopStreamerEnabled() {
        return false;
    }

    /**
     * @return the URL that we should load in a WebView
     */
    @Deprecated
    @Nullable
    default String getTopStreamerWebPage() {
        return null;
    }

    /**
     * Return true to show streamer's profile when they open any user's profile
     */
    @Deprecated
    default boolean isStreamerProfileAllowed() {
        return false;
    }

    /**
     * Return true to allow showing a streamer search option on Explore tab
     */
    @Deprecated
    default boolean isStreamerSearchEnabled() {
        return false;
    }

    /**
     * Return true to show the shoutout functionality
     */
    @Deprecated
    default boolean isShoutoutsEnabled() {
        return false;
    }

    /**
     * Return true to allow sharing a broadcast with third party apps
     */
    @Deprecated
    default boolean isStreamSharingEnabled() {
        return false;
    }

    /**
     * allows pushing favorites tooltips.
     */
    @Deprecated
    default FavoritesTooltipConfig getFavoritesTooltipConfig() {
        return FavoritesTooltipConfig.DEFAULT;
    }

    @Deprecated
    default boolean isTopFanSectionInStreamerProfileEnabled() {
        return false;
    }

    @Deprecated
    default boolean isSayHiEnabled() {
        return true;
    }
}
