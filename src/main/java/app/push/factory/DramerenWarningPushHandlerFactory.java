package app.push.factory;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushNotificationHandler;
import com.aa.swipe.v3.drameren.push.DramerenMainDeepLink;

/**
 * Supplies the drameren warning push handler. The warning deep link is typed DramerenMainDeepLink,
 * so the field name and the type do not match word for word.
 */
public final class DramerenWarningPushHandlerFactory implements dagger.internal.Factory<PushNotificationHandler> {
  private final dagger.internal.Provider<NotificationClient> notifyClientProvider;

  private final dagger.internal.Provider<CountsProvider> countsProvider;

  private final dagger.internal.Provider<ProfileRepository> profileServiceProvider;

  private final dagger.internal.Provider<DramerenMainDeepLink> dramerenModeWarningDeepLinkProvider;

  private final dagger.internal.Provider<PushHandler> broadcastHandlerProvider;

  private DramerenWarningPushHandlerFactory(
      dagger.internal.Provider<NotificationClient> notifyClientProvider,
      dagger.internal.Provider<CountsProvider> countsProvider,
      dagger.internal.Provider<ProfileRepository> profileServiceProvider,
      dagger.internal.Provider<DramerenMainDeepLink> dramerenModeWarningDeepLinkProvider,
      dagger.internal.Provider<PushHandler> broadcastHandlerProvider) {
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.dramerenModeWarningDeepLinkProvider = dramerenModeWarningDeepLinkProvider;
    this.broadcastHandlerProvider = broadcastHandlerProvider;
  }

  /**
   * The deep link type is the only argument that differs from the other drameren factories, and it
   * is what keeps each companion call apart.
   */
  public static PushNotificationHandler createDramerenWarningPushHandler(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      DramerenMainDeepLink dramerenModeWarningDeepLink, PushHandler broadcastHandler) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PushHandlerFactory.Companion.provideDramerenWarningPushHandler(notifyClient, counts, profileService, dramerenModeWarningDeepLink, broadcastHandler));
  }

  @Override
  public PushNotificationHandler get() {
    // Reads all five fields on each call and caches nothing. The order follows the parameters of
    // createDramerenWarningPushHandler.
    return createDramerenWarningPushHandler(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), dramerenModeWarningDeepLinkProvider.get(), broadcastHandlerProvider.get());
  }
}
