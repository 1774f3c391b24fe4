/*
 * Builds the TMG-backed data layer. A builder collects the Android context, the API library, the
 * host app config and some optional inputs, then hands them to a component that exposes each
 * repository through an accessor. Each repository sits behind a lazy single-instance provider, so
 * nothing is constructed until its accessor is first called. That first call also builds whatever
 * shared pieces it needs, such as the Gson instance, clock, converter, config repository or
 * database, and later repositories reuse them. The economy accessor is the one exposed value not
 * held in a provider here; it is resolved again on every call.
 */
package io.wondrous.sns.data.di;

import android.content.Context;
import cache.CacheRef;
import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.meetme.broadcast.data.tokens.ChannelTokenManager;
import com.selvetor.config.TmgConfigLibrary;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;
import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.data.AnnouncementRepository;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ChallengesRepository;
import io.wondrous.sns.data.ClaimCodeRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ConnectRepository;
import io.wondrous.sns.data.ContestsRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.GoalsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.NextDateRepository;
import io.wondrous.sns.data.NextGuestRepository;
import io.wondrous.sns.data.PaymentsRepository;
import io.wondrous.sns.data.PollsRepository;
import io.wondrous.sns.data.PromotionRepository;
import io.wondrous.sns.data.PurchaseInfoRepository;
import io.wondrous.sns.data.RelationsRepository;
import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.data.ScheduledShowsRepository;
import io.wondrous.sns.data.SharedChatRepository;
import io.wondrous.sns.data.ShoutoutsRepository;
import io.wondrous.sns.data.SnsLeaderboardsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.StreamHistoryRepository;
import io.wondrous.sns.data.StreamerBonusRepository;
import io.wondrous.sns.data.TmgAnnouncementRepository;
import io.wondrous.sns.data.TmgBattlesRepository;
import io.wondrous.sns.data.TmgClaimCodeRepository;
import io.wondrous.sns.data.TmgConfigRepository;
import io.wondrous.sns.data.TmgConnectRepository;
import io.wondrous.sns.data.TmgContestsRepository;
import io.wondrous.sns.data.TmgEventsRepository;
import io.wondrous.sns.data.TmgGoalsRepository;
import io.wondrous.sns.data.TmgLeaderboardsRepository;
import io.wondrous.sns.data.TmgMediaRepository;
import io.wondrous.sns.data.TmgMetadataRepository;
import io.wondrous.sns.data.TmgPaymentsRepository;
import io.wondrous.sns.data.TmgPollsRepository;
import io.wondrous.sns.data.TmgProfileRepository;
import io.wondrous.sns.data.TmgPromotionRepository;
import io.wondrous.sns.data.TmgRelationsRepository;
import io.wondrous.sns.data.TmgRewardRepository;
import io.wondrous.sns.data.TmgScheduledShowsRepository;
import io.wondrous.sns.data.TmgShoutoutsRepository;
import io.wondrous.sns.data.TmgStreamHistoryRepository;
import io.wondrous.sns.data.TmgStreamerBonusRepository;
import io.wondrous.sns.data.TmgTopPicksRepository;
import io.wondrous.sns.data.TmgVideoCallRepository;
import io.wondrous.sns.data.TopPicksRepository;
import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.data.challenges.TmgChallengesRepository;
import io.wondrous.sns.data.config.LegacyHostAppConfig;
import io.wondrous.sns.data.db.SnsDatabase;
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.data.economy.TmgGiftsManager;
import io.wondrous.sns.data.economy.TmgGiftsRepository;
import io.wondrous.sns.data.economy.TmgGiftsSortHelper;
import io.wondrous.sns.data.economy.purchases.TmgLocalPurchaseInfoRepository;
import io.wondrous.sns.data.economy.purchases.TmgLocalPurchasePersistenceLayerFileImpl;
import io.wondrous.sns.data.events.EventsRepository;
import io.wondrous.sns.data.events.TmgEventsRepoModel;
import io.wondrous.sns.data.events.store.TmgEventsDbDataStore;
import io.wondrous.sns.data.inventory.TmgInventoryRepository;
import io.wondrous.sns.data.levels.TmgLevelRepository;
import io.wondrous.sns.data.nextdate.TmgNextDateRepository;
import io.wondrous.sns.data.nextguest.TmgNextGuestRepository;
import io.wondrous.sns.data.realtime.TmgContestRealtime;
import io.wondrous.sns.data.sharedchat.TmgSharedChatRepository;
import io.wondrous.sns.data.sharedchat.store.TmgSharedChatLocalStorage;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.data.tmg.economy.TmgHostEconomy;
import java.util.Set;
import time.Clock;
import tmg.TmgRepositoryModule;

/**
 * TmgDataComponent's implementation, written in the shape Dagger generates: the TMG repositories of
 * TmgRepositoryModule built over the API library, one instance each per component.
 */
@DaggerGenerated
public final class DaggerTmgDataComponent {
  /**
   * Private and never called, so the class only serves as a holder for builder().
   */
  private DaggerTmgDataComponent() {
  }

  /**
   * Each call returns a fresh, empty builder, and each component it builds creates its own
   * providers, so two components never share repository instances even when given the same inputs.
   */
  public static TmgDataComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds inputs until build(); setters return this for chaining, and calling a setter twice keeps
   * only the last value.
   */
  private static final class Builder implements TmgDataComponent.Builder {
    private Context context;
    private TmgApiLibrary tmgApi;
    private LegacyHostAppConfig hostAppConfig;
    private ChannelTokenManager tokenManager;
    private TmgConfigLibrary tmgConfig;
    private SnsHostEconomy hostEconomy;

    /**
     * The three required inputs are checked for null as soon as they are set, so a null argument
     * throws NullPointerException at the setter rather than later at build().
     */
    @Override public Builder context(Context value) { this.context = Preconditions.checkNotNull(value); return this; }
    @Override public Builder tmgApi(TmgApiLibrary value) { this.tmgApi = Preconditions.checkNotNull(value); return this; }
    @Override public Builder hostAppConfig(LegacyHostAppConfig value) { this.hostAppConfig = Preconditions.checkNotNull(value); return this; }
    /**
     * The optional inputs are stored exactly as given, null included, so a later call with null
     * clears an earlier value.
     */
    @Override public Builder tokenManager(ChannelTokenManager value) { this.tokenManager = value; return this; }
    @Override public Builder tmgConfig(TmgConfigLibrary value) { this.tmgConfig = value; return this; }
    @Override public Builder hostEconomy(SnsHostEconomy value) { this.hostEconomy = value; return this; }

    @Override
    public TmgDataComponent build() {
      // build() only verifies that the three required setters were called; if one was skipped it
      // throws IllegalStateException naming the missing type, before any component exists.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(tmgApi, TmgApiLibrary.class);
      Preconditions.checkBuilderRequirement(hostAppConfig, LegacyHostAppConfig.class);
      // tmgConfig and hostEconomy may still be null here and are passed through unchanged. build()
      // can be called again to get a second, fully independent component.
      return new TmgDataComponentImpl(context, tmgApi, hostAppConfig, tmgConfig, hostEconomy);
    }
  }

  /**
   * Keeps the raw inputs so the provider lambdas can read them later, plus one provider per shared
   * helper or exposed repository.
   */
  private static final class TmgDataComponentImpl implements TmgDataComponent {
    private final Context context;
    private final TmgApiLibrary tmgApi;
    private final LegacyHostAppConfig hostAppConfig;
    private final TmgConfigLibrary tmgConfig;
    private final SnsHostEconomy hostEconomy;
    /**
     * Shared building blocks read by many repository lambdas. For example, the converter and every
     * realtime-aware repository end up holding the same Gson and, where used, the same clock.
     */
    private final Provider<Gson> gsonProvider;
    private final Provider<Clock> clockProvider;
    private final Provider<CacheRef.Factory> cacheRefFactoryProvider;
    private final Provider<TmgConfigLibrary> configLibraryProvider;
    private final Provider<TmgConverter> converterProvider;
    /**
     * A single SnsDatabase per component backs the shared chat DAO, the shared chat local storage
     * and the events store alike.
     */
    private final Provider<SnsDatabase> databaseProvider;
    private final Provider<TmgConfigRepository> configRepositoryProvider;
    private final Provider<TmgHostEconomy> tmgHostEconomyProvider;
    private final Provider<TmgGiftsManager> giftsManagerProvider;
    private final Provider<TmgAnnouncementRepository> announcementRepositoryProvider;
    private final Provider<TmgContestsRepository> contestsRepositoryProvider;
    private final Provider<TmgLeaderboardsRepository> leaderboardsRepositoryProvider;
    private final Provider<TmgProfileRepository> profileRepositoryProvider;
    private final Provider<TmgVideoCallRepository> videoCallRepositoryProvider;
    private final Provider<TmgLocalPurchaseInfoRepository> purchaseInfoRepositoryProvider;
    private final Provider<TmgRelationsRepository> relationsRepositoryProvider;
    private final Provider<TmgStreamerBonusRepository> streamerBonusRepositoryProvider;
    private final Provider<TmgStreamHistoryRepository> streamHistoryRepositoryProvider;
    private final Provider<TmgLevelRepository> levelRepositoryProvider;
    private final Provider<TmgInventoryRepository> inventoryRepositoryProvider;
    private final Provider<TmgGiftsRepository> giftsRepositoryProvider;
    private final Provider<TmgMetadataRepository> metadataRepositoryProvider;
    private final Provider<TmgNextDateRepository> nextDateRepositoryProvider;
    private final Provider<TmgNextGuestRepository> nextGuestRepositoryProvider;
    private final Provider<TmgMediaRepository> mediaRepositoryProvider;
    private final Provider<TmgPaymentsRepository> paymentsRepositoryProvider;
    private final Provider<TmgRewardRepository> rewardRepositoryProvider;
    private final Provider<TmgPollsRepository> pollsRepositoryProvider;
    private final Provider<TmgGoalsRepository> goalsRepositoryProvider;
    private final Provider<TmgChallengesRepository> challengesRepositoryProvider;
    private final Provider<TmgPromotionRepository> promotionRepositoryProvider;
    private final Provider<TmgSharedChatRepository> sharedChatRepositoryProvider;
    private final Provider<TmgClaimCodeRepository> claimCodeRepositoryProvider;
    private final Provider<TmgTopPicksRepository> topPicksRepositoryProvider;
    private final Provider<TmgScheduledShowsRepository> scheduledShowsRepositoryProvider;
    private final Provider<TmgConnectRepository> connectRepositoryProvider;
    private final Provider<TmgEventsRepository> eventsRepositoryProvider;
    private final Provider<TmgBattlesRepository> battlesRepositoryProvider;
    private final Provider<TmgShoutoutsRepository> shoutoutsRepositoryProvider;

    /**
     * Only wires providers; no object is built in the constructor because every lambda body runs
     * on its provider's first get(). Java requires that a lambda naming another final provider
     * field comes after that field's assignment, so the lines below must stay in dependency order.
     * For example, cacheRefFactoryProvider must follow clockProvider, and giftsRepositoryProvider
     * must follow inventoryRepositoryProvider.
     */
    private TmgDataComponentImpl(Context context, TmgApiLibrary tmgApi, LegacyHostAppConfig hostAppConfig,
        TmgConfigLibrary tmgConfig, SnsHostEconomy hostEconomy) {
      this.context = context;
      this.tmgApi = tmgApi;
      this.hostAppConfig = hostAppConfig;
      this.tmgConfig = tmgConfig;
      this.hostEconomy = hostEconomy;
      // Gson is built from the two-element factory set plus the application types factory, so the
      // next-date, next-guest and application realtime types are all registered on one instance.
      this.gsonProvider = DoubleCheck.provider(() -> TmgRepositoryModule.gson(setOfTypeAdapterFactory(), TmgRealtimeMessagesModule.Companion.applicationTypesFactory()));
      this.clockProvider = DoubleCheck.provider(() -> TmgRepositoryModule.clock());
      // The cache-ref factory takes the shared clock, so the first repository needing cache refs
      // also creates the clock if contests has not already.
      this.cacheRefFactoryProvider = DoubleCheck.provider(() -> TmgRepositoryModule.cacheRefFactory(clockProvider.get()));
      // tmgConfig may be null here, since the builder does not require it; the module method
      // receives it together with the API library.
      this.configLibraryProvider = DoubleCheck.provider(() -> TmgRepositoryModule.configLibrary(tmgConfig, tmgApi));
      // Creating the converter also triggers Gson creation. Its DPI resolver comes from the
      // context each time this lambda runs, which is once per component.
      this.converterProvider = DoubleCheck.provider(() -> new TmgConverter(tmgApi.logger(), tmgApi.delayManager(), TmgRepositoryModule.dpiResolver(context), gsonProvider.get()));
      this.databaseProvider = DoubleCheck.provider(() -> TmgDataDbModule.Companion.database(context));
      // Most repositories take this config repository. The first one requested therefore also
      // builds the converter, Gson and config library in that order of need, and all later
      // requests reuse them.
      this.configRepositoryProvider = DoubleCheck.provider(() -> new TmgConfigRepository(converterProvider.get(), TmgRepositoryModule.configService(configLibraryProvider.get()), hostAppConfig, tmgApi.economyConfig(), tmgApi.webApi()));
      // No accessor returns this directly. It is reachable only through economy(), which receives
      // the provider itself, so it and its config repository are built only if that module method
      // calls get().
      this.tmgHostEconomyProvider = DoubleCheck.provider(() -> new TmgHostEconomy(tmgApi.tmgEconomyApi(), hostAppConfig, configRepositoryProvider.get()));
      // One gifts manager is shared by the inventory and gifts repositories.
      this.giftsManagerProvider = DoubleCheck.provider(() -> new TmgGiftsManager(configRepositoryProvider.get()));
      // The announcement cache is made once inside this lambda. cacheFactory() is called here and
      // again for promotions without a provider, so this component does not cache what it returns.
      this.announcementRepositoryProvider = DoubleCheck.provider(() -> new TmgAnnouncementRepository(tmgApi.announcementApi(), converterProvider.get(), configRepositoryProvider.get(), TmgRepositoryModule.announcementCache(TmgRepositoryModule.cacheFactory())));
      // The contest realtime helper is created inline and owned by this repository alone; no other
      // provider can reach it.
      this.contestsRepositoryProvider = DoubleCheck.provider(() -> new TmgContestsRepository(tmgApi.contestApi(), new TmgContestRealtime(tmgApi.realtimeApi(), gsonProvider.get()), converterProvider.get(), tmgApi.broadcastApi(), clockProvider.get(), configRepositoryProvider.get()));
      this.leaderboardsRepositoryProvider = DoubleCheck.provider(() -> new TmgLeaderboardsRepository(tmgApi.tmgLeaderboardsApi(), converterProvider.get()));
      this.profileRepositoryProvider = DoubleCheck.provider(() -> new TmgProfileRepository(tmgApi.profileApi(), tmgApi.userApi(), converterProvider.get(), configRepositoryProvider.get()));
      this.videoCallRepositoryProvider = DoubleCheck.provider(() -> new TmgVideoCallRepository(tmgApi.videoCallApi(), tmgApi.realtimeApi(), converterProvider.get(), gsonProvider.get()));
      // Purchase info needs no API or converter, only a file-backed persistence layer built from
      // the context.
      this.purchaseInfoRepositoryProvider = DoubleCheck.provider(() -> new TmgLocalPurchaseInfoRepository(new TmgLocalPurchasePersistenceLayerFileImpl(context)));
      this.relationsRepositoryProvider = DoubleCheck.provider(() -> new TmgRelationsRepository(tmgApi.tmgRelationsApi(), tmgApi.profileApi(), converterProvider.get()));
      this.streamerBonusRepositoryProvider = DoubleCheck.provider(() -> new TmgStreamerBonusRepository(tmgApi.tmgStreamerBonusApi()));
      this.streamHistoryRepositoryProvider = DoubleCheck.provider(() -> new TmgStreamHistoryRepository(tmgApi.tmgStreamHistoryApi(), converterProvider.get()));
      // Level data combines the levels API with realtime updates, parsed with the shared Gson and
      // cached through the shared cache-ref factory.
      this.levelRepositoryProvider = DoubleCheck.provider(() -> new TmgLevelRepository(converterProvider.get(), tmgApi.levelsApi(), tmgApi.realtimeApi(), configRepositoryProvider.get(), gsonProvider.get(), cacheRefFactoryProvider.get()));
      // processLifecycle() is called inside this lambda, so the module is consulted once, when the
      // inventory repository is first built.
      this.inventoryRepositoryProvider = DoubleCheck.provider(() -> new TmgInventoryRepository(tmgApi.inventoryApi(), gsonProvider.get(), converterProvider.get(), giftsManagerProvider.get(), TmgRepositoryModule.processLifecycle(), tmgApi.realtimeApi(), cacheRefFactoryProvider.get()));
      // The first get here also builds the inventory repository, through the sort helper, and
      // calls economy() once. The gifts repository keeps that result even if later economy() calls
      // resolve differently. displayConfig(context) is called here and separately for payments.
      this.giftsRepositoryProvider = DoubleCheck.provider(() -> new TmgGiftsRepository(context, tmgApi.chatApi(), tmgApi.liveApi(), tmgApi.tmgEconomyApi(), TmgRepositoryModule.displayConfig(context), tmgApi.battlesApi(), converterProvider.get(), hostAppConfig, tmgApi.videoCallApi(), economy(), giftsManagerProvider.get(), new TmgGiftsSortHelper(configRepositoryProvider.get(), inventoryRepositoryProvider.get())));
      this.metadataRepositoryProvider = DoubleCheck.provider(() -> new TmgMetadataRepository(tmgApi.broadcastApi(), tmgApi.videoFeaturesApi(), tmgApi.realtimeApi(), converterProvider.get(), tmgApi.delayManager(), gsonProvider.get()));
      this.nextDateRepositoryProvider = DoubleCheck.provider(() -> new TmgNextDateRepository(tmgApi.nextDateApi(), converterProvider.get(), configRepositoryProvider.get()));
      // Building next-guest pulls in the metadata repository provider, so it holds the same
      // instance that metadataRepository() returns.
      this.nextGuestRepositoryProvider = DoubleCheck.provider(() -> new TmgNextGuestRepository(tmgApi.nextGuestApi(), metadataRepositoryProvider.get(), tmgApi.broadcastApi(), converterProvider.get()));
      this.mediaRepositoryProvider = DoubleCheck.provider(() -> new TmgMediaRepository(tmgApi.mediaApi(), tmgApi.mediaUploadApi(), context));
      // Payments, like gifts and polls, calls economy() once at creation and keeps that value.
      this.paymentsRepositoryProvider = DoubleCheck.provider(() -> new TmgPaymentsRepository(tmgApi.paymentsApi(), economy(), converterProvider.get(), configRepositoryProvider.get(), TmgRepositoryModule.displayConfig(context)));
      this.rewardRepositoryProvider = DoubleCheck.provider(() -> new TmgRewardRepository(tmgApi.rewardApi(), cacheRefFactoryProvider.get()));
      this.pollsRepositoryProvider = DoubleCheck.provider(() -> new TmgPollsRepository(tmgApi.pollsApi(), converterProvider.get(), hostAppConfig, economy()));
      this.goalsRepositoryProvider = DoubleCheck.provider(() -> new TmgGoalsRepository(converterProvider.get(), tmgApi.goalsApi(), tmgApi.realtimeApi(), gsonProvider.get()));
      // Challenges take both the challenges and onboarding APIs, plus the shared config
      // repository, Gson and cache-ref factory.
      this.challengesRepositoryProvider = DoubleCheck.provider(() -> new TmgChallengesRepository(tmgApi.challengesApi(), tmgApi.realtimeApi(), converterProvider.get(), configRepositoryProvider.get(), gsonProvider.get(), cacheRefFactoryProvider.get(), tmgApi.onboardingApi()));
      // Promotions get their own cacheFactory() call rather than the announcement cache.
      this.promotionRepositoryProvider = DoubleCheck.provider(() -> new TmgPromotionRepository(converterProvider.get(), tmgApi.promotionApi(), tmgApi.onboardingApi(), tmgApi.realtimeApi(), configRepositoryProvider.get(), gsonProvider.get(), TmgRepositoryModule.cacheFactory()));
      // The DAO and the local storage are two views over the same database instance, so writes
      // through one are visible through the other's tables.
      this.sharedChatRepositoryProvider = DoubleCheck.provider(() -> new TmgSharedChatRepository(tmgApi.sharedChatApi(), converterProvider.get(), TmgDataDbModule.Companion.sharedChatDao(databaseProvider.get()), new TmgSharedChatLocalStorage(databaseProvider.get()), tmgApi.realtimeApi(), gsonProvider.get()));
      this.claimCodeRepositoryProvider = DoubleCheck.provider(() -> new TmgClaimCodeRepository(converterProvider.get(), tmgApi.claimCodeApi(), configRepositoryProvider.get()));
      // jsonParser() is called once per component, when top picks is first built, and is not
      // shared with any other repository here.
      this.topPicksRepositoryProvider = DoubleCheck.provider(() -> new TmgTopPicksRepository(tmgApi.topPicksApi(), converterProvider.get(), TmgRepositoryModule.jsonParser()));
      this.scheduledShowsRepositoryProvider = DoubleCheck.provider(() -> new TmgScheduledShowsRepository(tmgApi.scheduledShowsApi(), converterProvider.get()));
      this.connectRepositoryProvider = DoubleCheck.provider(() -> new TmgConnectRepository(tmgApi.connectApi()));
      // Events are assembled as a chain built inline: DAO, then DB data store, then repo model
      // with config and user API, then repository. None of the intermediate objects can be
      // obtained separately.
      this.eventsRepositoryProvider = DoubleCheck.provider(() -> new TmgEventsRepository(new TmgEventsRepoModel(new TmgEventsDbDataStore(TmgDataDbModule.Companion.eventsDao(databaseProvider.get())), configRepositoryProvider.get(), tmgApi.userApi()), tmgApi.eventsApi()));
      this.battlesRepositoryProvider = DoubleCheck.provider(() -> new TmgBattlesRepository(tmgApi.battlesApi(), tmgApi.delayManager(), converterProvider.get()));
      this.shoutoutsRepositoryProvider = DoubleCheck.provider(() -> new TmgShoutoutsRepository(tmgApi.shoutoutApi(), tmgApi.tmgEconomyApi(), converterProvider.get()));
    }

    /**
     * Called only from the Gson lambda, so in practice it runs once per component. The builder is
     * presized for its two factories.
     */
    private Set<TypeAdapterFactory> setOfTypeAdapterFactory() {
      return SetBuilder.<TypeAdapterFactory>newSetBuilder(2).add(TmgRealtimeMessagesModule.Companion.nextDateTypesFactory()).add(TmgRealtimeMessagesModule.Companion.nextGuestTypesFactory()).build();
    }

    /**
     * Each accessor returns its provider's instance typed as the interface. Repeated calls return
     * the same object, and the first call builds it along with any missing dependencies.
     */
    @Override public AnnouncementRepository announcementRepo() { return announcementRepositoryProvider.get(); }
    @Override public ConfigRepository configRepo() { return configRepositoryProvider.get(); }
    @Override public ContestsRepository contestRepo() { return contestsRepositoryProvider.get(); }
    @Override public BattlesRepository battlesRepo() { return battlesRepositoryProvider.get(); }
    @Override public EventsRepository eventsRepo() { return eventsRepositoryProvider.get(); }
    @Override public GiftsRepository giftsRepo() { return giftsRepositoryProvider.get(); }
    @Override public ShoutoutsRepository shoutoutsRepo() { return shoutoutsRepositoryProvider.get(); }
    @Override public SnsLeaderboardsRepository snsLeaderboardsRepo() { return leaderboardsRepositoryProvider.get(); }
    @Override public SnsProfileRepository profileRepo() { return profileRepositoryProvider.get(); }
    @Override public VideoCallRepository videoCallRepo() { return videoCallRepositoryProvider.get(); }
    @Override public PurchaseInfoRepository purchaseInfoRepo() { return purchaseInfoRepositoryProvider.get(); }
    /**
     * Not cached here. Each call invokes the module with the possibly null hostEconomy and the
     * lazy TMG economy provider, and the provider keeps TmgHostEconomy creation deferred and
     * single-instance.
     */
    @Override public SnsHostEconomy economy() { return TmgRepositoryModule.economy(hostEconomy, tmgHostEconomyProvider); }
    @Override public RelationsRepository relationsRepo() { return relationsRepositoryProvider.get(); }
    @Override public MetadataRepository metadataRepository() { return metadataRepositoryProvider.get(); }
    @Override public StreamerBonusRepository streamerBonusRepository() { return streamerBonusRepositoryProvider.get(); }
    @Override public StreamHistoryRepository streamHistoryRepository() { return streamHistoryRepositoryProvider.get(); }
    @Override public LevelRepository levelRepository() { return levelRepositoryProvider.get(); }
    @Override public InventoryRepository inventoryRepository() { return inventoryRepositoryProvider.get(); }
    @Override public NextDateRepository nextDateRepository() { return nextDateRepositoryProvider.get(); }
    @Override public NextGuestRepository nextGuestRepository() { return nextGuestRepositoryProvider.get(); }
    @Override public MediaRepository mediaRepository() { return mediaRepositoryProvider.get(); }
    @Override public PaymentsRepository paymentsRepository() { return paymentsRepositoryProvider.get(); }
    @Override public RewardRepository rewardRepository() { return rewardRepositoryProvider.get(); }
    @Override public PollsRepository pollsRepository() { return pollsRepositoryProvider.get(); }
    @Override public GoalsRepository goalsRepository() { return goalsRepositoryProvider.get(); }
    @Override public ChallengesRepository challengesRepository() { return challengesRepositoryProvider.get(); }
    @Override public PromotionRepository promotionRepository() { return promotionRepositoryProvider.get(); }
    @Override public SharedChatRepository sharedChatRepository() { return sharedChatRepositoryProvider.get(); }
    @Override public ClaimCodeRepository claimCodeRepository() { return claimCodeRepositoryProvider.get(); }
    @Override public TopPicksRepository topPicksRepository() { return topPicksRepositoryProvider.get(); }
    @Override public ScheduledShowsRepository scheduledShowsRepository() { return scheduledShowsRepositoryProvider.get(); }
    /**
     * The connect repository depends only on the connect API, so its first call builds no shared
     * helper.
     */
    @Override public ConnectRepository connectRepository() { return connectRepositoryProvider.get(); }
  }
}
