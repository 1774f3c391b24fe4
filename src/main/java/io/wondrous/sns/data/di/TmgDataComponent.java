/*
 * Builds a singleton-scoped Dagger graph of repository implementations from TmgRepositoryModule
 * and the TmgApiLibrary dependency, then offers apply to copy those repositories into an
 * SnsDataComponent.Builder. A caller first builds this component with a context, the API library,
 * the host app config and optional overrides. It then passes the result and an SnsDataComponent
 * builder to apply before building that one. apply does not call every SnsDataComponent setter, so
 * the caller must still supply the rest.
 */
package io.wondrous.sns.data.di;

import android.content.Context;

import androidx.annotation.Nullable;

import com.meetme.broadcast.data.tokens.ChannelTokenManager;
import com.selvetor.config.TmgConfigLibrary;

import tmg.TmgRepositoryModule;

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
import io.wondrous.sns.data.TopPicksRepository;
import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.data.config.LegacyHostAppConfig;
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.data.events.EventsRepository;
import io.wondrous.sns.di.FromBuilder;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

@Singleton
@Component(
        modules = {
                TmgRepositoryModule.class
        },
        dependencies = {
                TmgApiLibrary.class
        }
)
public interface TmgDataComponent {

    // Each accessor returns whatever the graph binds for that type. The method names here differ
    // from the SnsDataComponent ones, and apply maps them across.
    AnnouncementRepository announcementRepo();

    ConfigRepository configRepo();

    ContestsRepository contestRepo();

    BattlesRepository battlesRepo();

    EventsRepository eventsRepo();

    GiftsRepository giftsRepo();

    ShoutoutsRepository shoutoutsRepo();

    SnsLeaderboardsRepository snsLeaderboardsRepo();

    SnsProfileRepository profileRepo();

    VideoCallRepository videoCallRepo();

    PurchaseInfoRepository purchaseInfoRepo();

    SnsHostEconomy economy();

    RelationsRepository relationsRepo();

    MetadataRepository metadataRepository();

    StreamerBonusRepository streamerBonusRepository();

    StreamHistoryRepository streamHistoryRepository();

    LevelRepository levelRepository();

    InventoryRepository inventoryRepository();

    NextDateRepository nextDateRepository();

    NextGuestRepository nextGuestRepository();

    MediaRepository mediaRepository();

    PaymentsRepository paymentsRepository();

    RewardRepository rewardRepository();

    PollsRepository pollsRepository();

    GoalsRepository goalsRepository();

    ChallengesRepository challengesRepository();

    PromotionRepository promotionRepository();

    SharedChatRepository sharedChatRepository();

    ClaimCodeRepository claimCodeRepository();

    TopPicksRepository topPicksRepository();

    ScheduledShowsRepository scheduledShowsRepository();

    ConnectRepository connectRepository();

    /** Binds this component's repositories into the given {@link SnsDataComponent.Builder}. */
    static void apply(SnsDataComponent.Builder builder, TmgDataComponent component) {
        // Each call stores one repository. The setters not called here are video,
        // profile(ProfileRepository), follow, leaderboard, bouncer, chat, videoGuest, broadcast
        // and tokenManager, and apart from tokenManager the later build() fails unless the caller
        // sets them too. Since Dagger builder setters keep the last value, calling apply after
        // setting any of the covered ones replaces those values. Because profileRepo() returns
        // SnsProfileRepository, profile(...) here resolves to the SnsProfileRepository overload.
        builder
                .announcements(component.announcementRepo())
                .hostEconomy(component.economy())
                .battles(component.battlesRepo())
                .config(component.configRepo())
                .contest(component.contestRepo())
                .events(component.eventsRepo())
                .profile(component.profileRepo())
                .gifts(component.giftsRepo())
                .shoutouts(component.shoutoutsRepo())
                .metadata(component.metadataRepository())
                .relations(component.relationsRepo())
                .snsLeaderboards(component.snsLeaderboardsRepo())
                .purchaseInfos(component.purchaseInfoRepo())
                .streamerBonus(component.streamerBonusRepository())
                .streamHistory(component.streamHistoryRepository())
                .levels(component.levelRepository())
                .inventory(component.inventoryRepository())
                .nextDate(component.nextDateRepository())
                .nextGuest(component.nextGuestRepository())
                .payments(component.paymentsRepository())
                .videoCall(component.videoCallRepo())
                .rewards(component.rewardRepository())
                .polls(component.pollsRepository())
                .goals(component.goalsRepository())
                .challenges(component.challengesRepository())
                .promotion(component.promotionRepository())
                .sharedChat(component.sharedChatRepository())
                .claimCode(component.claimCodeRepository())
                .topPicks(component.topPicksRepository())
                .scheduledShows(component.scheduledShowsRepository())
                .connect(component.connectRepository())
                .media(component.mediaRepository())
        ;
    }

    // Static entry point to the generated builder for this component.
    static Builder builder() {
        return DaggerTmgDataComponent.builder();
    }

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder context(Context value);

        Builder tmgApi(TmgApiLibrary value);

        @BindsInstance
        Builder hostAppConfig(LegacyHostAppConfig value);

        @BindsInstance
        Builder tokenManager(@FromBuilder @Nullable ChannelTokenManager value);

        @BindsInstance
        Builder tmgConfig(@Named("builder") @Nullable TmgConfigLibrary value);

        /**
         * Same pattern: the qualified, possibly null value is distinct from the unqualified
         * SnsHostEconomy that economy() exposes.
         */
        @BindsInstance
        Builder hostEconomy(@Named("builder") @Nullable SnsHostEconomy value);

        /**
         * Requires context, tmgApi and hostAppConfig; the three nullable setters may be skipped.
         */
        TmgDataComponent build();
    }
}
