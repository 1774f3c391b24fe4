/*
 * Turns a set of already-built repositories into one SnsDataComponent, building no repository
 * itself: builder() hands out a fresh Builder, its setters store one instance per dependency, and
 * build() checks that each required one was set before wrapping the Builder in
 * SnsDataComponentImpl. The component keeps a reference to that Builder and reads its fields on
 * every accessor call, so the Builder is the state the component and its use-case subcomponent
 * share. A setter called on the Builder after build() therefore changes what the component returns
 * from then on.
 */
package io.wondrous.sns.data.di;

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
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.data.events.EventsRepository;
import io.wondrous.sns.inventory.UserVipTierUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * SnsDataComponent's implementation, written in the shape Dagger generates: every repository is the
 * instance given to the builder, the token manager falls back through TokenManagerModule, and the
 * use cases are a subcomponent over the same instances.
 */
@DaggerGenerated
public final class DaggerSnsDataComponent {
  /**
   * Never instantiated; the outer class only groups the nested types behind the static builder()
   * entry point.
   */
  private DaggerSnsDataComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so two components built from separate calls never
   * share stored repositories.
   */
  public static SnsDataComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Every field starts null; build() requires all of them to be set except tokenManager, which may
   * stay null.
   */
  private static final class Builder implements SnsDataComponent.Builder {
    private VideoRepository video;
    /**
     * Set through announcements() but handed out by the component's announcement() accessor.
     */
    private AnnouncementRepository announcements;
    private VideoCallRepository videoCall;
    private GiftsRepository gifts;
    private ConfigRepository config;
    /**
     * Filled by the profile(ProfileRepository) overload and returned by parseProfile(), so the
     * field name differs from its setter.
     */
    private ProfileRepository parseProfile;
    /**
     * Filled by the profile(SnsProfileRepository) overload; Java picks between the two profile
     * setters by the argument's static type.
     */
    private SnsProfileRepository profile;
    private FollowRepository follow;
    private LeaderboardRepository leaderboard;
    private PurchaseInfoRepository purchaseInfos;
    private SnsLeaderboardsRepository snsLeaderboards;
    private MediaRepository media;
    private StreamHistoryRepository streamHistory;
    private StreamerBonusRepository streamerBonus;
    /**
     * Set through hostEconomy() and handed out by the component's economy() accessor.
     */
    private SnsHostEconomy hostEconomy;
    /**
     * Set through contest() and handed out by the component's contests() accessor.
     */
    private ContestsRepository contest;
    private BouncerRepository bouncer;
    private ScheduledShowsRepository scheduledShows;
    private ShoutoutsRepository shoutouts;
    private ChatRepository chat;
    private RelationsRepository relations;
    private MetadataRepository metadata;
    private VideoGuestRepository videoGuest;
    private NextGuestRepository nextGuest;
    private EventsRepository events;
    private BroadcastRepository broadcast;
    private ConnectRepository connect;
    private InventoryRepository inventory;
    private NextDateRepository nextDate;
    private LevelRepository levels;
    private PaymentsRepository payments;
    private RewardRepository rewards;
    /**
     * The only dependency allowed to stay null: its setter skips the null check and build()
     * doesn't require it.
     */
    private ChannelTokenManager tokenManager;
    private PollsRepository polls;
    private GoalsRepository goals;
    private ChallengesRepository challenges;
    private BattlesRepository battles;
    /**
     * Set through promotion() and handed out by the component's promotions() accessor.
     */
    private PromotionRepository promotion;
    private SharedChatRepository sharedChat;
    private TopPicksRepository topPicks;
    private ClaimCodeRepository claimCode;

    /**
     * Every setter but tokenManager passes the value through Preconditions.checkNotNull, which
     * throws NullPointerException on null, so a null is rejected at the setter call rather than at
     * build(). Each returns this for chaining, and calling a setter twice keeps only the last
     * value.
     */
    @Override public Builder video(VideoRepository value) { this.video = Preconditions.checkNotNull(value); return this; }
    @Override public Builder announcements(AnnouncementRepository value) { this.announcements = Preconditions.checkNotNull(value); return this; }
    @Override public Builder videoCall(VideoCallRepository value) { this.videoCall = Preconditions.checkNotNull(value); return this; }
    @Override public Builder gifts(GiftsRepository value) { this.gifts = Preconditions.checkNotNull(value); return this; }
    @Override public Builder config(ConfigRepository value) { this.config = Preconditions.checkNotNull(value); return this; }
    /**
     * With the next line, two overloads share the name profile; passing a SnsProfileRepository
     * selects the next one and leaves parseProfile unset.
     */
    @Override public Builder profile(ProfileRepository value) { this.parseProfile = Preconditions.checkNotNull(value); return this; }
    @Override public Builder profile(SnsProfileRepository value) { this.profile = Preconditions.checkNotNull(value); return this; }
    @Override public Builder follow(FollowRepository value) { this.follow = Preconditions.checkNotNull(value); return this; }
    @Override public Builder leaderboard(LeaderboardRepository value) { this.leaderboard = Preconditions.checkNotNull(value); return this; }
    @Override public Builder purchaseInfos(PurchaseInfoRepository value) { this.purchaseInfos = Preconditions.checkNotNull(value); return this; }
    @Override public Builder snsLeaderboards(SnsLeaderboardsRepository value) { this.snsLeaderboards = Preconditions.checkNotNull(value); return this; }
    @Override public Builder media(MediaRepository value) { this.media = Preconditions.checkNotNull(value); return this; }
    @Override public Builder streamHistory(StreamHistoryRepository value) { this.streamHistory = Preconditions.checkNotNull(value); return this; }
    @Override public Builder streamerBonus(StreamerBonusRepository value) { this.streamerBonus = Preconditions.checkNotNull(value); return this; }
    @Override public Builder hostEconomy(SnsHostEconomy value) { this.hostEconomy = Preconditions.checkNotNull(value); return this; }
    @Override public Builder contest(ContestsRepository value) { this.contest = Preconditions.checkNotNull(value); return this; }
    @Override public Builder bouncer(BouncerRepository value) { this.bouncer = Preconditions.checkNotNull(value); return this; }
    @Override public Builder scheduledShows(ScheduledShowsRepository value) { this.scheduledShows = Preconditions.checkNotNull(value); return this; }
    @Override public Builder shoutouts(ShoutoutsRepository value) { this.shoutouts = Preconditions.checkNotNull(value); return this; }
    @Override public Builder chat(ChatRepository value) { this.chat = Preconditions.checkNotNull(value); return this; }
    @Override public Builder relations(RelationsRepository value) { this.relations = Preconditions.checkNotNull(value); return this; }
    @Override public Builder metadata(MetadataRepository value) { this.metadata = Preconditions.checkNotNull(value); return this; }
    @Override public Builder videoGuest(VideoGuestRepository value) { this.videoGuest = Preconditions.checkNotNull(value); return this; }
    @Override public Builder nextGuest(NextGuestRepository value) { this.nextGuest = Preconditions.checkNotNull(value); return this; }
    @Override public Builder events(EventsRepository value) { this.events = Preconditions.checkNotNull(value); return this; }
    @Override public Builder broadcast(BroadcastRepository value) { this.broadcast = Preconditions.checkNotNull(value); return this; }
    @Override public Builder connect(ConnectRepository value) { this.connect = Preconditions.checkNotNull(value); return this; }
    @Override public Builder inventory(InventoryRepository value) { this.inventory = Preconditions.checkNotNull(value); return this; }
    @Override public Builder nextDate(NextDateRepository value) { this.nextDate = Preconditions.checkNotNull(value); return this; }
    @Override public Builder levels(LevelRepository value) { this.levels = Preconditions.checkNotNull(value); return this; }
    @Override public Builder payments(PaymentsRepository value) { this.payments = Preconditions.checkNotNull(value); return this; }
    @Override public Builder rewards(RewardRepository value) { this.rewards = Preconditions.checkNotNull(value); return this; }
    /**
     * Stores the value as given, null included; a null stored here reaches
     * TokenManagerModule.resolveTokenManager unchanged on every channelTokenManager() call.
     */
    @Override public Builder tokenManager(ChannelTokenManager value) { this.tokenManager = value; return this; }
    @Override public Builder polls(PollsRepository value) { this.polls = Preconditions.checkNotNull(value); return this; }
    @Override public Builder goals(GoalsRepository value) { this.goals = Preconditions.checkNotNull(value); return this; }
    @Override public Builder challenges(ChallengesRepository value) { this.challenges = Preconditions.checkNotNull(value); return this; }
    @Override public Builder battles(BattlesRepository value) { this.battles = Preconditions.checkNotNull(value); return this; }
    @Override public Builder promotion(PromotionRepository value) { this.promotion = Preconditions.checkNotNull(value); return this; }
    @Override public Builder sharedChat(SharedChatRepository value) { this.sharedChat = Preconditions.checkNotNull(value); return this; }
    @Override public Builder topPicks(TopPicksRepository value) { this.topPicks = Preconditions.checkNotNull(value); return this; }
    @Override public Builder claimCode(ClaimCodeRepository value) { this.claimCode = Preconditions.checkNotNull(value); return this; }

    /**
     * Checks the required fields in the order listed below; checkBuilderRequirement throws
     * IllegalStateException naming the class of the first field still null, so only one missing
     * dependency is reported per attempt.
     */
    @Override
    public SnsDataComponent build() {
      Preconditions.checkBuilderRequirement(video, VideoRepository.class);
      Preconditions.checkBuilderRequirement(announcements, AnnouncementRepository.class);
      Preconditions.checkBuilderRequirement(videoCall, VideoCallRepository.class);
      Preconditions.checkBuilderRequirement(gifts, GiftsRepository.class);
      Preconditions.checkBuilderRequirement(config, ConfigRepository.class);
      Preconditions.checkBuilderRequirement(parseProfile, ProfileRepository.class);
      Preconditions.checkBuilderRequirement(profile, SnsProfileRepository.class);
      Preconditions.checkBuilderRequirement(follow, FollowRepository.class);
      Preconditions.checkBuilderRequirement(leaderboard, LeaderboardRepository.class);
      Preconditions.checkBuilderRequirement(purchaseInfos, PurchaseInfoRepository.class);
      Preconditions.checkBuilderRequirement(snsLeaderboards, SnsLeaderboardsRepository.class);
      Preconditions.checkBuilderRequirement(media, MediaRepository.class);
      Preconditions.checkBuilderRequirement(streamHistory, StreamHistoryRepository.class);
      Preconditions.checkBuilderRequirement(streamerBonus, StreamerBonusRepository.class);
      Preconditions.checkBuilderRequirement(hostEconomy, SnsHostEconomy.class);
      Preconditions.checkBuilderRequirement(contest, ContestsRepository.class);
      Preconditions.checkBuilderRequirement(bouncer, BouncerRepository.class);
      Preconditions.checkBuilderRequirement(scheduledShows, ScheduledShowsRepository.class);
      Preconditions.checkBuilderRequirement(shoutouts, ShoutoutsRepository.class);
      Preconditions.checkBuilderRequirement(chat, ChatRepository.class);
      Preconditions.checkBuilderRequirement(relations, RelationsRepository.class);
      Preconditions.checkBuilderRequirement(metadata, MetadataRepository.class);
      Preconditions.checkBuilderRequirement(videoGuest, VideoGuestRepository.class);
      Preconditions.checkBuilderRequirement(nextGuest, NextGuestRepository.class);
      Preconditions.checkBuilderRequirement(events, EventsRepository.class);
      Preconditions.checkBuilderRequirement(broadcast, BroadcastRepository.class);
      Preconditions.checkBuilderRequirement(connect, ConnectRepository.class);
      Preconditions.checkBuilderRequirement(inventory, InventoryRepository.class);
      Preconditions.checkBuilderRequirement(nextDate, NextDateRepository.class);
      Preconditions.checkBuilderRequirement(levels, LevelRepository.class);
      Preconditions.checkBuilderRequirement(payments, PaymentsRepository.class);
      // No check for tokenManager sits between rewards and polls, so build() succeeds when it was
      // never set.
      Preconditions.checkBuilderRequirement(rewards, RewardRepository.class);
      Preconditions.checkBuilderRequirement(polls, PollsRepository.class);
      Preconditions.checkBuilderRequirement(goals, GoalsRepository.class);
      Preconditions.checkBuilderRequirement(challenges, ChallengesRepository.class);
      Preconditions.checkBuilderRequirement(battles, BattlesRepository.class);
      Preconditions.checkBuilderRequirement(promotion, PromotionRepository.class);
      Preconditions.checkBuilderRequirement(sharedChat, SharedChatRepository.class);
      Preconditions.checkBuilderRequirement(topPicks, TopPicksRepository.class);
      // Example: a builder given every repository except claimCode passes all forty checks above
      // this one and throws here, naming ClaimCodeRepository.
      Preconditions.checkBuilderRequirement(claimCode, ClaimCodeRepository.class);
      // Hands over the Builder itself, not copies of its fields, so the component sees later
      // changes to that Builder.
      return new SnsDataComponentImpl(this);
    }
  }

  /**
   * Holds no repositories of its own; each accessor returns the Builder's current field, so
   * repeated calls give the same instance while the Builder is left unchanged.
   */
  private static final class SnsDataComponentImpl implements SnsDataComponent {
    /**
     * The only state of the component, shared with every UseCasesImpl it creates.
     */
    private final DaggerSnsDataComponent.Builder b;

    private SnsDataComponentImpl(DaggerSnsDataComponent.Builder builder) {
      this.b = builder;
    }

    @Override public VideoRepository video() { return b.video; }
    /**
     * Singular accessor name over the plural announcements field.
     */
    @Override public AnnouncementRepository announcement() { return b.announcements; }
    @Override public ConfigRepository config() { return b.config; }
    @Override public SnsLeaderboardsRepository snsLeaderboards() { return b.snsLeaderboards; }
    @Override public PurchaseInfoRepository purchaseInfos() { return b.purchaseInfos; }
    @Override public LeaderboardRepository leaderboard() { return b.leaderboard; }
    @Override public FollowRepository follow() { return b.follow; }
    /**
     * Returns the ProfileRepository, while profile() below returns the SnsProfileRepository; the
     * two are separate instances given to separate setters.
     */
    @Override public ProfileRepository parseProfile() { return b.parseProfile; }
    @Override public SnsProfileRepository profile() { return b.profile; }
    @Override public MediaRepository media() { return b.media; }
    @Override public StreamHistoryRepository streamHistory() { return b.streamHistory; }
    @Override public StreamerBonusRepository streamerBonus() { return b.streamerBonus; }
    /**
     * Returns the instance stored by hostEconomy().
     */
    @Override public SnsHostEconomy economy() { return b.hostEconomy; }
    @Override public VideoCallRepository videoCall() { return b.videoCall; }
    @Override public BouncerRepository bouncer() { return b.bouncer; }
    @Override public ScheduledShowsRepository scheduledShows() { return b.scheduledShows; }
    @Override public ChatRepository chat() { return b.chat; }
    @Override public RelationsRepository relations() { return b.relations; }
    @Override public MetadataRepository metadata() { return b.metadata; }
    @Override public ShoutoutsRepository shoutouts() { return b.shoutouts; }
    @Override public GiftsRepository gifts() { return b.gifts; }
    @Override public VideoGuestRepository videoGuest() { return b.videoGuest; }
    @Override public NextGuestRepository nextGuest() { return b.nextGuest; }
    @Override public EventsRepository events() { return b.events; }
    @Override public BroadcastRepository broadcast() { return b.broadcast; }
    @Override public ConnectRepository connect() { return b.connect; }
    @Override public InventoryRepository inventory() { return b.inventory; }
    /**
     * Returns the instance stored by contest().
     */
    @Override public ContestsRepository contests() { return b.contest; }
    @Override public NextDateRepository nextDate() { return b.nextDate; }
    @Override public LevelRepository levels() { return b.levels; }
    @Override public PaymentsRepository payments() { return b.payments; }
    @Override public RewardRepository rewards() { return b.rewards; }
    /**
     * Not cached: resolveTokenManager runs on each call with the stored value, which may be null,
     * so whether callers receive one shared manager is up to that method.
     */
    @Override public ChannelTokenManager channelTokenManager() { return SnsDataComponent.TokenManagerModule.resolveTokenManager(b.tokenManager); }
    @Override public PollsRepository polls() { return b.polls; }
    @Override public GoalsRepository goals() { return b.goals; }
    @Override public ChallengesRepository challenges() { return b.challenges; }
    @Override public BattlesRepository battles() { return b.battles; }
    /**
     * Returns the instance stored by promotion().
     */
    @Override public PromotionRepository promotions() { return b.promotion; }
    @Override public SharedChatRepository sharedChat() { return b.sharedChat; }
    @Override public ClaimCodeRepository claimCode() { return b.claimCode; }
    /**
     * Builds a new UseCasesImpl on every call; each one only points back at this component, so all
     * of them reach the same repositories.
     */
    @Override public SnsUseCases.Component useCases() { return new UseCasesImpl(this); }
    @Override public TopPicksRepository topPicks() { return b.topPicks; }
  }

  /**
   * Has no state beyond its parent component; each use case is made on demand from the parent's
   * Builder fields.
   */
  private static final class UseCasesImpl implements SnsUseCases.Component {
    private final SnsDataComponentImpl snsDataComponentImpl;

    private UseCasesImpl(SnsDataComponentImpl snsDataComponentImpl) {
      this.snsDataComponentImpl = snsDataComponentImpl;
    }

    /**
     * Returns a new UserVipTierUseCase at each call, built over the inventory repository the
     * Builder holds at that moment; two calls give two objects sharing one InventoryRepository.
     */
    @Override
    public UserVipTierUseCase vipTierUpgradeUseCase() {
      // Reads the field through the parent's Builder rather than through inventory(), which gives
      // the same instance.
      return new UserVipTierUseCase(snsDataComponentImpl.b.inventory);
    }
  }
}
