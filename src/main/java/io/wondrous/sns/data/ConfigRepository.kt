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
 * Each config section has its own getter, so callers load only the section they need.
 */
interface ConfigRepository {

    fun getBattlesConfig(): Observable<BattlesConfig>

    fun getVideoCallingConfig(): Observable<VideoCallingConfig>

    fun getChallengesConfig(): Observable<ChallengesConfig>

    fun getConsumablesConfig(): Observable<ConsumablesConfig>

    fun getLiveConfig(): Observable<LiveConfig>

    fun getBroadcastChatConfig(): Observable<BroadcastChatConfig>

    fun getVerificationConfig(): Observable<VerificationConfig>

    fun getTopPicksConfig(): Observable<TopPicksConfig>

    fun getIncentivizedVideoConfig(): Observable<IncentivizedVideoConfig>

    fun getGiftsConfig(): Observable<GiftsConfig>

    /**
     * The only section whose value may be null. Callers must handle a missing video config.
     */
    fun getVideoConfig(): Observable<VideoConfig?>

    fun getSharedChatConfig(): Observable<SharedChatConfig>

    fun getFeedbackConfig(): Observable<FeedbackConfig>

    fun getSafetyConfig(): Observable<SafetyConfig>

    fun getTiktokConfig(): Observable<TiktokConfig>

    fun getSocialsConfig(): Observable<SocialsConfig>

    fun getMagicMenuConfig(): Observable<MagicMenuConfig>

    fun getLeaderboardConfig(): Observable<LeaderboardConfig>

    fun getEconomyConfig(): Observable<EconomyConfig>

    fun getClientEventsConfig(): Observable<ClientEventsConfig>

    fun getViewersOverflowConfig(): Observable<ViewersOverflowConfig>

    fun getContestsConfig(): Observable<ContestsConfig>

    fun getLevelsConfig(): Observable<LevelsConfig>

    fun getBroadcasterConfig(): Observable<BroadcasterConfig>

    fun getFaceDetectionConfig(): Observable<FaceDetectionConfig>

    fun getUnlockablesConfig(): Observable<UnlockablesConfig>

    fun getFaceUnityConfig(): Observable<FaceUnityConfig>

    /**
     * Returns ProfileEditModularConfig from sns.profile.edit.config, outside the
     * io.wondrous.sns.data.config package that holds the other sections.
     */
    fun getEditProfileConfig(): Observable<ProfileEditModularConfig>

    /**
     * Returns the config directly instead of through Observable, so it is available synchronously.
     * Changing this to Observable changes every caller.
     */
    fun getLegacyHostConfig(): LegacyHostAppConfig

    fun getNextDateConfig(): Observable<NextDateConfig>

    fun getCrossNetworkCompatibilityConfig(): Observable<CrossNetworkCompatibilityConfig>

    fun getStreamerInterfaceConfig(): Observable<StreamerInterfaceConfig>

    fun getViralityConfig(): Observable<ViralityConfig>

    fun getFeedConfig(): Observable<FeedConfig>

    fun getNextGuestConfig(): Observable<NextGuestConfig>

    fun getModularProfileConfig(): Observable<ModularProfileConfig>
}
