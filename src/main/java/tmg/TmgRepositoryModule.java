/*
 * Wires the TMG data layer for Dagger, and adds the database and realtime-message modules through
 * its includes. Each repository interface is bound to its TMG implementation. Two providers prefer
 * an object the host passed to the builder under @Named("builder") and fall back to a TMG one.
 * Everything the implementations need is built here as well: a Gson that decodes realtime
 * messages, the device's density for the converter and asset paths, a Clock shared by the cache
 * references, an announcement cache and the process lifecycle.
 */
package tmg;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import assets.DisplayConfig;
import cache.CacheRef;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapterFactory;
import com.selvetor.config.TmgConfigLibrary;
import com.selvetor.config.TmgConfigService;
import com.selvetor.config.di.TmgConfigComponent;
import io.wondrous.sns.data.model.announcement.Announcement;
import io.wondrous.sns.data.messages.TmgGenericRealTimeMessage;
import io.wondrous.sns.data.realtime.MessageType;
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction;
import io.wondrous.sns.data.tmg.converter.RealtimeMessageDeserializer;
import io.wondrous.sns.data.tmg.converter.UnsupportedFeatureActionDeserializer;
import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.api.tmg.common.TmgDpiResolver;
import io.wondrous.sns.data.AnnouncementRepository;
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
import io.wondrous.sns.data.SnsLeaderboardsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.StreamHistoryRepository;
import io.wondrous.sns.data.StreamerBonusRepository;
import io.wondrous.sns.data.TmgAnnouncementRepository;
import io.wondrous.sns.data.TmgClaimCodeRepository;
import io.wondrous.sns.data.TmgConfigRepository;
import io.wondrous.sns.data.TmgConnectRepository;
import io.wondrous.sns.data.TmgContestsRepository;
import io.wondrous.sns.data.TmgGoalsRepository;
import io.wondrous.sns.data.TmgLeaderboardsRepository;
import io.wondrous.sns.data.TmgMediaRepository;
import io.wondrous.sns.data.TmgPaymentsRepository;
import io.wondrous.sns.data.TmgPollsRepository;
import io.wondrous.sns.data.TmgProfileRepository;
import io.wondrous.sns.data.TmgPromotionRepository;
import io.wondrous.sns.data.TmgRelationsRepository;
import io.wondrous.sns.data.TmgRewardRepository;
import io.wondrous.sns.data.TmgScheduledShowsRepository;
import io.wondrous.sns.data.TmgStreamHistoryRepository;
import io.wondrous.sns.data.TmgStreamerBonusRepository;
import io.wondrous.sns.data.TmgTopPicksRepository;
import io.wondrous.sns.data.TmgVideoCallRepository;
import io.wondrous.sns.data.TopPicksRepository;
import io.wondrous.sns.data.VideoCallRepository;
import io.wondrous.sns.data.challenges.TmgChallengesRepository;
import io.wondrous.sns.data.di.TmgDataDbModule;
import io.wondrous.sns.data.di.TmgRealtimeMessagesModule;
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.data.economy.TmgGiftsRepository;
import io.wondrous.sns.data.economy.purchases.TmgLocalPurchaseInfoPersistenceLayer;
import io.wondrous.sns.data.economy.purchases.TmgLocalPurchaseInfoRepository;
import io.wondrous.sns.data.economy.purchases.TmgLocalPurchasePersistenceLayerFileImpl;
import io.wondrous.sns.data.events.store.TmgEventsDataStore;
import io.wondrous.sns.data.events.store.TmgEventsDbDataStore;
import io.wondrous.sns.data.inventory.TmgInventoryRepository;
import io.wondrous.sns.data.levels.TmgLevelRepository;
import io.wondrous.sns.data.nextdate.TmgNextDateRepository;
import io.wondrous.sns.data.nextguest.TmgNextGuestRepository;
import io.wondrous.sns.data.realtime.ContestRealtime;
import io.wondrous.sns.data.realtime.TmgContestRealtime;
import io.wondrous.sns.data.sharedchat.TmgSharedChatRepository;
import io.wondrous.sns.data.tmg.economy.TmgHostEconomy;
import io.wondrous.sns.repo.Cache;
import time.Clock;

import java.util.List;
import java.util.Set;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * The TMG repositories of TmgDataComponent: each repository interface bound to its TMG
 * implementation, and what those need beyond the API library (Gson, the converter's dpi, the image
 * size of assets, caches, the process lifecycle, the config service, the host economy).
 */
@Module(includes = {TmgDataDbModule.class, TmgRealtimeMessagesModule.class})
public abstract class TmgRepositoryModule {

    // Each @Binds has no body: wherever the interface on the left is injected, Dagger supplies the
    // parameter's TMG class instead, built by that class's own injection.
    @Binds public abstract AnnouncementRepository announcement(TmgAnnouncementRepository repository);
    @Binds public abstract ConfigRepository config(TmgConfigRepository repository);
    @Binds public abstract ContestsRepository contests(TmgContestsRepository repository);
    @Binds public abstract GiftsRepository gifts(TmgGiftsRepository repository);
    @Binds public abstract SnsLeaderboardsRepository leaderboards(TmgLeaderboardsRepository repository);
    @Binds public abstract SnsProfileRepository profile(TmgProfileRepository repository);
    @Binds public abstract VideoCallRepository videoCall(TmgVideoCallRepository repository);
    // Purchase info is served by the local implementation, which stores purchases through the
    // file-backed persistence layer bound further down.
    @Binds public abstract PurchaseInfoRepository purchaseInfo(TmgLocalPurchaseInfoRepository repository);
    @Binds public abstract RelationsRepository relations(TmgRelationsRepository repository);
    @Binds public abstract StreamerBonusRepository streamerBonus(TmgStreamerBonusRepository repository);
    @Binds public abstract StreamHistoryRepository streamHistory(TmgStreamHistoryRepository repository);
    @Binds public abstract LevelRepository levels(TmgLevelRepository repository);
    @Binds public abstract InventoryRepository inventory(TmgInventoryRepository repository);
    @Binds public abstract NextDateRepository nextDate(TmgNextDateRepository repository);
    @Binds public abstract NextGuestRepository nextGuest(TmgNextGuestRepository repository);
    @Binds public abstract MediaRepository media(TmgMediaRepository repository);
    @Binds public abstract PaymentsRepository payments(TmgPaymentsRepository repository);
    @Binds public abstract RewardRepository rewards(TmgRewardRepository repository);
    @Binds public abstract PollsRepository polls(TmgPollsRepository repository);
    @Binds public abstract GoalsRepository goals(TmgGoalsRepository repository);
    @Binds public abstract ChallengesRepository challenges(TmgChallengesRepository repository);
    @Binds public abstract PromotionRepository promotions(TmgPromotionRepository repository);
    @Binds public abstract SharedChatRepository sharedChat(TmgSharedChatRepository repository);
    @Binds public abstract ClaimCodeRepository claimCode(TmgClaimCodeRepository repository);
    @Binds public abstract TopPicksRepository topPicks(TmgTopPicksRepository repository);
    @Binds public abstract ScheduledShowsRepository scheduledShows(TmgScheduledShowsRepository repository);
    @Binds public abstract ConnectRepository connect(TmgConnectRepository repository);
    @Binds public abstract ContestRealtime contestRealtime(TmgContestRealtime realtime);
    // The local purchase repository's persistence layer is backed by files.
    @Binds public abstract TmgLocalPurchaseInfoPersistenceLayer purchasePersistence(TmgLocalPurchasePersistenceLayerFileImpl layer);
    // Events go to the database-backed store, which relies on what TmgDataDbModule provides.
    @Binds public abstract TmgEventsDataStore eventsDataStore(TmgEventsDbDataStore store);

    /** The host app's economy when it gave one, else the TMG balance. */
    @Provides
    public static SnsHostEconomy economy(@Named("builder") @Nullable SnsHostEconomy fromBuilder, Provider<TmgHostEconomy> tmg) {
        // The method is unscoped, so this choice is made at every injection. The Provider is only
        // asked for a TmgHostEconomy when the builder gave no economy, so no TMG economy is built
        // while the host's own one is in use.
        return fromBuilder != null ? fromBuilder : tmg.get();
    }

    /** The host app's config library when it gave one, else one on the API library's config API. */
    @Provides
    @Singleton
    public static TmgConfigLibrary configLibrary(@Named("builder") @Nullable TmgConfigLibrary fromBuilder, TmgApiLibrary api) {
        // @Singleton builds the fallback config component once per component, on the API library's
        // config API and logger. When the host passed a library, it is returned as given and no
        // component is built.
        return fromBuilder != null ? fromBuilder
                : TmgConfigComponent.builder().configApi(api.configApi()).logger(api.logger()).build();
    }

    @Provides
    public static TmgConfigService configService(TmgConfigLibrary library) {
        // The service always comes from whichever library configLibrary chose, host or TMG.
        return library.service();
    }

    // As a singleton, one Gson carries every registration below and is shared by all its users.
    @Provides
    @Singleton
    public static Gson gson(Set<TypeAdapterFactory> factories, @Named("applicationTypes") TypeAdapterFactory applicationTypes) {
        // The multibound factories go in first, so any adapter registered after them, including
        // applicationTypes, is consulted before them.
        GsonBuilder builder = new GsonBuilder();
        for (TypeAdapterFactory factory : factories) {
            builder.registerTypeAdapterFactory(factory);
        }
        // the messages of the applications without their own subtypes (polls, goals, levels ...), told apart by their
        // type, which travels as its api value ("pollVoted")
        builder.registerTypeAdapter(TmgGenericRealTimeMessage.class, new RealtimeMessageDeserializer());
        // A MessageType is read from its JSON string through fromApiValue. An element that is not
        // a primitive makes getAsString throw before fromApiValue is ever reached.
        builder.registerTypeAdapter(MessageType.class, (JsonDeserializer<MessageType>) (json, type, context) -> MessageType.fromApiValue(json.getAsString()));
        builder.registerTypeAdapter(UnsupportedFeatureAction.class, new UnsupportedFeatureActionDeserializer());
        // registered last, so it is asked first and hands each application's messages on to the set's factories
        return builder.registerTypeAdapterFactory(applicationTypes).create();
    }

    @Provides
    public static JsonParser jsonParser() {
        // Unscoped, so each injection gets a new parser.
        return new JsonParser();
    }

    @Provides
    public static TmgDpiResolver dpiResolver(Context context) {
        // The converter receives the raw densityDpi of the context's current resources, for
        // example 420 on a 420 dpi screen.
        return new TmgDpiResolver(context.getResources().getDisplayMetrics().densityDpi);
    }

    /** Asset images in the density bucket of the device (mdpi ... xxxhdpi). */
    @Provides
    public static DisplayConfig displayConfig(Context context) {
        // The ranges are upper-inclusive. A dpi of 160 or less, including 120, gives mdpi; 240
        // gives hdpi; 420 passes 320 but not 480 and gives xxhdpi; and anything above 480, such as
        // 640, gives xxxhdpi.
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        String bucket = dpi <= 160 ? "mdpi" : dpi <= 240 ? "hdpi" : dpi <= 320 ? "xhdpi" : dpi <= 480 ? "xxhdpi" : "xxxhdpi";
        // The bucket is computed once, when the config is provided. Both the path segment and the
        // size return that same bucket name.
        return new DisplayConfig() {
            @Override
            public String getPathSegment() {
                return bucket;
            }

            @Override
            public String size() {
                return bucket;
            }
        };
    }

    @Provides
    @Singleton
    public static Clock clock() {
        // One Clock per component, so every CacheRef the factory makes reads the same clock, and a
        // test subclass replaces it everywhere at once.
        return new Clock();
    }

    @Provides
    @Singleton
    public static CacheRef.Factory cacheRefFactory(Clock clock) {
        // A singleton, so all cache references share this factory and, through it, the singleton
        // Clock.
        return new CacheRef.Factory(clock);
    }

    @Provides
    public static Cache.Factory cacheFactory() {
        // Unscoped: each injection gets a new Cache.Factory.
        return new Cache.Factory();
    }

    @Provides
    @Named("announcement-cache")
    public static Cache<List<Announcement>> announcementCache(Cache.Factory factory) {
        // Unscoped, so factory.create() runs at every injection of the announcement-cache name.
        return factory.create();
    }

    @Provides
    @Named("application")
    public static LifecycleOwner processLifecycle() {
        // ProcessLifecycleOwner follows the whole app process going to the foreground and
        // background, not any one activity, which is why it is injected under the name
        // application.
        return ProcessLifecycleOwner.get();
    }
}
