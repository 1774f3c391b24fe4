/*
 * Declares one accessor per feature API object, plus a few shared services: a server delay
 * manager, the economy config and the logger. Callers can reach every backend feature through a
 * single object. The accessors take no arguments and hold no state of their own. TmgApiComponent
 * extends this interface, so Dagger generates their implementations from its module graph.
 */
package io.wondrous.sns.api.tmg;

import io.wondrous.sns.api.tmg.announcement.TmgAnnouncementApi;
import io.wondrous.sns.api.tmg.advideo.TmgAdVideoApi;
import io.wondrous.sns.api.tmg.battles.TmgBattlesApi;
import io.wondrous.sns.api.tmg.challenges.TmgChallengesApi;
import io.wondrous.sns.api.tmg.chat.TmgChatApi;
import io.wondrous.sns.api.tmg.claimcode.TmgClaimCodeApi;
import io.wondrous.sns.api.tmg.config.TmgConfigApi;
import io.wondrous.sns.api.tmg.connect.TmgConnectApi;
import io.wondrous.sns.api.tmg.contests.TmgContestApi;
import io.wondrous.sns.api.tmg.devicecheck.TmgDeviceCheckApi;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig;
import io.wondrous.sns.api.tmg.events.TmgEventsApi;
import io.wondrous.sns.api.tmg.goals.TmgGoalsApi;
import io.wondrous.sns.api.tmg.inventory.TmgInventoryApi;
import io.wondrous.sns.api.tmg.leaderboards.TmgLeaderboardsApi;
import io.wondrous.sns.api.tmg.levels.TmgLevelsApi;
import io.wondrous.sns.api.tmg.live.TmgLiveApi;
import io.wondrous.sns.api.tmg.media.TmgMediaApi;
import io.wondrous.sns.api.tmg.media.TmgMediaUploadApi;
import io.wondrous.sns.api.tmg.metadata.TmgMetadataApi;
import io.wondrous.sns.api.tmg.nextdate.TmgNextDateApi;
import io.wondrous.sns.api.tmg.nextguest.TmgNextGuestApi;
import io.wondrous.sns.api.tmg.notifications.TmgNotificationsApi;
import io.wondrous.sns.api.tmg.onboarding.TmgOnboardingApi;
import io.wondrous.sns.api.tmg.payments.TmgPaymentsApi;
import io.wondrous.sns.api.tmg.polls.TmgPollsApi;
import io.wondrous.sns.api.tmg.profile.TmgProfileApi;
import io.wondrous.sns.api.tmg.promotion.TmgPromotionApi;
import io.wondrous.sns.api.tmg.realtime.RealtimeApi;
import io.wondrous.sns.api.tmg.relations.TmgRelationsApi;
import io.wondrous.sns.api.tmg.rewards.TmgRewardApi;
import io.wondrous.sns.api.tmg.scheduledshows.TmgScheduledShowsApi;
import io.wondrous.sns.api.tmg.sharedchat.TmgSharedChatApi;
import io.wondrous.sns.api.tmg.shoutouts.TmgShoutoutApi;
import io.wondrous.sns.api.tmg.streamerbonus.TmgStreamerBonusApi;
import io.wondrous.sns.api.tmg.streamhistory.TmgStreamHistoryApi;
import io.wondrous.sns.api.tmg.toppicks.TmgTopPicksApi;
import io.wondrous.sns.api.tmg.user.TmgUserApi;
import io.wondrous.sns.api.tmg.verification.TmgVerificationApi;
import io.wondrous.sns.api.tmg.videocall.TmgVideoCallApi;
import io.wondrous.sns.api.tmg.videofeatures.TmgVideoFeaturesApi;
import io.wondrous.sns.api.tmg.web.TmgWebApi;
import io.wondrous.sns.logger.SnsLogger;

public interface TmgApiLibrary {

    TmgAnnouncementApi announcementApi();

    TmgAdVideoApi adVideoApi();

    TmgBattlesApi battlesApi();

    /**
     * The method name differs from its return type: the metadata API is reached through
     * broadcastApi, so search by the type, not the name, when looking for it.
     */
    TmgMetadataApi broadcastApi();

    TmgChallengesApi challengesApi();

    TmgChatApi chatApi();

    TmgConfigApi configApi();

    TmgConnectApi connectApi();

    TmgContestApi contestApi();

    TmgClaimCodeApi claimCodeApi();

    /**
     * Unlike most members, this returns a helper from the di package rather than a feature API.
     */
    ServerDelayManager delayManager();

    /**
     * In TmgApiComponent this config is bound through the builder, so this accessor hands back the
     * same object that was passed to economyConfig there.
     */
    TmgEconomyConfig economyConfig();

    TmgEventsApi eventsApi();

    TmgGoalsApi goalsApi();

    TmgInventoryApi inventoryApi();

    TmgLevelsApi levelsApi();

    TmgLiveApi liveApi();

    /**
     * Also bound through the component builder, so this returns the logger instance supplied to
     * it.
     */
    SnsLogger logger();

    TmgMediaApi mediaApi();

    TmgMediaUploadApi mediaUploadApi();

    TmgNextGuestApi nextGuestApi();

    TmgNextDateApi nextDateApi();

    TmgNotificationsApi notificationsApi();

    TmgOnboardingApi onboardingApi();

    TmgPaymentsApi paymentsApi();

    TmgPollsApi pollsApi();

    TmgProfileApi profileApi();

    TmgPromotionApi promotionApi();

    TmgRewardApi rewardApi();

    TmgSharedChatApi sharedChatApi();

    TmgScheduledShowsApi scheduledShowsApi();

    RealtimeApi realtimeApi();

    TmgShoutoutApi shoutoutApi();

    /**
     * This accessor and the four after it carry a tmg prefix that the other accessors lack;
     * renaming any of them changes the interface for every implementer and caller.
     */
    TmgDeviceCheckApi tmgDeviceCheckApi();

    TmgEconomyApi tmgEconomyApi();

    TmgLeaderboardsApi tmgLeaderboardsApi();

    TmgRelationsApi tmgRelationsApi();

    TmgStreamHistoryApi tmgStreamHistoryApi();

    TmgStreamerBonusApi tmgStreamerBonusApi();

    TmgTopPicksApi topPicksApi();

    TmgUserApi userApi();

    TmgVerificationApi verificationApi();

    TmgVideoCallApi videoCallApi();

    TmgVideoFeaturesApi videoFeaturesApi();

    TmgWebApi webApi();
}
