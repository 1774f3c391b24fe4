/*
 * Declares the app's remote configuration as read-only properties, one for each feature area.
 * Nearly every property is an Observable of that area's config type, so subscribers get the value
 * once it is loaded, plus any later values the implementation emits. When a screen needs several
 * sections, callers can merge them with Rx operators such as combineLatest. Two properties break
 * the pattern: videoConfig declares a nullable element type, and legacyHostConfig returns its
 * value directly.
 */
package io.wondrous.sns.data

import io.wondrous.sns.data.config.BattlesConfig
import io.wondrous.sns.data.config.BroadcastChatConfig
import io.wondrous.sns.data.config.BroadcasterConfig
import io.wondrous.sns.data.config.ChallengesConfig
import io.wondrous.sns.data.config.ClientEventsConfig
import io.wondrous.sns.data.config.ConsumablesConfig
import io.wondrous.sns.data.config.ContestsConfig
import io.wondrous.sns.data.config.CrossNetworkCompatibilityConfig
import io.wondrous.sns.data.config.EconomyConfig
import io.wondrous.sns.data.config.FaceDetectionConfig
import io.wondrous.sns.data.config.FaceUnityConfig
import io.wondrous.sns.data.config.FeedConfig
import io.wondrous.sns.data.config.FeedbackConfig
import io.wondrous.sns.data.config.GiftsConfig
import io.wondrous.sns.data.config.IncentivizedVideoConfig
import io.wondrous.sns.data.config.LeaderboardConfig
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.config.LevelsConfig
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.MagicMenuConfig
import io.wondrous.sns.data.config.ModularProfileConfig
import io.wondrous.sns.data.config.NextDateConfig
import io.wondrous.sns.data.config.NextGuestConfig
import io.wondrous.sns.data.config.SafetyConfig
import io.wondrous.sns.data.config.SharedChatConfig
import io.wondrous.sns.data.config.SocialsConfig
import io.wondrous.sns.data.config.StreamerInterfaceConfig
import io.wondrous.sns.data.config.TiktokConfig
import io.wondrous.sns.data.config.TopPicksConfig
import io.wondrous.sns.data.config.UnlockablesConfig
import io.wondrous.sns.data.config.VerificationConfig
import io.wondrous.sns.data.config.VideoCallingConfig
import io.wondrous.sns.data.config.VideoConfig
import io.wondrous.sns.data.config.ViewersOverflowConfig
import io.wondrous.sns.data.config.ViralityConfig
import io.reactivex.Observable
import sns.profile.edit.config.ProfileEditModularConfig

/**
 * Each config section has its own property, so callers load only the section they need.
 */
interface ConfigRepository {

    /**
     * Each section has its own type, and subscribing to one property does not involve any other
     * property's stream.
     */
    val battlesConfig: Observable<BattlesConfig>

    val videoCallingConfig: Observable<VideoCallingConfig>

    val challengesConfig: Observable<ChallengesConfig>

    val consumablesConfig: Observable<ConsumablesConfig>

    val liveConfig: Observable<LiveConfig>

    val broadcastChatConfig: Observable<BroadcastChatConfig>

    val verificationConfig: Observable<VerificationConfig>

    val topPicksConfig: Observable<TopPicksConfig>

    val incentivizedVideoConfig: Observable<IncentivizedVideoConfig>

    val giftsConfig: Observable<GiftsConfig>

    /**
     * This is the only section declared with a nullable element type, so subscribers must handle a
     * null VideoConfig.
     */
    val videoConfig: Observable<VideoConfig?>

    val sharedChatConfig: Observable<SharedChatConfig>

    val feedbackConfig: Observable<FeedbackConfig>

    val safetyConfig: Observable<SafetyConfig>

    val tiktokConfig: Observable<TiktokConfig>

    val socialsConfig: Observable<SocialsConfig>

    val magicMenuConfig: Observable<MagicMenuConfig>

    val leaderboardConfig: Observable<LeaderboardConfig>

    val economyConfig: Observable<EconomyConfig>

    val clientEventsConfig: Observable<ClientEventsConfig>

    val viewersOverflowConfig: Observable<ViewersOverflowConfig>

    val contestsConfig: Observable<ContestsConfig>

    val levelsConfig: Observable<LevelsConfig>

    val broadcasterConfig: Observable<BroadcasterConfig>

    val faceDetectionConfig: Observable<FaceDetectionConfig>

    val unlockablesConfig: Observable<UnlockablesConfig>

    val faceUnityConfig: Observable<FaceUnityConfig>

    /**
     * ProfileEditModularConfig comes from the sns.profile.edit.config package rather than
     * io.wondrous.sns.data.config, where every other section type lives. It is also a different
     * type from the one behind modularProfileConfig.
     */
    val editProfileConfig: Observable<ProfileEditModularConfig>

    /**
     * Returns the config directly instead of through Observable, so it is available synchronously.
     * Changing this to Observable changes every caller.
     */
    val legacyHostConfig: LegacyHostAppConfig

    val nextDateConfig: Observable<NextDateConfig>

    val crossNetworkCompatibilityConfig: Observable<CrossNetworkCompatibilityConfig>

    val streamerInterfaceConfig: Observable<StreamerInterfaceConfig>

    val viralityConfig: Observable<ViralityConfig>

    val feedConfig: Observable<FeedConfig>

    val nextGuestConfig: Observable<NextGuestConfig>

    /**
     * This profile section is separate from editProfileConfig, and its type comes from the shared
     * data config package.
     */
    val modularProfileConfig: Observable<ModularProfileConfig>
}
