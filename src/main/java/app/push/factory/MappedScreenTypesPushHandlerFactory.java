/*
 * Supplies a PushNotificationHandler through
 * PushHandlerFactory.Companion.provideMappedScreenTypesPushHandler, fed with a
 * String-to-NavMenuItem map, a NotificationClient, a CountsProvider, a ProfileRepository and a
 * PushHandler. The five providers are stored by the constructor and read only in get(). get()
 * delegates to the static create method, which null-checks the companion's result.
 */
package app.push.factory;

import com.app.swipe.nav.option.NavMenuItem;
import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushNotificationHandler;
import java.util.Map;

public final class MappedScreenTypesPushHandlerFactory implements dagger.internal.Factory<PushNotificationHandler> {
  /**
   * Supplies the map given first to the companion. This class passes it on without reading or
   * copying it.
   */
  private final dagger.internal.Provider<Map<String, NavMenuItem>> screenTypesProvider;

  private final dagger.internal.Provider<NotificationClient> notifyClientProvider;

  private final dagger.internal.Provider<CountsProvider> countsProvider;

  private final dagger.internal.Provider<ProfileRepository> profileServiceProvider;

  private final dagger.internal.Provider<PushHandler> broadcastHandlerProvider;

  private MappedScreenTypesPushHandlerFactory(
      dagger.internal.Provider<Map<String, NavMenuItem>> screenTypesProvider,
      dagger.internal.Provider<NotificationClient> notifyClientProvider,
      dagger.internal.Provider<CountsProvider> countsProvider,
      dagger.internal.Provider<ProfileRepository> profileServiceProvider,
      dagger.internal.Provider<PushHandler> broadcastHandlerProvider) {
    this.screenTypesProvider = screenTypesProvider;
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.broadcastHandlerProvider = broadcastHandlerProvider;
  }

  public static PushNotificationHandler createMappedScreenTypesPushHandler(
      Map<String, NavMenuItem> screenTypes, NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    // Throws a NullPointerException when the companion returns null, instead of handing null to
    // the caller. The argument order mirrors the companion's parameters, with the map first and
    // the PushHandler last.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PushHandlerFactory.Companion.provideMappedScreenTypesPushHandler(screenTypes, notifyClient, counts, profileService, broadcastHandler));
  }

  @Override
  public PushNotificationHandler get() {
    // Gets all five values from their providers on each call, in the same order as the static
    // method's parameters, and keeps no handler afterwards.
    return createMappedScreenTypesPushHandler(screenTypesProvider.get(), notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }
}
