/*
 * Data access contract for user profiles: mini profiles by user or network id, live admin configs,
 * lifetime diamonds, social networks, warnings, VIP badge settings, account deletion and message
 * acknowledgement.
 */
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

import io.reactivex.Single;

/**
 * Every lookup returns Single except getCurrentUserSync, which returns the user directly.
 */
public interface ProfileRepository {

    @CheckResult
    Single<SnsMiniProfile> getMiniProfile(@NonNull String userId, @Nullable String broadcastId);

    /**
     * Same lookup keyed by the network user id instead of the user id; broadcastId may be null.
     */
    @CheckResult
    Single<SnsMiniProfile> getMiniProfileFromNetworkUserId(@NonNull String networkUserId, @Nullable String broadcastId);

    @CheckResult
    Single<Boolean> deleteUser(String userId);

    Single<SnsLiveAdminConfigs> getLiveAdminConfigsFromNetworkUserId(@NonNull String networkUserId);

    Single<SnsLiveAdminConfigs> getLiveAdminConfigs(@NonNull String userId);

    Single<Integer> getLifetimeDiamonds();

    @CheckResult
    Single<List<SnsSocialNetwork>> getSocialNetworks();

    Single<SnsUser> getCurrentUser();

    Single<List<SnsUserWarning>> getWarnings();

    /**
     * Deprecated blocking counterpart of getCurrentUser; callers must handle a null result.
     */
    @Deprecated
    @Nullable
    SnsUser getCurrentUserSync();

    Single<SnsVipBadgeSettings> getVipBadgeSettings();

    /**
     * badgeId may be null; the Single emits the resulting badge settings.
     */
    Single<SnsVipBadgeSettings> updateVipBadgeSettings(@Nullable String badgeId,
                                                    boolean showOnLiveStream,
                                                    boolean showOnProfile);

    /**
     * messageType is a boxed Integer so it can be null, while the three string ids are required.
     */
    @CheckResult
    Single<Boolean> acknowledgeMessage(@Nullable Integer messageType, @NonNull String wasSeenURL, @NonNull String profileId, @NonNull String messageId);
}
