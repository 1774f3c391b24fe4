package io.wondrous.sns.data;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.data.model.SnsLiveAdminConfigs;
import io.wondrous.sns.data.model.SnsMiniProfile;
import io.wondrous.sns.data.model.SnsSocialNetwork;
import io.wondrous.sns.data.model.SnsUser;
import io.wondrous.sns.data.model.SnsUserWarning;
import io.wondrous.sns.data.model.SnsVipBadgeSettings;

import java.util.List;

import nj.h_2;

/**
 * Every lookup returns h_2 except getCurrentUserSync, which returns the user directly.
 */
public interface ProfileRepository {

    /**
     * broadcastId may be null. userId must not be.
     */
    @CheckResult
    h_2<SnsMiniProfile> getMiniProfile(@NonNull String userId, @Nullable String broadcastId);

    @CheckResult
    h_2<SnsMiniProfile> getMiniProfileFromNetworkUserId(@NonNull String networkUserId, @Nullable String broadcastId);

    @CheckResult
    h_2<Boolean> deleteUser(String userId);

    h_2<SnsLiveAdminConfigs> getLiveAdminConfigsFromNetworkUserId(@NonNull String networkUserId);

    h_2<SnsLiveAdminConfigs> getLiveAdminConfigs(@NonNull String userId);

    h_2<Integer> getLifetimeDiamonds();

    @CheckResult
    h_2<List<SnsSocialNetwork>> getSocialNetworks();

    h_2<SnsUser> getCurrentUser();

    h_2<List<SnsUserWarning>> getWarnings();

    /**
     * This may return null, so callers must check before using the user.
     */
    @Deprecated
    @Nullable
    SnsUser getCurrentUserSync();

    h_2<SnsVipBadgeSettings> getVipBadgeSettings();

    /**
     * badgeId may be null. The two visibility flags are always required.
     */
    h_2<SnsVipBadgeSettings> updateVipBadgeSettings(@Nullable String badgeId,
                                                    boolean showOnLiveStream,
                                                    boolean showOnProfile);

    /**
     * Only messageType may be null. The URL, profile id and message id are required.
     */
    @CheckResult
    h_2<Boolean> acknowledgeMessage(@Nullable Integer messageType, @NonNull String wasSeenURL, @NonNull String profileId, @NonNull String messageId);
}
