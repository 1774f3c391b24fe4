/*
 * Wires the TMG API object graph from the builder's inputs. The builder checks and collects the
 * host's config, HTTP client, logger, app characteristics and economy config, and the component
 * turns them into lazily created singletons. A delay manager feeds a TMG-specific OkHttpClient,
 * and that client, the config and Gson together feed one Retrofit, from which most API interfaces
 * are created. A few objects are built differently: the OAuth user and web APIs over an
 * interceptor on the raw client, the media upload API on the raw client, and the live API wrapped
 * with a gift order error converter. Callers go builder(), setters, build(), then the accessors.
 */
package io.wondrous.sns.api.tmg.di;

import apimodules.TmgApiModule;
import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.reactivex.Observable;
import io.wondrous.sns.api.tmg.TmgApiConfig;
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
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig;
import io.wondrous.sns.api.tmg.events.TmgEventsApi;
import io.wondrous.sns.api.tmg.exception.giftorders.GiftOrderErrorConverter;
import io.wondrous.sns.api.tmg.goals.TmgGoalsApi;
import io.wondrous.sns.api.tmg.inventory.TmgInventoryApi;
import io.wondrous.sns.api.tmg.leaderboards.TmgLeaderboardsApi;
import io.wondrous.sns.api.tmg.levels.TmgLevelsApi;
import io.wondrous.sns.api.tmg.live.TmgLiveApi;
import io.wondrous.sns.api.tmg.live.internal.LiveApi;
import io.wondrous.sns.api.tmg.media.TmgMediaApi;
import io.wondrous.sns.api.tmg.media.TmgMediaUploadApi;
import io.wondrous.sns.api.tmg.metadata.TmgInternalMetadataApi;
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
import io.wondrous.sns.api.tmg.realtime.TopicEvent;
import io.wondrous.sns.api.tmg.relations.TmgRelationsApi;
import io.wondrous.sns.api.tmg.relations.internal.RelationsApi;
import io.wondrous.sns.api.tmg.rewards.TmgRewardApi;
import io.wondrous.sns.api.tmg.scheduledshows.TmgScheduledShowsApi;
import io.wondrous.sns.api.tmg.sharedchat.TmgSharedChatApi;
import io.wondrous.sns.api.tmg.shoutouts.TmgShoutoutApi;
import io.wondrous.sns.api.tmg.streamerbonus.TmgStreamerBonusApi;
import io.wondrous.sns.api.tmg.streamhistory.TmgStreamHistoryApi;
import io.wondrous.sns.api.tmg.toppicks.TmgTopPicksApi;
import io.wondrous.sns.api.tmg.user.ProviderIdentifierApi;
import io.wondrous.sns.api.tmg.user.TmgUserApi;
import io.wondrous.sns.api.tmg.user.TmgUserApiOauth;
import io.wondrous.sns.api.tmg.verification.TmgVerificationApi;
import io.wondrous.sns.api.tmg.videocall.TmgVideoCallApi;
import io.wondrous.sns.api.tmg.videofeatures.TmgVideoFeaturesApi;
import io.wondrous.sns.api.tmg.web.TmgWebApi;
import io.wondrous.sns.api.tmg.web.TmgWebApiOAuth;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.oauth.OAuthInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig;

/**
 * TmgApiComponent's implementation, written in the shape Dagger generates: the builder's instances,
 * TmgApiModule's singletons (Gson, the signing client, Retrofit on the configured base URL, each API)
 * memoized per component, and the @Inject API classes built over them.
 */
@DaggerGenerated
public final class DaggerTmgApiComponent {
  /**
   * Never instantiated; components are made only through builder().
   */
  private DaggerTmgApiComponent() {
  }

  /**
   * Each call returns a fresh Builder, and each build() makes a separate component. Memoized
   * objects are shared within one component but never across two.
   */
  public static TmgApiComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for one component. Setters may be called in any order and more than once,
   * and the last value wins; build() checks which ones were set.
   */
  private static final class Builder implements TmgApiComponent.Builder {
    private TmgApiConfig config;
    private OkHttpClient client;
    private SnsLogger logger;
    private AppCharacteristics appCharacteristics;
    private Observable<TopicEvent> topicEvents;
    private TmgEconomyConfig economyConfig;

    /**
     * These setters reject null at once with a NullPointerException from
     * Preconditions.checkNotNull, so a bad value is caught where it is passed, not later when a
     * provider first needs it.
     */
    @Override public Builder config(TmgApiConfig value) { this.config = Preconditions.checkNotNull(value); return this; }
    @Override public Builder client(OkHttpClient value) { this.client = Preconditions.checkNotNull(value); return this; }
    @Override public Builder logger(SnsLogger value) { this.logger = Preconditions.checkNotNull(value); return this; }
    @Override public Builder appCharacteristics(AppCharacteristics value) { this.appCharacteristics = Preconditions.checkNotNull(value); return this; }
    @Override public Builder topicEvents(Observable<TopicEvent> value) { this.topicEvents = value; return this; }
    @Override public Builder economyConfig(TmgEconomyConfig value) { this.economyConfig = Preconditions.checkNotNull(value); return this; }

    @Override
    public TmgApiComponent build() {
      // build() throws an IllegalStateException for any of these five left unset. For example, a
      // builder given everything but logger passes the config and client checks, throws at the
      // SnsLogger check and builds nothing.
      Preconditions.checkBuilderRequirement(config, TmgApiConfig.class);
      Preconditions.checkBuilderRequirement(client, OkHttpClient.class);
      Preconditions.checkBuilderRequirement(logger, SnsLogger.class);
      Preconditions.checkBuilderRequirement(appCharacteristics, AppCharacteristics.class);
      Preconditions.checkBuilderRequirement(economyConfig, TmgEconomyConfig.class);
      return new TmgApiComponentImpl(config, client, logger, appCharacteristics, economyConfig);
    }
  }

  /**
   * Holds the builder's instances and one memoized provider per shared object. Every field is
   * final and assigned in the constructor, so the graph's shape is fixed once the component
   * exists.
   */
  private static final class TmgApiComponentImpl implements TmgApiComponent {
    private final TmgApiConfig config;
    private final OkHttpClient client;
    private final SnsLogger logger;
    private final AppCharacteristics appCharacteristics;
    private final TmgEconomyConfig economyConfig;
    /**
     * The providers below wrap DoubleCheck: the lambda runs once on the first get(), and later
     * get() calls return that same object. Locking makes concurrent first calls still build just
     * one.
     */
    private final Provider<Gson> gsonProvider;
    private final Provider<ServerDelayManager> delayManagerProvider;
    private final Provider<OkHttpClient> tmgClientProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<OAuthInterceptor> oauthInterceptorProvider;
    private final Provider<TmgAnnouncementApi> announcementApiProvider;
    private final Provider<TmgAdVideoApi> adVideoApiProvider;
    private final Provider<TmgBattlesApi> battlesApiProvider;
    private final Provider<TmgChallengesApi> challengesApiProvider;
    private final Provider<TmgChatApi> chatApiProvider;
    private final Provider<TmgConfigApi> configApiProvider;
    private final Provider<TmgConnectApi> connectApiProvider;
    private final Provider<TmgContestApi> contestApiProvider;
    private final Provider<TmgClaimCodeApi> claimCodeApiProvider;
    private final Provider<TmgEventsApi> eventsApiProvider;
    private final Provider<TmgGoalsApi> goalsApiProvider;
    private final Provider<TmgInventoryApi> inventoryApiProvider;
    private final Provider<TmgLevelsApi> levelsApiProvider;
    private final Provider<TmgMediaApi> mediaApiProvider;
    private final Provider<TmgNextGuestApi> nextGuestApiProvider;
    private final Provider<TmgNextDateApi> nextDateApiProvider;
    private final Provider<TmgNotificationsApi> notificationsApiProvider;
    private final Provider<TmgOnboardingApi> onboardingApiProvider;
    private final Provider<TmgPaymentsApi> paymentsApiProvider;
    private final Provider<TmgPollsApi> pollsApiProvider;
    private final Provider<TmgProfileApi> profileApiProvider;
    private final Provider<TmgPromotionApi> promotionApiProvider;
    private final Provider<TmgRewardApi> rewardApiProvider;
    private final Provider<TmgSharedChatApi> sharedChatApiProvider;
    private final Provider<TmgScheduledShowsApi> scheduledShowsApiProvider;
    private final Provider<TmgShoutoutApi> shoutoutApiProvider;
    private final Provider<TmgDeviceCheckApi> deviceCheckApiProvider;
    private final Provider<TmgEconomyApi> economyApiProvider;
    private final Provider<TmgLeaderboardsApi> leaderboardsApiProvider;
    private final Provider<TmgStreamHistoryApi> streamHistoryApiProvider;
    private final Provider<TmgStreamerBonusApi> streamerBonusApiProvider;
    private final Provider<TmgTopPicksApi> topPicksApiProvider;
    private final Provider<TmgVerificationApi> verificationApiProvider;
    private final Provider<TmgVideoCallApi> videoCallApiProvider;
    private final Provider<TmgVideoFeaturesApi> videoFeaturesApiProvider;
    private final Provider<TmgInternalMetadataApi> internalMetadataApiProvider;
    private final Provider<RelationsApi> relationsApiProvider;
    private final Provider<LiveApi> liveApiProvider;
    private final Provider<ProviderIdentifierApi> providerIdentifierApiProvider;
    private final Provider<TmgUserApiOauth> tmgUserApiOauthProvider;
    private final Provider<TmgWebApiOAuth> tmgWebApiOAuthProvider;
    private final Provider<TmgMediaUploadApi> mediaUploadApiProvider;
    private final Provider<RealtimeApi> realtimeApiProvider;
    private final Provider<TmgLiveApi> tmgLiveApiProvider;

    /**
     * Nothing is created here: each provider only wraps a lambda, and objects come into being on
     * the first get(). The assignment order still matters, because Java rejects a lambda that
     * names a blank final field not yet assigned. So each provider must be assigned below the ones
     * its lambda reads, for example tmgClientProvider after delayManagerProvider, and
     * retrofitProvider after both it and gsonProvider.
     */
    private TmgApiComponentImpl(TmgApiConfig config, OkHttpClient client, SnsLogger logger,
        AppCharacteristics appCharacteristics, TmgEconomyConfig economyConfig) {
      this.config = config;
      this.client = client;
      this.logger = logger;
      this.appCharacteristics = appCharacteristics;
      this.economyConfig = economyConfig;
      // Of the module factories called here, only gson takes the economy config. This one Gson is
      // handed to Retrofit, the realtime API and the gift order error converter, and gson()
      // returns it too.
      this.gsonProvider = DoubleCheck.provider(() -> TmgApiModule.gson(economyConfig));
      this.delayManagerProvider = DoubleCheck.provider(() -> TmgApiModule.delayManager());
      // The TMG client is built from the caller's client plus config, app characteristics, logger
      // and the memoized delay manager. So the ServerDelayManager that delayManager() returns is
      // the very one this client was built with.
      this.tmgClientProvider = DoubleCheck.provider(() -> TmgApiModule.tmgClient(client, config, appCharacteristics, delayManagerProvider.get(), logger));
      // One Retrofit, on the TMG client and the shared Gson. Every Retrofit-based API provider
      // below calls retrofitProvider.get(), so the first such API requested also builds Gson, the
      // delay manager, the TMG client and Retrofit, and later APIs reuse them.
      this.retrofitProvider = DoubleCheck.provider(() -> TmgApiModule.retrofit(tmgClientProvider.get(), config, gsonProvider.get()));
      // Built over the caller's raw client, not the TMG client, and shared by the OAuth user API
      // and the web API below.
      this.oauthInterceptorProvider = DoubleCheck.provider(() -> TmgApiModule.oauthInterceptor(client));
      // Each of these providers hands the shared Retrofit to its module factory and keeps the
      // result, so each API interface exists at most once per component.
      this.announcementApiProvider = DoubleCheck.provider(() -> TmgApiModule.announcementApi(retrofitProvider.get()));
      this.adVideoApiProvider = DoubleCheck.provider(() -> TmgApiModule.adVideoApi(retrofitProvider.get()));
      this.battlesApiProvider = DoubleCheck.provider(() -> TmgApiModule.battlesApi(retrofitProvider.get()));
      this.challengesApiProvider = DoubleCheck.provider(() -> TmgApiModule.challengesApi(retrofitProvider.get()));
      this.chatApiProvider = DoubleCheck.provider(() -> TmgApiModule.chatApi(retrofitProvider.get()));
      this.configApiProvider = DoubleCheck.provider(() -> TmgApiModule.configApi(retrofitProvider.get()));
      this.connectApiProvider = DoubleCheck.provider(() -> TmgApiModule.connectApi(retrofitProvider.get()));
      this.contestApiProvider = DoubleCheck.provider(() -> TmgApiModule.contestApi(retrofitProvider.get()));
      this.claimCodeApiProvider = DoubleCheck.provider(() -> TmgApiModule.claimCodeApi(retrofitProvider.get()));
      this.eventsApiProvider = DoubleCheck.provider(() -> TmgApiModule.eventsApi(retrofitProvider.get()));
      this.goalsApiProvider = DoubleCheck.provider(() -> TmgApiModule.goalsApi(retrofitProvider.get()));
      this.inventoryApiProvider = DoubleCheck.provider(() -> TmgApiModule.inventoryApi(retrofitProvider.get()));
      this.levelsApiProvider = DoubleCheck.provider(() -> TmgApiModule.levelsApi(retrofitProvider.get()));
      this.mediaApiProvider = DoubleCheck.provider(() -> TmgApiModule.mediaApi(retrofitProvider.get()));
      this.nextGuestApiProvider = DoubleCheck.provider(() -> TmgApiModule.nextGuestApi(retrofitProvider.get()));
      this.nextDateApiProvider = DoubleCheck.provider(() -> TmgApiModule.nextDateApi(retrofitProvider.get()));
      this.notificationsApiProvider = DoubleCheck.provider(() -> TmgApiModule.notificationsApi(retrofitProvider.get()));
      this.onboardingApiProvider = DoubleCheck.provider(() -> TmgApiModule.onboardingApi(retrofitProvider.get()));
      this.paymentsApiProvider = DoubleCheck.provider(() -> TmgApiModule.paymentsApi(retrofitProvider.get()));
      this.pollsApiProvider = DoubleCheck.provider(() -> TmgApiModule.pollsApi(retrofitProvider.get()));
      this.profileApiProvider = DoubleCheck.provider(() -> TmgApiModule.profileApi(retrofitProvider.get()));
      this.promotionApiProvider = DoubleCheck.provider(() -> TmgApiModule.promotionApi(retrofitProvider.get()));
      this.rewardApiProvider = DoubleCheck.provider(() -> TmgApiModule.rewardApi(retrofitProvider.get()));
      this.sharedChatApiProvider = DoubleCheck.provider(() -> TmgApiModule.sharedChatApi(retrofitProvider.get()));
      this.scheduledShowsApiProvider = DoubleCheck.provider(() -> TmgApiModule.scheduledShowsApi(retrofitProvider.get()));
      this.shoutoutApiProvider = DoubleCheck.provider(() -> TmgApiModule.shoutoutApi(retrofitProvider.get()));
      this.deviceCheckApiProvider = DoubleCheck.provider(() -> TmgApiModule.deviceCheckApi(retrofitProvider.get()));
      this.economyApiProvider = DoubleCheck.provider(() -> TmgApiModule.economyApi(retrofitProvider.get()));
      this.leaderboardsApiProvider = DoubleCheck.provider(() -> TmgApiModule.leaderboardsApi(retrofitProvider.get()));
      this.streamHistoryApiProvider = DoubleCheck.provider(() -> TmgApiModule.streamHistoryApi(retrofitProvider.get()));
      this.streamerBonusApiProvider = DoubleCheck.provider(() -> TmgApiModule.streamerBonusApi(retrofitProvider.get()));
      this.topPicksApiProvider = DoubleCheck.provider(() -> TmgApiModule.topPicksApi(retrofitProvider.get()));
      this.verificationApiProvider = DoubleCheck.provider(() -> TmgApiModule.verificationApi(retrofitProvider.get()));
      this.videoCallApiProvider = DoubleCheck.provider(() -> TmgApiModule.videoCallApi(retrofitProvider.get()));
      this.videoFeaturesApiProvider = DoubleCheck.provider(() -> TmgApiModule.videoFeaturesApi(retrofitProvider.get()));
      this.internalMetadataApiProvider = DoubleCheck.provider(() -> TmgApiModule.internalMetadataApi(retrofitProvider.get()));
      this.relationsApiProvider = DoubleCheck.provider(() -> TmgApiModule.relationsApi(retrofitProvider.get()));
      this.liveApiProvider = DoubleCheck.provider(() -> TmgApiModule.liveApi(retrofitProvider.get()));
      this.providerIdentifierApiProvider = DoubleCheck.provider(() -> TmgApiModule.providerIdentifierApi(retrofitProvider.get()));
      // Combines the interceptor with two Retrofit APIs, the profile and provider identifier ones.
      // The profile API it receives is the same instance profileApi() returns, and userApi() and
      // broadcastApi() both draw on this single object.
      this.tmgUserApiOauthProvider = DoubleCheck.provider(() -> new TmgUserApiOauth(oauthInterceptorProvider.get(), profileApiProvider.get(), providerIdentifierApiProvider.get()));
      // Created with the URL the module derives from the OAuth interceptor.
      this.tmgWebApiOAuthProvider = DoubleCheck.provider(() -> new TmgWebApiOAuth(TmgApiModule.oauthWebUrl(oauthInterceptorProvider.get())));
      // Receives the caller's raw client, with neither Retrofit nor the TMG client.
      this.mediaUploadApiProvider = DoubleCheck.provider(() -> TmgApiModule.mediaUploadApi(client));
      // Gets the config, the TMG client and the shared Gson rather than Retrofit.
      this.realtimeApiProvider = DoubleCheck.provider(() -> TmgApiModule.realtimeApi(config, tmgClientProvider.get(), gsonProvider.get()));
      // The internal LiveApi is wrapped together with a gift order error converter over the shared
      // Gson. The converter is created once, inside the memoized lambda, and liveApi() returns the
      // wrapper, never the internal LiveApi.
      this.tmgLiveApiProvider = DoubleCheck.provider(() -> TmgApiModule.tmgLiveApi(liveApiProvider.get(), new GiftOrderErrorConverter(gsonProvider.get())));
    }

    /**
     * Most accessors just call get() on their provider, so repeated calls return the same object,
     * and the first call builds everything that object depends on.
     */
    @Override public TmgAnnouncementApi announcementApi() { return announcementApiProvider.get(); }
    @Override public TmgAdVideoApi adVideoApi() { return adVideoApiProvider.get(); }
    @Override public TmgBattlesApi battlesApi() { return battlesApiProvider.get(); }
    /**
     * Unlike most accessors, this builds a new TmgMetadataApi on each call, though every instance
     * shares the memoized OAuth user API and internal metadata API.
     */
    @Override public TmgMetadataApi broadcastApi() { return new TmgMetadataApi(tmgUserApiOauthProvider.get(), internalMetadataApiProvider.get()); }
    @Override public TmgChallengesApi challengesApi() { return challengesApiProvider.get(); }
    @Override public TmgChatApi chatApi() { return chatApiProvider.get(); }
    @Override public TmgConfigApi configApi() { return configApiProvider.get(); }
    @Override public TmgConnectApi connectApi() { return connectApiProvider.get(); }
    @Override public TmgContestApi contestApi() { return contestApiProvider.get(); }
    @Override public TmgClaimCodeApi claimCodeApi() { return claimCodeApiProvider.get(); }
    @Override public ServerDelayManager delayManager() { return delayManagerProvider.get(); }
    /**
     * economyConfig() and logger() return the builder's instances as given, without wrapping.
     */
    @Override public TmgEconomyConfig economyConfig() { return economyConfig; }
    @Override public TmgEventsApi eventsApi() { return eventsApiProvider.get(); }
    @Override public TmgGoalsApi goalsApi() { return goalsApiProvider.get(); }
    @Override public TmgInventoryApi inventoryApi() { return inventoryApiProvider.get(); }
    @Override public TmgLevelsApi levelsApi() { return levelsApiProvider.get(); }
    /**
     * Returns the memoized wrapper from tmgLiveApiProvider, not the internal LiveApi.
     */
    @Override public TmgLiveApi liveApi() { return tmgLiveApiProvider.get(); }
    @Override public SnsLogger logger() { return logger; }
    @Override public TmgMediaApi mediaApi() { return mediaApiProvider.get(); }
    @Override public TmgMediaUploadApi mediaUploadApi() { return mediaUploadApiProvider.get(); }
    @Override public TmgNextGuestApi nextGuestApi() { return nextGuestApiProvider.get(); }
    @Override public TmgNextDateApi nextDateApi() { return nextDateApiProvider.get(); }
    @Override public TmgNotificationsApi notificationsApi() { return notificationsApiProvider.get(); }
    @Override public TmgOnboardingApi onboardingApi() { return onboardingApiProvider.get(); }
    @Override public TmgPaymentsApi paymentsApi() { return paymentsApiProvider.get(); }
    @Override public TmgPollsApi pollsApi() { return pollsApiProvider.get(); }
    @Override public TmgProfileApi profileApi() { return profileApiProvider.get(); }
    @Override public TmgPromotionApi promotionApi() { return promotionApiProvider.get(); }
    @Override public TmgRewardApi rewardApi() { return rewardApiProvider.get(); }
    @Override public TmgSharedChatApi sharedChatApi() { return sharedChatApiProvider.get(); }
    @Override public TmgScheduledShowsApi scheduledShowsApi() { return scheduledShowsApiProvider.get(); }
    @Override public RealtimeApi realtimeApi() { return realtimeApiProvider.get(); }
    @Override public TmgShoutoutApi shoutoutApi() { return shoutoutApiProvider.get(); }
    @Override public TmgDeviceCheckApi tmgDeviceCheckApi() { return deviceCheckApiProvider.get(); }
    @Override public TmgEconomyApi tmgEconomyApi() { return economyApiProvider.get(); }
    @Override public TmgLeaderboardsApi tmgLeaderboardsApi() { return leaderboardsApiProvider.get(); }
    /**
     * Builds a new TmgRelationsApi on each call and hands it the provider instead of a
     * RelationsApi. This call therefore creates no RelationsApi; one comes into being on the first
     * get() through any wrapper, and all wrappers share it.
     */
    @Override public TmgRelationsApi tmgRelationsApi() { return new TmgRelationsApi(relationsApiProvider); }
    @Override public TmgStreamHistoryApi tmgStreamHistoryApi() { return streamHistoryApiProvider.get(); }
    @Override public TmgStreamerBonusApi tmgStreamerBonusApi() { return streamerBonusApiProvider.get(); }
    @Override public TmgTopPicksApi topPicksApi() { return topPicksApiProvider.get(); }
    /**
     * Typed as TmgUserApi, but returns the memoized TmgUserApiOauth, the same object
     * broadcastApi() builds on.
     */
    @Override public TmgUserApi userApi() { return tmgUserApiOauthProvider.get(); }
    @Override public TmgVerificationApi verificationApi() { return verificationApiProvider.get(); }
    @Override public TmgVideoCallApi videoCallApi() { return videoCallApiProvider.get(); }
    @Override public TmgVideoFeaturesApi videoFeaturesApi() { return videoFeaturesApiProvider.get(); }
    /**
     * Likewise returns the memoized OAuth web implementation.
     */
    @Override public TmgWebApi webApi() { return tmgWebApiOAuthProvider.get(); }
    /**
     * These expose the very Gson and Retrofit the APIs were created with, and build them on first
     * call if no API has been requested yet.
     */
    @Override public Gson gson() { return gsonProvider.get(); }
    @Override public Retrofit retrofit() { return retrofitProvider.get(); }
  }
}
