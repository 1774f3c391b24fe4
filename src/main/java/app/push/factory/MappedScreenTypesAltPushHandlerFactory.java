/*
 * Supplies a PushNotificationHandler by passing a Map from String to NavMenuItem, a
 * NotificationClient, a CountsProvider, a ProfileRepository and a PushHandler to
 * PushHandlerFactory.Companion.provideMappedScreenTypesAltPushHandler. The map comes first in the
 * constructor, the static create method and the companion call alike. get() is the only place the
 * providers are read.
 */
package app.push.factory;

import com.app.swipe.nav.option.NavMenuItem;
import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushNotificationHandler;
import java.util.Map;

public final class MappedScreenTypesAltPushHandlerFactory implements dagger.internal.Factory<PushNotificationHandler> {
  /**
   * Supplies the String-to-NavMenuItem map given as the first companion argument. Its keys and
   * entries come from the binding behind this provider, and this class neither reads nor changes
   * them.
   */
  private final dagger.internal.Provider<Map<String, NavMenuItem>> screenTypesProvider;

  private final dagger.internal.Provider<NotificationClient> notifyClientProvider;

  private final dagger.internal.Provider<CountsProvider> countsProvider;

  private final dagger.internal.Provider<ProfileRepository> profileServiceProvider;

  private final dagger.internal.Provider<PushHandler> broadcastHandlerProvider;

  private MappedScreenTypesAltPushHandlerFactory(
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

  public static PushNotificationHandler createMappedScreenTypesAltPushHandler(
      Map<String, NavMenuItem> screenTypes, NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    // A null returned by the companion becomes a NullPointerException through
    // checkNotNullFromProvides. The map must be passed first and the PushHandler last.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PushHandlerFactory.Companion.provideMappedScreenTypesAltPushHandler(screenTypes, notifyClient, counts, profileService, broadcastHandler));
  }

  @Override
  public PushNotificationHandler get() {
    // Each call resolves all five providers in constructor order and passes them straight through.
    // The map is fetched again every time, so a changed binding is seen on the next call.
    return createMappedScreenTypesAltPushHandler(screenTypesProvider.get(), notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }
}
