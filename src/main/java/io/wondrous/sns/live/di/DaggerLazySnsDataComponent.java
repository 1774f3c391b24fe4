/*
 * Builds a LazySnsDataComponent from three required inputs: a token manager, a TMG data component
 * and a Parse data component. The builder rejects nulls as each input is set and refuses to build
 * while any is missing. The resulting component keeps those three references and nothing else.
 * Every repository accessor forwards to the matching provision method of the TMG or Parse
 * component on each call and throws if it returns null, so whether callers share an instance
 * depends on the source component. The use-case accessor makes a new object each time, backed by
 * the TMG component.
 */
package io.wondrous.sns.live.di;

import com.meetme.broadcast.data.tokens.ChannelTokenManager;
import io.wondrous.sns.data.AnnouncementRepository;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.BouncerRepository;
import io.wondrous.sns.data.BroadcastRepository;
import io.wondrous.sns.data.ChallengesRepository;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.ClaimCodeRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ConnectRepository;
import io.wondrous.sns.data.ContestsRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.GoalsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.LeaderboardRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.NextDateRepository;
import io.wondrous.sns.data.NextGuestRepository;
import io.wondrous.sns.data.PaymentsRepository;
import io.wondrous.sns.data.PollsRepository;
import io.wondrous.sns.data.ProfileRepository;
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
import io.wondrous.sns.data.TopPicksRepository;
import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.data.VideoGuestRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.di.SnsUseCases;
import io.wondrous.sns.data.di.TmgDataComponent;
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.data.events.EventsRepository;
import io.wondrous.sns.data.parse.di.ParseDataComponent;
import io.wondrous.sns.inventory.UserVipTierUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * LazySnsDataComponent's implementation, written in the shape Dagger generates: each repository is
 * asked from the TMG or Parse data component only when it is requested (their provision methods are
 * unscoped here), and the token manager is the builder's instance.
 */
@DaggerGenerated
public final class DaggerLazySnsDataComponent {
  /**
   * Not instantiable; builder() is the entry point.
   */
  private DaggerLazySnsDataComponent() {
  }

  /**
   * Each call starts a fresh builder with no inputs set.
   */
  public static LazySnsDataComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three inputs; each field stays null until its setter is called.
   */
  private static final class Builder implements LazySnsDataComponent.Builder {
    private ChannelTokenManager tokenManager;
    private TmgDataComponent tmg;
    private ParseDataComponent parse;

    /**
     * Each setter throws a NullPointerException on null at once, and calling one again replaces
     * the earlier value.
     */
    @Override public Builder tokenManager(ChannelTokenManager value) { this.tokenManager = Preconditions.checkNotNull(value); return this; }
    @Override public Builder tmg(TmgDataComponent value) { this.tmg = Preconditions.checkNotNull(value); return this; }
    @Override public Builder parse(ParseDataComponent value) { this.parse = Preconditions.checkNotNull(value); return this; }

    @Override
    public LazySnsDataComponent build() {
      // These throw IllegalStateException naming the missing type when a setter was never called.
      // For example, a builder given only tmg and parse fails here on ChannelTokenManager.
      Preconditions.checkBuilderRequirement(tokenManager, ChannelTokenManager.class);
      Preconditions.checkBuilderRequirement(tmg, TmgDataComponent.class);
      Preconditions.checkBuilderRequirement(parse, ParseDataComponent.class);
      // Building again from the same builder yields a separate component sharing the same three
      // inputs.
      return new LazySnsDataComponentImpl(tokenManager, tmg, parse);
    }
  }

  /**
   * Holds no repository fields, so nothing is cached here between calls.
   */
  private static final class LazySnsDataComponentImpl implements LazySnsDataComponent {
    private final ChannelTokenManager tokenManager;
    private final TmgDataComponent tmg;
    private final ParseDataComponent parse;

    /**
     * Takes the inputs build() has already checked, so none of the three fields is null.
     */
    private LazySnsDataComponentImpl(ChannelTokenManager tokenManager, TmgDataComponent tmg, ParseDataComponent parse) {
      this.tokenManager = tokenManager;
      this.tmg = tmg;
      this.parse = parse;
    }

    /**
     * Eight accessors here read from the Parse component: video, leaderboard, follow,
     * parseProfile, bouncer, chat, videoGuest and broadcast. All other repositories come from TMG.
     */
    @Override public VideoRepository video() { return Preconditions.checkNotNullFromComponent(parse.videoRepo()); }
    @Override public AnnouncementRepository announcement() { return Preconditions.checkNotNullFromComponent(tmg.announcementRepo()); }
    @Override public ConfigRepository config() { return Preconditions.checkNotNullFromComponent(tmg.configRepo()); }
    @Override public SnsLeaderboardsRepository snsLeaderboards() { return Preconditions.checkNotNullFromComponent(tmg.snsLeaderboardsRepo()); }
    @Override public PurchaseInfoRepository purchaseInfos() { return Preconditions.checkNotNullFromComponent(tmg.purchaseInfoRepo()); }
    /**
     * Leaderboard data comes from Parse while snsLeaderboards above comes from TMG, so the two
     * leaderboard repositories have different sources.
     */
    @Override public LeaderboardRepository leaderboard() { return Preconditions.checkNotNullFromComponent(parse.leaderboardRepo()); }
    @Override public FollowRepository follow() { return Preconditions.checkNotNullFromComponent(parse.followRepo()); }
    /**
     * There are two profile repositories of different types: parseProfile gives a
     * ProfileRepository from Parse, and profile below gives an SnsProfileRepository from TMG.
     */
    @Override public ProfileRepository parseProfile() { return Preconditions.checkNotNullFromComponent(parse.parseProfileRepo()); }
    @Override public SnsProfileRepository profile() { return Preconditions.checkNotNullFromComponent(tmg.profileRepo()); }
    @Override public MediaRepository media() { return Preconditions.checkNotNullFromComponent(tmg.mediaRepository()); }
    @Override public StreamHistoryRepository streamHistory() { return Preconditions.checkNotNullFromComponent(tmg.streamHistoryRepository()); }
    @Override public StreamerBonusRepository streamerBonus() { return Preconditions.checkNotNullFromComponent(tmg.streamerBonusRepository()); }
    /**
     * The host economy is taken from TMG through the same null check as the repositories.
     */
    @Override public SnsHostEconomy economy() { return Preconditions.checkNotNullFromComponent(tmg.economy()); }
    @Override public VideoCallRepository videoCall() { return Preconditions.checkNotNullFromComponent(tmg.videoCallRepo()); }
    @Override public BouncerRepository bouncer() { return Preconditions.checkNotNullFromComponent(parse.bouncerRepo()); }
    @Override public ScheduledShowsRepository scheduledShows() { return Preconditions.checkNotNullFromComponent(tmg.scheduledShowsRepository()); }
    @Override public ChatRepository chat() { return Preconditions.checkNotNullFromComponent(parse.chatRepo()); }
    /**
     * As with every forwarded accessor, checkNotNullFromComponent turns a null provision result
     * into an immediate NullPointerException here rather than at the caller's first use.
     */
    @Override public RelationsRepository relations() { return Preconditions.checkNotNullFromComponent(tmg.relationsRepo()); }
    @Override public MetadataRepository metadata() { return Preconditions.checkNotNullFromComponent(tmg.metadataRepository()); }
    @Override public ShoutoutsRepository shoutouts() { return Preconditions.checkNotNullFromComponent(tmg.shoutoutsRepo()); }
    @Override public GiftsRepository gifts() { return Preconditions.checkNotNullFromComponent(tmg.giftsRepo()); }
    @Override public VideoGuestRepository videoGuest() { return Preconditions.checkNotNullFromComponent(parse.videoGuestRepo()); }
    @Override public NextGuestRepository nextGuest() { return Preconditions.checkNotNullFromComponent(tmg.nextGuestRepository()); }
    @Override public EventsRepository events() { return Preconditions.checkNotNullFromComponent(tmg.eventsRepo()); }
    @Override public BroadcastRepository broadcast() { return Preconditions.checkNotNullFromComponent(parse.broadcastRepo()); }
    @Override public ConnectRepository connect() { return Preconditions.checkNotNullFromComponent(tmg.connectRepository()); }
    /**
     * The same TMG inventory provision method also backs the VIP tier use case in UseCasesImpl.
     */
    @Override public InventoryRepository inventory() { return Preconditions.checkNotNullFromComponent(tmg.inventoryRepository()); }
    @Override public ContestsRepository contests() { return Preconditions.checkNotNullFromComponent(tmg.contestRepo()); }
    @Override public NextDateRepository nextDate() { return Preconditions.checkNotNullFromComponent(tmg.nextDateRepository()); }
    @Override public LevelRepository levels() { return Preconditions.checkNotNullFromComponent(tmg.levelRepository()); }
    @Override public PaymentsRepository payments() { return Preconditions.checkNotNullFromComponent(tmg.paymentsRepository()); }
    @Override public RewardRepository rewards() { return Preconditions.checkNotNullFromComponent(tmg.rewardRepository()); }
    /**
     * Returned as stored; the builder's setter already rejected null, so no check is repeated.
     */
    @Override public ChannelTokenManager channelTokenManager() { return tokenManager; }
    @Override public PollsRepository polls() { return Preconditions.checkNotNullFromComponent(tmg.pollsRepository()); }
    @Override public GoalsRepository goals() { return Preconditions.checkNotNullFromComponent(tmg.goalsRepository()); }
    @Override public ChallengesRepository challenges() { return Preconditions.checkNotNullFromComponent(tmg.challengesRepository()); }
    @Override public BattlesRepository battles() { return Preconditions.checkNotNullFromComponent(tmg.battlesRepo()); }
    @Override public PromotionRepository promotions() { return Preconditions.checkNotNullFromComponent(tmg.promotionRepository()); }
    @Override public SharedChatRepository sharedChat() { return Preconditions.checkNotNullFromComponent(tmg.sharedChatRepository()); }
    @Override public ClaimCodeRepository claimCode() { return Preconditions.checkNotNullFromComponent(tmg.claimCodeRepository()); }
    /**
     * Not cached: every call makes a new UseCasesImpl holding only the TMG component.
     */
    @Override public SnsUseCases.Component useCases() { return new UseCasesImpl(tmg); }
    @Override public TopPicksRepository topPicks() { return Preconditions.checkNotNullFromComponent(tmg.topPicksRepository()); }
  }

  /**
   * Exposes the use cases over the TMG component, building each use case on demand.
   */
  private static final class UseCasesImpl implements SnsUseCases.Component {
    /**
     * The only state; use cases read their repositories from it when they are created.
     */
    private final TmgDataComponent tmg;

    private UseCasesImpl(TmgDataComponent tmg) {
      this.tmg = tmg;
    }

    @Override
    public UserVipTierUseCase vipTierUpgradeUseCase() {
      // Makes a new use case per call, built on the inventory repository the TMG component returns
      // at that moment. A null repository throws before construction.
      return new UserVipTierUseCase(Preconditions.checkNotNullFromComponent(tmg.inventoryRepository()));
    }
  }
}
