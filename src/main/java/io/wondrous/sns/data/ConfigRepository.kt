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
import nj.f_2
import sns.profile.edit.config.ProfileEditModularConfig

/**
 * Each config section has its own getter, so callers load only the section they need.
 */
interface ConfigRepository {

    fun getBattlesConfig(): f_2<BattlesConfig>

    fun getVideoCallingConfig(): f_2<VideoCallingConfig>

    fun getChallengesConfig(): f_2<ChallengesConfig>

    fun getConsumablesConfig(): f_2<ConsumablesConfig>

    fun getLiveConfig(): f_2<LiveConfig>

    fun getBroadcastChatConfig(): f_2<BroadcastChatConfig>

    fun getVerificationConfig(): f_2<VerificationConfig>

    fun getTopPicksConfig(): f_2<TopPicksConfig>

    fun getIncentivizedVideoConfig(): f_2<IncentivizedVideoConfig>

    fun getGiftsConfig(): f_2<GiftsConfig>

    /**
     * The only section whose value may be null. Callers must handle a missing video config.
     */
    fun getVideoConfig(): f_2<VideoConfig?>

    fun getSharedChatConfig(): f_2<SharedChatConfig>

    fun getFeedbackConfig(): f_2<FeedbackConfig>

    fun getSafetyConfig(): f_2<SafetyConfig>

    fun getTiktokConfig(): f_2<TiktokConfig>

    fun getSocialsConfig(): f_2<SocialsConfig>

    fun getMagicMenuConfig(): f_2<MagicMenuConfig>

    fun getLeaderboardConfig(): f_2<LeaderboardConfig>

    fun getEconomyConfig(): f_2<EconomyConfig>

    fun getClientEventsConfig(): f_2<ClientEventsConfig>

    fun getViewersOverflowConfig(): f_2<ViewersOverflowConfig>

    fun getContestsConfig(): f_2<ContestsConfig>

    fun getLevelsConfig(): f_2<LevelsConfig>

    fun getBroadcasterConfig(): f_2<BroadcasterConfig>

    fun getFaceDetectionConfig(): f_2<FaceDetectionConfig>

    fun getUnlockablesConfig(): f_2<UnlockablesConfig>

    fun getFaceUnityConfig(): f_2<FaceUnityConfig>

    /**
     * Returns ProfileEditModularConfig from sns.profile.edit.config, outside the
     * io.wondrous.sns.data.config package that holds the other sections.
     */
    fun getEditProfileConfig(): f_2<ProfileEditModularConfig>

    /**
     * Returns the config directly instead of through f_2, so it is available synchronously.
     * Changing this to f_2 changes every caller.
     */
    fun getLegacyHostConfig(): LegacyHostAppConfig

    fun getNextDateConfig(): f_2<NextDateConfig>

    fun getCrossNetworkCompatibilityConfig(): f_2<CrossNetworkCompatibilityConfig>

    fun getStreamerInterfaceConfig(): f_2<StreamerInterfaceConfig>

    fun getViralityConfig(): f_2<ViralityConfig>

    fun getFeedConfig(): f_2<FeedConfig>

    fun getNextGuestConfig(): f_2<NextGuestConfig>

    fun getModularProfileConfig(): f_2<ModularProfileConfig>
}
