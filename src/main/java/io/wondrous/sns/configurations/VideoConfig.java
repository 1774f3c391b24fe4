/*
 * Supplies video profile names; DEFAULT overrides nothing, so it returns each built-in value.
 */
package io.wondrous.sns.configurations;

public interface VideoConfig {
    VideoConfig DEFAULT = new VideoConfig() {
    };

    @Deprecated
    default String getGuestVideoProfile() {
        return "240P_3";
    }

    default String getVideoCallingVideoProfile() {
        return "360P_9";
    }

    @Deprecated
    default String getVideoProfile() {
        return "360P_9";
    }
}
