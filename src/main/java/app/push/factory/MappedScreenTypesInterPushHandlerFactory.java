/*
 * Supplies a PushNotificationHandler by passing a String-to-NavMenuItem map, a NotificationClient,
 * a CountsProvider, a ProfileRepository and a PushHandler to
 * PushHandlerFactory.Companion.provideMappedScreenTypesInterPushHandler. The constructor only
 * stores the five providers. get() reads them and routes the values through the static create
 * method, which null-checks the result.
 */
package app.push.factory;

import com.app.swipe.nav.option.NavMenuItem;
import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushNotificationHandler;
import java.util.Map;

public final class MappedScreenTypesInterPushHandlerFactory implements dagger.internal.Factory<PushNotificationHandler> {
  /**
   * Holds the provider of the map that goes first to the companion. This factory only forwards it
   * and never looks up keys itself.
   */
  private final dagger.internal.Provider<Map<String, NavMenuItem>> screenTypesProvider;

  private final dagger.internal.Provider<NotificationClient> notifyClientProvider;

  private final dagger.internal.Provider<CountsProvider> countsProvider;

  private final dagger.internal.Provider<ProfileRepository> profileServiceProvider;

  private final dagger.internal.Provider<PushHandler> broadcastHandlerProvider;

  private MappedScreenTypesInterPushHandlerFactory(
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

  public static PushNotificationHandler createMappedScreenTypesInterPushHandler(
      Map<String, NavMenuItem> screenTypes, NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    // checkNotNullFromProvides throws a NullPointerException if
    // provideMappedScreenTypesInterPushHandler returns null. Keep the parameter order identical to
    // the companion, map first and PushHandler last.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PushHandlerFactory.Companion.provideMappedScreenTypesInterPushHandler(screenTypes, notifyClient, counts, profileService, broadcastHandler));
  }

  @Override
  public PushNotificationHandler get() {
    // Resolves every provider on every call and caches nothing, so each request reaches the
    // companion again with freshly obtained values.
    return createMappedScreenTypesInterPushHandler(screenTypesProvider.get(), notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }
}
