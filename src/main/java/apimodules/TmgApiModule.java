/*
 * Wires the TMG API client for Dagger from two OkHttpClients: the host app's unqualified client,
 * which must carry an OAuthInterceptor, and the @Named("tmg") client derived from it with the
 * API's interceptors. Retrofit takes the tmg client, the config's base URL and the one Gson, and
 * every API interface is a singleton proxy created from that Retrofit. The OAuth interceptor
 * lookup and media uploads use the unqualified client; realtime gets both the tmg client and a
 * copy stripped of OAuth signing. Most bindings are @Singleton, so each component builds the
 * clients, Gson and Retrofit once; oauthWebUrl and errorConverter are rebuilt per injection.
 */
package apimodules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;

import assets.UrlResolver;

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
import io.wondrous.sns.api.tmg.economy.adapter.GiftAnimationInstanceCreator;
import io.wondrous.sns.api.tmg.economy.adapter.GiftDetailsInstanceCreator;
import io.wondrous.sns.api.tmg.economy.adapter.GiftOptionInstanceCreator;
import io.wondrous.sns.api.tmg.economy.adapter.TmgGiftUrl;
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig;
import io.wondrous.sns.api.tmg.economy.model.GiftDetails;
import io.wondrous.sns.api.tmg.economy.model.TmgGiftAnimation;
import io.wondrous.sns.api.tmg.economy.model.TmgGiftOption;
import io.wondrous.sns.api.tmg.events.TmgEventsApi;
import io.wondrous.sns.api.tmg.goals.TmgGoalsApi;
import io.wondrous.sns.api.tmg.inventory.TmgInventoryApi;
import io.wondrous.sns.api.tmg.leaderboards.TmgLeaderboardsApi;
import io.wondrous.sns.api.tmg.levels.TmgLevelsApi;
import io.wondrous.sns.api.tmg.live.internal.LiveApi;
import io.wondrous.sns.api.tmg.media.TmgMediaApi;
import io.wondrous.sns.api.tmg.metadata.TmgInternalMetadataApi;
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsBackgroundVideoFeature;
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsBattleFeature;
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsBroadcastFeature;
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsFaceMaskVideoFeature;
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsGoalsFeature;
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsMultiGuestFeature;
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsNextDateFeature;
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsPollsFeature;
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsUnknownFeature;
import io.wondrous.sns.api.tmg.nextdate.TmgNextDateApi;
import io.wondrous.sns.api.tmg.nextguest.TmgNextGuestApi;
import io.wondrous.sns.api.tmg.notifications.TmgNotificationsApi;
import io.wondrous.sns.api.tmg.onboarding.TmgOnboardingApi;
import io.wondrous.sns.api.tmg.payments.TmgPaymentsApi;
import io.wondrous.sns.api.tmg.polls.TmgPollsApi;
import io.wondrous.sns.api.tmg.profile.TmgProfileApi;
import io.wondrous.sns.api.tmg.promotion.TmgPromotionApi;
import io.wondrous.sns.api.tmg.relations.internal.RelationsApi;
import io.wondrous.sns.api.tmg.rewards.TmgRewardApi;
import io.wondrous.sns.api.tmg.scheduledshows.TmgScheduledShowsApi;
import io.wondrous.sns.api.tmg.sharedchat.TmgSharedChatApi;
import io.wondrous.sns.api.tmg.shoutouts.TmgShoutoutApi;
import io.wondrous.sns.api.tmg.streamerbonus.TmgStreamerBonusApi;
import io.wondrous.sns.api.tmg.streamhistory.TmgStreamHistoryApi;
import io.wondrous.sns.api.tmg.toppicks.TmgTopPicksApi;
import io.wondrous.sns.api.tmg.user.ProviderIdentifierApi;
import io.wondrous.sns.api.tmg.verification.TmgVerificationApi;
import io.wondrous.sns.api.tmg.videocall.TmgVideoCallApi;
import io.wondrous.sns.api.tmg.videofeatures.TmgVideoFeaturesApi;
import io.wondrous.sns.api.tmg.TmgApiConfig;
import io.wondrous.sns.api.tmg.common.JsonPatch;
import io.wondrous.sns.api.tmg.config.internal.ConfigWithExperimentsTypeAdapterFactory;
import io.wondrous.sns.api.tmg.announcement.TmgAnnouncementTypeAdapterFactory;
import io.wondrous.sns.api.tmg.di.AppCharacteristics;
import io.wondrous.sns.api.tmg.di.AppCharacteristicsKt;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.api.tmg.exception.giftorders.GiftOrderErrorConverter;
import io.wondrous.sns.api.tmg.exception.giftorders.TmgErrorConverter;
import io.wondrous.sns.api.tmg.internal.LanguageHeaderInterceptor;
import io.wondrous.sns.api.tmg.internal.MutableHostInterceptor;
import io.wondrous.sns.api.tmg.internal.NetworkOnMainThreadInterceptor;
import io.wondrous.sns.api.tmg.internal.ServerDateInterceptor;
import io.wondrous.sns.api.tmg.internal.TimeoutInterceptor;
import io.wondrous.sns.api.tmg.internal.UserAgentInterceptor;
import io.wondrous.sns.api.tmg.live.TmgLiveApi;
import io.wondrous.sns.api.tmg.profile.TmgProfileBatchDeserializer;
import io.wondrous.sns.api.tmg.profile.response.TmgBatchProfile;
import io.wondrous.sns.api.tmg.media.TmgMediaUploadApi;
import io.wondrous.sns.api.tmg.media.TmgMediaUploadApiImpl;
import io.wondrous.sns.api.tmg.realtime.RealtimeApi;
import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi;
import io.wondrous.sns.api.tmg.user.TmgUserApi;
import io.wondrous.sns.api.tmg.user.TmgUserApiOauth;
import io.wondrous.sns.api.tmg.web.TmgWebApi;
import io.wondrous.sns.api.tmg.web.TmgWebApiOAuth;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.oauth.OAuthInterceptor;
import io.wondrous.sns.oauth.OAuthWebUrl;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The TMG API client of TmgApiComponent: one Gson with the API's own adapters, the host app's
 * OkHttpClient extended with the API's interceptors, one Retrofit on the configured base URL, and
 * each API interface created from it.
 */
@Module
public abstract class TmgApiModule {

    /**
     * Callers asking for TmgUserApi receive the TmgUserApiOauth binding; the method has no body,
     * Dagger uses only its signature to link the interface to that implementation.
     */
    @Binds
    public abstract TmgUserApi userApi(TmgUserApiOauth api);

    /**
     * Likewise TmgWebApi resolves to TmgWebApiOAuth, so injecting the interface always yields the
     * OAuth variant.
     */
    @Binds
    public abstract TmgWebApi webApi(TmgWebApiOAuth api);

    /** The OAuth interceptor that the host app put on the client (it signs requests as the user). */
    @Provides
    @Singleton
    public static OAuthInterceptor oauthInterceptor(OkHttpClient client) {
        // Only application interceptors are searched, in list order, and the first
        // OAuthInterceptor wins; one added with addNetworkInterceptor would not be found, and a
        // second one is never returned.
        for (Interceptor interceptor : client.interceptors()) {
            if (interceptor instanceof OAuthInterceptor) {
                return (OAuthInterceptor) interceptor;
            }
        }
        // As a singleton provider this runs on the first injection that needs the interceptor
        // (OAuthWebUrl, for one), so a host client without it fails there rather than when the
        // component is built.
        throw new IllegalStateException("The TMG client carries no OAuthInterceptor");
    }

    /**
     * Unscoped: every injection gets a new OAuthWebUrl, each wrapping the same singleton
     * interceptor.
     */
    @Provides
    public static OAuthWebUrl oauthWebUrl(OAuthInterceptor interceptor) {
        return new OAuthWebUrl(interceptor);
    }

    /** Uploads go to the storage URLs the API hands out, so they use the host app's client as it is. */
    @Provides
    @Singleton
    public static TmgMediaUploadApi mediaUploadApi(OkHttpClient client) {
        // The tmgClient interceptors (user agent, language, mutable host, timeouts, server date)
        // are therefore absent from upload requests.
        return new TmgMediaUploadApiImpl(client);
    }

    /** Public topics connect without the user's token, the authenticated ones through the signing client. */
    @Provides
    @Singleton
    public static RealtimeApi realtimeApi(TmgApiConfig config, @Named("tmg") OkHttpClient client, Gson gson) {
        // newBuilder copies the tmg client's settings into a separate builder whose interceptor
        // list is its own, so removing from it leaves the signing client as it was; the copy still
        // shares the connection pool.
        OkHttpClient.Builder anonymous = client.newBuilder();
        // Every OAuthInterceptor among the application interceptors is dropped, while the TMG
        // header, host and timeout interceptors and the network-level ServerDateInterceptor
        // remain.
        anonymous.interceptors().removeIf(interceptor -> interceptor instanceof OAuthInterceptor);
        // The stripped client is passed first and the signing client second; both work with this
        // module's Gson.
        return new TmgRealtimeApi(config, anonymous.build(), client, gson);
    }

    /**
     * This single instance feeds Retrofit's converter, TmgErrorConverter and TmgRealtimeApi, so an
     * adapter registered here changes how all three parse.
     */
    @Provides
    @Singleton
    public static Gson gson(TmgEconomyConfig economyConfig) {
        // One resolver built from the economy config is shared by the three gift instance
        // creators, so all three resolve against the same config.
        UrlResolver giftUrl = new TmgGiftUrl(economyConfig);
        // The GiftDetails, TmgGiftOption, TmgGiftAnimation and TmgBatchProfile adapters match
        // those exact classes only, while the JsonPatch adapter is registered for the hierarchy
        // and also serves its subclasses; for broadcast features the "type" string picks the
        // subclass, for instance "polls" gives TmgSnsPollsFeature, with TmgSnsUnknownFeature named
        // as the default subtype.
        return new GsonBuilder()
                .registerTypeAdapter(GiftDetails.class, new GiftDetailsInstanceCreator(giftUrl))
                .registerTypeAdapter(TmgGiftOption.class, new GiftOptionInstanceCreator(giftUrl))
                .registerTypeAdapter(TmgGiftAnimation.class, new GiftAnimationInstanceCreator(giftUrl))
                .registerTypeHierarchyAdapter(JsonPatch.class, JsonPatch.Companion.createTypeAdapter())
                .registerTypeAdapter(TmgBatchProfile.class, new TmgProfileBatchDeserializer())
                .registerTypeAdapterFactory(new ConfigWithExperimentsTypeAdapterFactory())
                .registerTypeAdapterFactory(TmgAnnouncementTypeAdapterFactory.createTypeAdapterFactory())
                // a broadcast's metadata features, by their type (the names TmgConverter.convertFeature gives them)
                .registerTypeAdapterFactory(RuntimeTypeAdapterFactory.of(TmgSnsBroadcastFeature.class, "type", true)
                        .registerSubtype(TmgSnsBattleFeature.class, "battles")
                        .registerSubtype(TmgSnsNextDateFeature.class, "nextDate")
                        .registerSubtype(TmgSnsPollsFeature.class, "polls")
                        .registerSubtype(TmgSnsFaceMaskVideoFeature.class, "facemask")
                        .registerSubtype(TmgSnsBackgroundVideoFeature.class, "background")
                        .registerSubtype(TmgSnsGoalsFeature.class, "goals")
                        .registerSubtype(TmgSnsMultiGuestFeature.class, "multiGuest")
                        .registerDefaultSubtype(TmgSnsUnknownFeature.class))
                .create();
    }

    /**
     * One instance per component: the ServerDateInterceptor in tmgClient and any other consumer
     * that injects ServerDelayManager share it.
     */
    @Provides
    @Singleton
    public static ServerDelayManager delayManager() {
        return new ServerDelayManager();
    }

    /** The host app's client (with its OAuth interceptor), plus the headers, host and timeouts of the API. */
    @Provides
    @Singleton
    @Named("tmg")
    public static OkHttpClient tmgClient(OkHttpClient client, TmgApiConfig config, AppCharacteristics characteristics,
                                         ServerDelayManager delayManager, SnsLogger logger) {
        // newBuilder keeps the host client's interceptors first and appends these, and OkHttp runs
        // application interceptors in list order, so the host's OAuth interceptor sees each
        // request before NetworkOnMainThreadInterceptor and the rest; ServerDateInterceptor, as a
        // network interceptor, runs once per network exchange, redirects and retries included.
        return client.newBuilder()
                .addInterceptor(new NetworkOnMainThreadInterceptor(logger))
                .addInterceptor(new UserAgentInterceptor(AppCharacteristicsKt.toUserAgentComponent(characteristics)))
                .addInterceptor(new LanguageHeaderInterceptor())
                .addInterceptor(new MutableHostInterceptor(config))
                .addInterceptor(new TimeoutInterceptor())
                .addNetworkInterceptor(new ServerDateInterceptor(delayManager))
                .build();
    }

    /**
     * Uses the tmg client, so every API proxy below carries the TMG interceptors and the host
     * client's OAuth signing; getTmgApiBaseUrl is read once, when this singleton is first built.
     */
    @Provides
    @Singleton
    public static Retrofit retrofit(@Named("tmg") OkHttpClient client, TmgApiConfig config, Gson gson) {
        // RxJava2CallAdapterFactory.create() executes each call synchronously on the subscribing
        // thread, so the caller's subscribeOn decides where the request runs.
        return new Retrofit.Builder()
                .baseUrl(config.getTmgApiBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Unscoped: each injection gets a new converter, all built on the shared Gson.
     */
    @Provides
    public static TmgErrorConverter errorConverter(Gson gson) {
        return new TmgErrorConverter(gson);
    }

    /**
     * Wraps the singleton LiveApi proxy created by liveApi below together with the injected
     * GiftOrderErrorConverter.
     */
    @Provides
    @Singleton
    public static TmgLiveApi tmgLiveApi(LiveApi api, GiftOrderErrorConverter errorConverter) {
        return new TmgLiveApi(api, errorConverter);
    }

    /**
     * Each line below returns a singleton proxy of the shared Retrofit; Retrofit checks a method's
     * annotations only when that method is first called, so a bad declaration surfaces at that
     * call, not when the component is built.
     */
    @Provides @Singleton public static TmgAnnouncementApi announcementApi(Retrofit retrofit) { return retrofit.create(TmgAnnouncementApi.class); }
    @Provides @Singleton public static TmgAdVideoApi adVideoApi(Retrofit retrofit) { return retrofit.create(TmgAdVideoApi.class); }
    @Provides @Singleton public static TmgBattlesApi battlesApi(Retrofit retrofit) { return retrofit.create(TmgBattlesApi.class); }
    @Provides @Singleton public static TmgChallengesApi challengesApi(Retrofit retrofit) { return retrofit.create(TmgChallengesApi.class); }
    @Provides @Singleton public static TmgChatApi chatApi(Retrofit retrofit) { return retrofit.create(TmgChatApi.class); }
    @Provides @Singleton public static TmgConfigApi configApi(Retrofit retrofit) { return retrofit.create(TmgConfigApi.class); }
    @Provides @Singleton public static TmgConnectApi connectApi(Retrofit retrofit) { return retrofit.create(TmgConnectApi.class); }
    @Provides @Singleton public static TmgContestApi contestApi(Retrofit retrofit) { return retrofit.create(TmgContestApi.class); }
    @Provides @Singleton public static TmgClaimCodeApi claimCodeApi(Retrofit retrofit) { return retrofit.create(TmgClaimCodeApi.class); }
    @Provides @Singleton public static TmgEventsApi eventsApi(Retrofit retrofit) { return retrofit.create(TmgEventsApi.class); }
    @Provides @Singleton public static TmgGoalsApi goalsApi(Retrofit retrofit) { return retrofit.create(TmgGoalsApi.class); }
    @Provides @Singleton public static TmgInventoryApi inventoryApi(Retrofit retrofit) { return retrofit.create(TmgInventoryApi.class); }
    @Provides @Singleton public static TmgLevelsApi levelsApi(Retrofit retrofit) { return retrofit.create(TmgLevelsApi.class); }
    /**
     * TmgMediaApi runs on the tmg client and base URL, unlike TmgMediaUploadApi, which uses the
     * host client directly.
     */
    @Provides @Singleton public static TmgMediaApi mediaApi(Retrofit retrofit) { return retrofit.create(TmgMediaApi.class); }
    @Provides @Singleton public static TmgNextGuestApi nextGuestApi(Retrofit retrofit) { return retrofit.create(TmgNextGuestApi.class); }
    @Provides @Singleton public static TmgNextDateApi nextDateApi(Retrofit retrofit) { return retrofit.create(TmgNextDateApi.class); }
    @Provides @Singleton public static TmgNotificationsApi notificationsApi(Retrofit retrofit) { return retrofit.create(TmgNotificationsApi.class); }
    @Provides @Singleton public static TmgOnboardingApi onboardingApi(Retrofit retrofit) { return retrofit.create(TmgOnboardingApi.class); }
    @Provides @Singleton public static TmgPaymentsApi paymentsApi(Retrofit retrofit) { return retrofit.create(TmgPaymentsApi.class); }
    @Provides @Singleton public static TmgPollsApi pollsApi(Retrofit retrofit) { return retrofit.create(TmgPollsApi.class); }
    @Provides @Singleton public static TmgProfileApi profileApi(Retrofit retrofit) { return retrofit.create(TmgProfileApi.class); }
    @Provides @Singleton public static TmgPromotionApi promotionApi(Retrofit retrofit) { return retrofit.create(TmgPromotionApi.class); }
    @Provides @Singleton public static TmgRewardApi rewardApi(Retrofit retrofit) { return retrofit.create(TmgRewardApi.class); }
    @Provides @Singleton public static TmgSharedChatApi sharedChatApi(Retrofit retrofit) { return retrofit.create(TmgSharedChatApi.class); }
    @Provides @Singleton public static TmgScheduledShowsApi scheduledShowsApi(Retrofit retrofit) { return retrofit.create(TmgScheduledShowsApi.class); }
    @Provides @Singleton public static TmgShoutoutApi shoutoutApi(Retrofit retrofit) { return retrofit.create(TmgShoutoutApi.class); }
    @Provides @Singleton public static TmgDeviceCheckApi deviceCheckApi(Retrofit retrofit) { return retrofit.create(TmgDeviceCheckApi.class); }
    @Provides @Singleton public static TmgEconomyApi economyApi(Retrofit retrofit) { return retrofit.create(TmgEconomyApi.class); }
    @Provides @Singleton public static TmgLeaderboardsApi leaderboardsApi(Retrofit retrofit) { return retrofit.create(TmgLeaderboardsApi.class); }
    @Provides @Singleton public static TmgStreamHistoryApi streamHistoryApi(Retrofit retrofit) { return retrofit.create(TmgStreamHistoryApi.class); }
    @Provides @Singleton public static TmgStreamerBonusApi streamerBonusApi(Retrofit retrofit) { return retrofit.create(TmgStreamerBonusApi.class); }
    @Provides @Singleton public static TmgTopPicksApi topPicksApi(Retrofit retrofit) { return retrofit.create(TmgTopPicksApi.class); }
    @Provides @Singleton public static TmgVerificationApi verificationApi(Retrofit retrofit) { return retrofit.create(TmgVerificationApi.class); }
    @Provides @Singleton public static TmgVideoCallApi videoCallApi(Retrofit retrofit) { return retrofit.create(TmgVideoCallApi.class); }
    @Provides @Singleton public static TmgVideoFeaturesApi videoFeaturesApi(Retrofit retrofit) { return retrofit.create(TmgVideoFeaturesApi.class); }
    @Provides @Singleton public static TmgInternalMetadataApi internalMetadataApi(Retrofit retrofit) { return retrofit.create(TmgInternalMetadataApi.class); }
    /**
     * RelationsApi has no wrapper here, so injecting it gives the bare Retrofit proxy.
     */
    @Provides @Singleton public static RelationsApi relationsApi(Retrofit retrofit) { return retrofit.create(RelationsApi.class); }
    /**
     * This same singleton proxy is what tmgLiveApi wraps.
     */
    @Provides @Singleton public static LiveApi liveApi(Retrofit retrofit) { return retrofit.create(LiveApi.class); }
    @Provides @Singleton public static ProviderIdentifierApi providerIdentifierApi(Retrofit retrofit) { return retrofit.create(ProviderIdentifierApi.class); }
}
