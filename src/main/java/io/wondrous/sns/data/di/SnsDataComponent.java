/*
 * Defines a Dagger component that gathers repository implementations handed to its builder and
 * exposes each one through a provision method, so callers get one object holding the whole data
 * layer. Each repository binding comes straight from a @BindsInstance builder method.
 * ChannelTokenManager is the exception: the builder's optional value is qualified with
 * @FromBuilder, and TokenManagerModule turns it into the unqualified binding that
 * channelTokenManager() returns. The usual order is builder(), then the required setters, then
 * build(). The generated build() rejects a missing non-nullable instance, so each repository must
 * be set before that call.
 */
package io.wondrous.sns.data.di;

import androidx.annotation.Nullable;

import com.meetme.broadcast.data.tokens.ChannelTokenManager;
import com.meetme.broadcast.data.tokens.NoOpTokenManager;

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
import io.wondrous.sns.di.FromBuilder;

import dagger.BindsInstance;
import dagger.Component;
import dagger.Provides;

/**
 * A component exposing the various repositories, which are bound as instances through its builder.
 */
@Component(modules = {SnsDataComponent.TokenManagerModule.class})
public interface SnsDataComponent {
    // Each repository accessor hands back the instance bound for its return type, which is exactly
    // the object the caller passed to the matching builder setter.
    public VideoRepository video();

    public AnnouncementRepository announcement();

    public ConfigRepository config();

    public SnsLeaderboardsRepository snsLeaderboards();

    public PurchaseInfoRepository purchaseInfos();

    public LeaderboardRepository leaderboard();

    public FollowRepository follow();

    // Returns the ProfileRepository binding, which is set by the profile(ProfileRepository)
    // overload and is separate from the SnsProfileRepository that profile() returns.
    public ProfileRepository parseProfile();

    public SnsProfileRepository profile();

    public MediaRepository media();

    public StreamHistoryRepository streamHistory();

    public StreamerBonusRepository streamerBonus();

    // Exposed under the name economy, but its value comes from the builder method hostEconomy.
    public SnsHostEconomy economy();

    public VideoCallRepository videoCall();

    public BouncerRepository bouncer();

    public ScheduledShowsRepository scheduledShows();

    public ChatRepository chat();

    public RelationsRepository relations();

    public MetadataRepository metadata();

    public ShoutoutsRepository shoutouts();

    public GiftsRepository gifts();

    public VideoGuestRepository videoGuest();

    public NextGuestRepository nextGuest();

    public EventsRepository events();

    public BroadcastRepository broadcast();

    public ConnectRepository connect();

    public InventoryRepository inventory();

    public ContestsRepository contests();

    public NextDateRepository nextDate();

    public LevelRepository levels();

    public PaymentsRepository payments();

    public RewardRepository rewards();

    // Never null: it comes from TokenManagerModule rather than straight from the builder, so an
    // omitted or null token manager yields the no-op instance.
    public ChannelTokenManager channelTokenManager();

    public PollsRepository polls();

    public GoalsRepository goals();

    public ChallengesRepository challenges();

    public BattlesRepository battles();

    public PromotionRepository promotions();

    public SharedChatRepository sharedChat();

    public ClaimCodeRepository claimCode();

    // There is no builder setter for this type, so Dagger must obtain it from this component's own
    // graph rather than from a caller-supplied instance.
    public SnsUseCases.Component useCases();

    public TopPicksRepository topPicks();

    // Static entry point to the Dagger-generated builder; the generated class exists only after
    // annotation processing has run.
    public static Builder builder() {
        return DaggerSnsDataComponent.builder();
    }

    // Setters may be called in any order and return the same builder for chaining; calling one
    // twice keeps the last value.
    @Component.Builder
    public interface Builder {
        @BindsInstance
        Builder video(VideoRepository repository);

        @BindsInstance
        Builder announcements(AnnouncementRepository repository);

        @BindsInstance
        Builder videoCall(VideoCallRepository repository);

        @BindsInstance
        Builder gifts(GiftsRepository repository);

        @BindsInstance
        Builder config(ConfigRepository repository);

        /**
         * These two profile overloads differ only by parameter type, so Java picks one at compile
         * time from the argument's static type: passing an SnsProfileRepository fills profile(),
         * while passing a plain ProfileRepository fills parseProfile().
         */
        @BindsInstance
        Builder profile(ProfileRepository repository);

        @BindsInstance
        Builder profile(SnsProfileRepository repository);

        @BindsInstance
        Builder follow(FollowRepository repository);

        @BindsInstance
        Builder leaderboard(LeaderboardRepository repository);

        @BindsInstance
        Builder purchaseInfos(PurchaseInfoRepository repository);

        @BindsInstance
        Builder snsLeaderboards(SnsLeaderboardsRepository repository);

        @BindsInstance
        Builder media(MediaRepository repository);

        @BindsInstance
        Builder streamHistory(StreamHistoryRepository repository);

        @BindsInstance
        Builder streamerBonus(StreamerBonusRepository repository);

        @BindsInstance
        Builder hostEconomy(SnsHostEconomy repository);

        @BindsInstance
        Builder contest(ContestsRepository repository);

        @BindsInstance
        Builder bouncer(BouncerRepository repository);

        @BindsInstance
        Builder scheduledShows(ScheduledShowsRepository repository);

        @BindsInstance
        Builder shoutouts(ShoutoutsRepository repository);

        @BindsInstance
        Builder chat(ChatRepository repository);

        @BindsInstance
        Builder relations(RelationsRepository repository);

        @BindsInstance
        Builder metadata(MetadataRepository repository);

        @BindsInstance
        Builder videoGuest(VideoGuestRepository repository);

        @BindsInstance
        Builder nextGuest(NextGuestRepository repository);

        @BindsInstance
        Builder events(EventsRepository repository);

        @BindsInstance
        Builder broadcast(BroadcastRepository repository);

        @BindsInstance
        Builder connect(ConnectRepository repository);

        @BindsInstance
        Builder inventory(InventoryRepository repository);

        @BindsInstance
        Builder nextDate(NextDateRepository repository);

        @BindsInstance
        Builder levels(LevelRepository repository);

        @BindsInstance
        Builder payments(PaymentsRepository repository);

        @BindsInstance
        Builder rewards(RewardRepository repository);

        @BindsInstance
        Builder tokenManager(@FromBuilder @Nullable ChannelTokenManager tokenManager);

        @BindsInstance
        Builder polls(PollsRepository repository);

        @BindsInstance
        Builder goals(GoalsRepository repository);

        @BindsInstance
        Builder challenges(ChallengesRepository repository);

        @BindsInstance
        Builder battles(BattlesRepository repository);

        @BindsInstance
        Builder promotion(PromotionRepository repository);

        @BindsInstance
        Builder sharedChat(SharedChatRepository repository);

        @BindsInstance
        Builder topPicks(TopPicksRepository repository);

        @BindsInstance
        Builder claimCode(ClaimCodeRepository repository);

        /**
         * Fails if any non-nullable instance above was never set; otherwise returns a component
         * holding the supplied instances.
         */
        SnsDataComponent build();
    }

    // Turns the optional builder value into the non-null ChannelTokenManager that the component
    // exposes.
    @dagger.Module
    public static class TokenManagerModule {
        /** Falls back to a no-op token manager when none was given to the builder. */
        @Provides
        public static ChannelTokenManager resolveTokenManager(@FromBuilder @Nullable ChannelTokenManager manager) {
            // For example, builder().tokenManager(null), or no call at all, makes
            // channelTokenManager() return NoOpTokenManager.INSTANCE, while a real manager passed
            // in is returned unchanged.
            return manager != null ? manager : NoOpTokenManager.INSTANCE;
        }
    }
}
