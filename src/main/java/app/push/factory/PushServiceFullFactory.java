package app.push.factory;

import com.app.swipe.main.AppPreferences;
import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushHandler2;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Widest variant: besides the notification client, counts, profile repository and broadcast
 * handler it also passes the interactions repository, app preferences and session store to
 * providePushServiceFull.
 */
public final class PushServiceFullFactory implements c_2<PushHandler2> {
  private final g_2<NotificationClient> notifyClientProvider;

  private final g_2<CountsProvider> countsProvider;

  private final g_2<ProfileRepository> profileServiceProvider;

  private final g_2<InteractionsRepository> interactionsRepoProvider;

  private final g_2<AppPreferences> appConfigurationProvider;

  private final g_2<SessionStore> userIdProvider;

  private final g_2<PushHandler> broadcastHandlerProvider;

  private PushServiceFullFactory(g_2<NotificationClient> notifyClientProvider,
      g_2<CountsProvider> countsProvider,
      g_2<ProfileRepository> profileServiceProvider,
      g_2<InteractionsRepository> interactionsRepoProvider,
      g_2<AppPreferences> appConfigurationProvider, g_2<SessionStore> userIdProvider,
      g_2<PushHandler> broadcastHandlerProvider) {
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.interactionsRepoProvider = interactionsRepoProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.userIdProvider = userIdProvider;
    this.broadcastHandlerProvider = broadcastHandlerProvider;
  }

  @Override
  public PushHandler2 get() {
    // Argument order follows field order; since all seven types differ, a misordered call fails to
    // compile rather than passing one dependency in another's place.
    return newInstance(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), interactionsRepoProvider.get(), appConfigurationProvider.get(), userIdProvider.get(), broadcastHandlerProvider.get());
  }

  public static PushHandler2 newInstance(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      InteractionsRepository interactionsRepo, AppPreferences appConfiguration, SessionStore userId,
      PushHandler broadcastHandler) {
    // The broadcast handler stays last in both parameter lists, as in the other push-service
    // factories.
    return f_2.d(PushModule.Companion.providePushServiceFull(notifyClient, counts, profileService, interactionsRepo, appConfiguration, userId, broadcastHandler));
  }
}
