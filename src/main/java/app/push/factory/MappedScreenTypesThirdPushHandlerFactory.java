/*
 * Supplies a PushNotificationHandler by handing a String-to-NavMenuItem map, a NotificationClient,
 * a CountsProvider, a ProfileRepository and a PushHandler to
 * PushHandlerFactory.Companion.provideMappedScreenTypesThirdPushHandler. The providers are stored
 * unread at construction. get() resolves them and calls the static create method, whose null check
 * guards the returned handler.
 */
package app.push.factory;

import com.app.swipe.nav.option.NavMenuItem;
import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushNotificationHandler;
import java.util.Map;

public final class MappedScreenTypesThirdPushHandlerFactory implements dagger.internal.Factory<PushNotificationHandler> {
  /**
   * Provides the map passed as the first companion argument. Which NavMenuItem entries it holds
   * depends on the binding, not on this class.
   */
  private final dagger.internal.Provider<Map<String, NavMenuItem>> screenTypesProvider;

  private final dagger.internal.Provider<NotificationClient> notifyClientProvider;

  private final dagger.internal.Provider<CountsProvider> countsProvider;

  private final dagger.internal.Provider<ProfileRepository> profileServiceProvider;

  private final dagger.internal.Provider<PushHandler> broadcastHandlerProvider;

  private MappedScreenTypesThirdPushHandlerFactory(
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

  public static PushNotificationHandler createMappedScreenTypesThirdPushHandler(
      Map<String, NavMenuItem> screenTypes, NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    // checkNotNullFromProvides throws a NullPointerException if the companion returns null.
    // Callers using this static method directly must supply the map first and the PushHandler
    // last.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PushHandlerFactory.Companion.provideMappedScreenTypesThirdPushHandler(screenTypes, notifyClient, counts, profileService, broadcastHandler));
  }

  @Override
  public PushNotificationHandler get() {
    // All five providers are read on every call and nothing is cached, so a new companion call
    // happens per request.
    return createMappedScreenTypesThirdPushHandler(screenTypesProvider.get(), notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }
}
