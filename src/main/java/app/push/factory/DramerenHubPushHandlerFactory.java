/*
 * Supplies a PushNotificationHandler for the drameren hub by reading five providers and passing
 * their values to PushHandlerFactory.Companion.provideDramerenHubPushHandler. The deep link is the
 * fourth argument and the PushHandler is the fifth, matching both the constructor and the static
 * create method. Nothing is resolved until get() is called, and the result passes through a null
 * check before it is returned.
 */
package app.push.factory;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushNotificationHandler;
import com.aa.swipe.v3.drameren.push.DramerenBackStackDeepLink;

/**
 * Supplies the push handler for the drameren hub. Its deep link is typed
 * DramerenBackStackDeepLink, which is what separates it from the other drameren factories.
 */
public final class DramerenHubPushHandlerFactory implements dagger.internal.Factory<PushNotificationHandler> {
  private final dagger.internal.Provider<NotificationClient> notifyClientProvider;

  private final dagger.internal.Provider<CountsProvider> countsProvider;

  private final dagger.internal.Provider<ProfileRepository> profileServiceProvider;

  /**
   * Supplies the DramerenBackStackDeepLink, which is passed fourth. Because the binding is looked
   * up by type, a different deep-link type here would bind a different instance.
   */
  private final dagger.internal.Provider<DramerenBackStackDeepLink> dramerenModeHubDeepLinkProvider;

  private final dagger.internal.Provider<PushHandler> broadcastHandlerProvider;

  private DramerenHubPushHandlerFactory(
      dagger.internal.Provider<NotificationClient> notifyClientProvider,
      dagger.internal.Provider<CountsProvider> countsProvider,
      dagger.internal.Provider<ProfileRepository> profileServiceProvider,
      dagger.internal.Provider<DramerenBackStackDeepLink> dramerenModeHubDeepLinkProvider,
      dagger.internal.Provider<PushHandler> broadcastHandlerProvider) {
    // Only stores the providers and calls none of them, so building this factory never triggers
    // construction of the dependencies.
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.dramerenModeHubDeepLinkProvider = dramerenModeHubDeepLinkProvider;
    this.broadcastHandlerProvider = broadcastHandlerProvider;
  }

  public static PushNotificationHandler createDramerenHubPushHandler(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      DramerenBackStackDeepLink dramerenModeHubDeepLink, PushHandler broadcastHandler) {
    // checkNotNullFromProvides throws a NullPointerException if provideDramerenHubPushHandler
    // returns null. Callers that use this static method directly must pass the deep link fourth
    // and the PushHandler last, exactly as get() does.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PushHandlerFactory.Companion.provideDramerenHubPushHandler(notifyClient, counts, profileService, dramerenModeHubDeepLink, broadcastHandler));
  }

  @Override
  public PushNotificationHandler get() {
    // Reads all five fields again on every call and keeps no handler between calls. The argument
    // order must match createDramerenHubPushHandler.
    return createDramerenHubPushHandler(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), dramerenModeHubDeepLinkProvider.get(), broadcastHandlerProvider.get());
  }
}
