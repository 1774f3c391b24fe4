/*
 * Builds the PushHandler2 variant with the most inputs of any factory here. It takes a
 * notification client, counts, a profile repository, an interactions repository, app preferences,
 * a session store and a PushHandler. All seven are held as providers and are resolved together
 * only when get() runs. newInstance then passes them, in that fixed order, to
 * PushModule.Companion.providePushServiceFull and rejects a null result.
 */
package app.push.factory;

import com.app.swipe.main.AppPreferences;
import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushHandler2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushServiceFullFactory implements Factory<PushHandler2> {
  private final Provider<NotificationClient> notifyClientProvider;

  private final Provider<CountsProvider> countsProvider;

  private final Provider<ProfileRepository> profileServiceProvider;

  private final Provider<InteractionsRepository> interactionsRepoProvider;

  private final Provider<AppPreferences> appConfigurationProvider;

  /**
   * Declared as a SessionStore even though the field is named for a user id. The whole store
   * object is what gets passed to the module.
   */
  private final Provider<SessionStore> userIdProvider;

  private final Provider<PushHandler> broadcastHandlerProvider;

  /**
   * The constructor only stores the seven providers and calls none of them. Creating the factory
   * therefore resolves no dependencies.
   */
  private PushServiceFullFactory(Provider<NotificationClient> notifyClientProvider,
      Provider<CountsProvider> countsProvider,
      Provider<ProfileRepository> profileServiceProvider,
      Provider<InteractionsRepository> interactionsRepoProvider,
      Provider<AppPreferences> appConfigurationProvider, Provider<SessionStore> userIdProvider,
      Provider<PushHandler> broadcastHandlerProvider) {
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
    // The providers are resolved left to right, from the notification client to the broadcast
    // handler. For example, if the interactions repository provider throws, the preferences,
    // session store and handler providers are never called.
    return newInstance(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), interactionsRepoProvider.get(), appConfigurationProvider.get(), userIdProvider.get(), broadcastHandlerProvider.get());
  }

  public static PushHandler2 newInstance(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      InteractionsRepository interactionsRepo, AppPreferences appConfiguration, SessionStore userId,
      PushHandler broadcastHandler) {
    // A null from providePushServiceFull becomes a NullPointerException, so get() either returns a
    // usable handler or throws.
    return Preconditions.checkNotNullFromProvides(PushModule.Companion.providePushServiceFull(notifyClient, counts, profileService, interactionsRepo, appConfiguration, userId, broadcastHandler));
  }
}
