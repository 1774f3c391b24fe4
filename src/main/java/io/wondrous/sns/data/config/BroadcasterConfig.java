package io.wondrous.sns.data.config;

import io.wondrous.sns.configurations.HeartbeatConfig;

public interface BroadcasterConfig {

    @Deprecated
    default HeartbeatConfig getHeartbeat() {
        return HeartbeatConfig.DEFAULT;
    }

    default io.wondrous.sns.configurations.VideoConfig getVideoConfig() {
        return io.wondrous.sns.configurations.VideoConfig.DEFAULT;
    }

    @Deprecated
    default boolean canSendFansMessageAfterBroadcasting(boolean forNearbyStream) {
        return false;
    }

    default boolean canSendViewersMessageAfterBroadcasting() {
        return false;
    }

    /**
     * If true, top fans avatars are shown in broadcasters chat heads and in viewers broadcasts
     */
    @Deprecated
    default boolean isTopFansInStreamEnabled() {
        return false;
    }
}
