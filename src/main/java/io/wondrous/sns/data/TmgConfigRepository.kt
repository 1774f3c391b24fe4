/*
 * Exposes the app's feature configuration as RxJava streams. Each remote ConfigContainer emitted
 * by the config service becomes a typed config object, built through TmgConverter or a Tmg*Config
 * wrapper. Every remote-backed property is a getter, so each read builds a fresh chain over the
 * one shared container stream, and a failure in one feature's chain does not touch the others.
 * When a conversion throws or the source errors, onErrorReturn emits a default object for that
 * feature and then completes, so that subscriber gets no later container updates. A few configs
 * come straight from the host app config object and emit only once.
 */
package io.wondrous.sns.data

import com.selvetor.config.TmgConfigService
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig
import io.wondrous.sns.api.tmg.web.TmgWebApi
import io.wondrous.sns.data.config.BattlesConfig
import io.wondrous.sns.data.config.BroadcastChatConfig
import io.wondrous.sns.data.config.BroadcasterConfig
import io.wondrous.sns.data.config.ChallengesConfig
import io.wondrous.sns.data.config.ClientEventsConfig
import io.wondrous.sns.data.config.ConfigContainer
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
import io.wondrous.sns.data.config.internal.EmptyConfigContainer
import io.wondrous.sns.data.config.internal.TmgBattlesConfig
import io.wondrous.sns.data.config.internal.TmgChallengesConfig
import io.wondrous.sns.data.config.internal.TmgClientEventsConfig
import io.wondrous.sns.data.config.internal.TmgConsumablesConfig
import io.wondrous.sns.data.config.internal.TmgContestConfig
import io.wondrous.sns.data.config.internal.TmgCrossNetworkCompatibilityConfig
import io.wondrous.sns.data.config.internal.TmgFaceDetectionConfig
import io.wondrous.sns.data.config.internal.TmgFaceUnityConfig
import io.wondrous.sns.data.config.internal.TmgGiftsConfig
import io.wondrous.sns.data.config.internal.TmgIncentivizedVideoConfig
import io.wondrous.sns.data.config.internal.TmgLeaderboardConfig
import io.wondrous.sns.data.config.internal.TmgLevelsConfig
import io.wondrous.sns.data.config.internal.TmgLiveConfig
import io.wondrous.sns.data.config.internal.TmgMagicMenuConfig
import io.wondrous.sns.data.config.internal.TmgModularProfileConfig
import io.wondrous.sns.data.config.internal.TmgNextDateConfig
import io.wondrous.sns.data.config.internal.TmgNextGuestConfig
import io.wondrous.sns.data.config.internal.TmgProfileEditModularConfig
import io.wondrous.sns.data.config.internal.TmgSafetyConfig
import io.wondrous.sns.data.config.internal.TmgSharedChatConfig
import io.wondrous.sns.data.config.internal.TmgSocialsConfig
import io.wondrous.sns.data.config.internal.TmgStreamerInterfaceConfig
import io.wondrous.sns.data.config.internal.TmgTiktokConfig
import io.wondrous.sns.data.config.internal.TmgTopPicksConfig
import io.wondrous.sns.data.config.internal.TmgUnlockablesConfig
import io.wondrous.sns.data.config.internal.TmgVerificationConfig
import io.wondrous.sns.data.config.internal.TmgVideoCallingConfig
import io.wondrous.sns.data.config.internal.TmgVideoConfig
import io.wondrous.sns.data.config.internal.TmgViewersOverflowConfig
import io.wondrous.sns.data.config.internal.TmgViralityConfig
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.reactivex.Observable
import sns.profile.edit.config.ProfileEditModularConfig
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped with javax.inject Singleton, so consumers in one component graph share this instance and
 * the container stream it captured when it was constructed.
 */
@Singleton
class TmgConfigRepository @Inject constructor(
    private val tmgConverter: TmgConverter,
    tmgConfigService: TmgConfigService,
    appConfig: LegacyHostAppConfig,
    private val economyConfigApi: TmgEconomyConfig,
    private val webApi: TmgWebApi
) : ConfigRepository {

    /**
     * Read once in the constructor and reused by every getter below. Each getter subscribes to it
     * anew, so the service's stream decides whether containers are fetched again or replayed for
     * each subscriber.
     */
    private val remoteConfigContainer: Observable<ConfigContainer> = tmgConfigService.containers

    /**
     * A plain value rather than a stream. faceUnity, leaderboard and live pass it into both their
     * conversion and their fallback, so their defaults still carry host-app values.
     */
    override val legacyHostConfig: LegacyHostAppConfig = appConfig
    /**
     * Observable.just emits this same object once and completes. It compiles only because the host
     * app config implements BroadcasterConfig, and the same holds for the chat, feed and feedback
     * streams. Remote container changes never reach these four.
     */
    override val broadcasterConfig: Observable<BroadcasterConfig> = Observable.just( appConfig)

    /**
     * Unlike the getter-backed properties, these are initialized once, so every read returns the
     * same Observable instance.
     */
    override val broadcastChatConfig: Observable<BroadcastChatConfig> = Observable.just(appConfig)
    /**
     * The shared pattern: for each container the converter builds a BattlesConfig. If
     * toBattlesConfig throws, the stream emits TmgBattlesConfig() with its own defaults and ends.
     */
    override val battlesConfig: Observable<BattlesConfig>
        get() = remoteConfigContainer
            .map { tmgConverter.toBattlesConfig(it) }
            .onErrorReturn { TmgBattlesConfig() }
    override val challengesConfig: Observable<ChallengesConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.createChallengesConfig(it) }
            .onErrorReturn { TmgChallengesConfig() }
    override val clientEventsConfig: Observable<ClientEventsConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.createClientEventsConfig(it) }
            .onErrorReturn { TmgClientEventsConfig() }
    override val consumablesConfig: Observable<ConsumablesConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.createConsumablesConfig(it) }
            .onErrorReturn { TmgConsumablesConfig() }
    /**
     * Two steps: the container is first wrapped in TmgContestConfig and then converted. An
     * exception in either step reaches onErrorReturn, whose fallback is a bare ContestsConfig
     * rather than a Tmg wrapper.
     */
    override val contestsConfig: Observable<ContestsConfig>
        get() = remoteConfigContainer
            .map{ TmgContestConfig(it) }
            .map { tmgConverter.convertContestConfig(it) }
            .onErrorReturn { ContestsConfig() }
    override val crossNetworkCompatibilityConfig: Observable<CrossNetworkCompatibilityConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.createCrossNetworkCompatibilityConfig(it) }
            .onErrorReturn { TmgCrossNetworkCompatibilityConfig() }
    /**
     * Fully qualified because the simple name TmgEconomyConfig is already taken by the imported
     * economy API type held in economyConfigApi. The two are different classes.
     */
    override val economyConfig: Observable<EconomyConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.createEconomyConfig(it) }
            .onErrorReturn { io.wondrous.sns.data.config.internal.TmgEconomyConfig() }
    /**
     * The explicit type argument widens the element type to the interface, so the stream matches
     * the declared property type. On error the same wrapper is built over an EmptyConfigContainer,
     * so its defaults depend on how the wrapper reads absent keys.
     */
    override val editProfileConfig: Observable<ProfileEditModularConfig>
        get() = remoteConfigContainer
            .map<ProfileEditModularConfig> { TmgProfileEditModularConfig(it) }
            .onErrorReturn { TmgProfileEditModularConfig(EmptyConfigContainer()) }
    override val faceDetectionConfig: Observable<FaceDetectionConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.createFaceDetectionConfig(it) }
            .onErrorReturn { TmgFaceDetectionConfig() }
    /**
     * The host config goes in alongside the container, and the fallback is built with it too, so
     * host-app values survive a failed conversion.
     */
    override val faceUnityConfig: Observable<FaceUnityConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.createFaceUnityConfig(it, legacyHostConfig) }
            .onErrorReturn { TmgFaceUnityConfig(legacyHostAppConfig = legacyHostConfig) }
    /**
     * Like the broadcaster stream, these emit the injected host config once and ignore remote
     * containers.
     */
    override val feedConfig: Observable<FeedConfig> = Observable.just(appConfig)
    override val feedbackConfig: Observable<FeedbackConfig> = Observable.just(appConfig)
    override val giftsConfig: Observable<GiftsConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.toGiftsConfig(it) }
            .onErrorReturn { TmgGiftsConfig() }
    override val incentivizedVideoConfig: Observable<IncentivizedVideoConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.toIncentivizedVideoConfig(it) }
            .onErrorReturn { TmgIncentivizedVideoConfig() }
    /**
     * The argument order differs from faceUnity: host config first, then the container. The
     * fallback keeps only the host config.
     */
    override val leaderboardConfig: Observable<LeaderboardConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.createLeaderboardConfig(legacyHostConfig, it) }
            .onErrorReturn { TmgLeaderboardConfig(legacyHostConfig) }
    override val levelsConfig: Observable<LevelsConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.toLevelsConfig(it) }
            .onErrorReturn { TmgLevelsConfig() }
    /**
     * Needs the host config plus the injected economy and web APIs. The fallback gets the same
     * three objects but no container, so any remote values are lost on error.
     */
    override val liveConfig: Observable<LiveConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.toLiveConfig(legacyHostConfig, economyConfigApi, webApi, it) }
            .onErrorReturn { TmgLiveConfig(legacyHostConfig, economyConfigApi, webApi) }
    override val magicMenuConfig: Observable<MagicMenuConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.toMagicMenuConfig(it) }
            .onErrorReturn { TmgMagicMenuConfig() }
    override val modularProfileConfig: Observable<ModularProfileConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.createModularProfileConfig(it) }
            .onErrorReturn { TmgModularProfileConfig() }
    override val nextDateConfig: Observable<NextDateConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.toNextDateConfig(it) }
            .onErrorReturn { TmgNextDateConfig() }
    override val nextGuestConfig: Observable<NextGuestConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.toNextGuestConfig(it) }
            .onErrorReturn { TmgNextGuestConfig() }
    override val safetyConfig: Observable<SafetyConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.createSafetyConfig(it) }
            .onErrorReturn { TmgSafetyConfig() }
    /**
     * As with editProfileConfig, the type argument widens the element type to SharedChatConfig.
     * The wrapper is built directly from the container without the converter, and the fallback
     * uses its no-argument form.
     */
    override val sharedChatConfig: Observable<SharedChatConfig>
        get() = remoteConfigContainer
            .map<SharedChatConfig> { TmgSharedChatConfig(it) }
            .onErrorReturn { TmgSharedChatConfig() }
    override val socialsConfig: Observable<SocialsConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.toSocialsConfig(it) }
            .onErrorReturn { TmgSocialsConfig() }
    override val streamerInterfaceConfig: Observable<StreamerInterfaceConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.createStreamerInterfaceConfig(it) }
            .onErrorReturn { TmgStreamerInterfaceConfig() }
    override val tiktokConfig: Observable<TiktokConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.createTiktokConfig(it) }
            .onErrorReturn { TmgTiktokConfig() }
    override val topPicksConfig: Observable<TopPicksConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.createTopPicksConfig(it) }
            .onErrorReturn { TmgTopPicksConfig() }
    override val unlockablesConfig: Observable<UnlockablesConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.createUnlockablesConfig(it) }
            .onErrorReturn { TmgUnlockablesConfig() }
    override val verificationConfig: Observable<VerificationConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.toVerificationConfig(it) }
            .onErrorReturn { TmgVerificationConfig() }
    override val videoCallingConfig: Observable<VideoCallingConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.createVideoCallingConfig(it) }
            .onErrorReturn { TmgVideoCallingConfig() }
    /**
     * The element type is nullable VideoConfig, unlike the other streams, yet the fallback always
     * emits a non-null TmgVideoConfig.
     */
    override val videoConfig: Observable<VideoConfig?>
        get() = remoteConfigContainer
            .map{ tmgConverter.createVideoConfig(it) }
            .onErrorReturn { TmgVideoConfig() }
    override val viewersOverflowConfig: Observable<ViewersOverflowConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.createViewersOverflowConfig(it) }
            .onErrorReturn { TmgViewersOverflowConfig() }
    /**
     * The last remote-backed stream. A new one should keep the same map-then-onErrorReturn shape,
     * so that a bad container yields defaults instead of an error reaching subscribers.
     */
    override val viralityConfig: Observable<ViralityConfig>
        get() = remoteConfigContainer
            .map{ tmgConverter.createViralityConfig(it) }
            .onErrorReturn { TmgViralityConfig() }

    /**
     * An empty companion that declares nothing in this file.
     */
    companion object
}
