/*
 * Supplies the drameren re-opt-in PushNotificationHandler through
 * PushHandlerFactory.Companion.provideDramerenReOptInPushHandler. Five providers are kept: the
 * client, counts, profile repository, a DramerenInterstitialDeepLink and a PushHandler. get()
 * resolves them in that order and passes them to the static create method, which null-checks the
 * companion's result.
 */
package app.push.factory;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushNotificationHandler;
import com.aa.swipe.v3.drameren.push.DramerenInterstitialDeepLink;

/**
 * Supplies the drameren re-opt-in push handler. The deep link for re-opt-in is typed
 * DramerenInterstitialDeepLink, not a type named after re-opt-in, so wire it by that type.
 */
public final class DramerenReOptInPushHandlerFactory implements dagger.internal.Factory<PushNotificationHandler> {
  private final dagger.internal.Provider<NotificationClient> notifyClientProvider;

  private final dagger.internal.Provider<CountsProvider> countsProvider;

  private final dagger.internal.Provider<ProfileRepository> profileServiceProvider;

  /**
   * Supplies the fourth companion argument. The field name speaks of re-opt-in, but the value is
   * whatever is bound for DramerenInterstitialDeepLink.
   */
  private final dagger.internal.Provider<DramerenInterstitialDeepLink> dramerenModeReOptInDeepLinkProvider;

  private final dagger.internal.Provider<PushHandler> broadcastHandlerProvider;

  private DramerenReOptInPushHandlerFactory(
      dagger.internal.Provider<NotificationClient> notifyClientProvider,
      dagger.internal.Provider<CountsProvider> countsProvider,
      dagger.internal.Provider<ProfileRepository> profileServiceProvider,
      dagger.internal.Provider<DramerenInterstitialDeepLink> dramerenModeReOptInDeepLinkProvider,
      dagger.internal.Provider<PushHandler> broadcastHandlerProvider) {
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.dramerenModeReOptInDeepLinkProvider = dramerenModeReOptInDeepLinkProvider;
    this.broadcastHandlerProvider = broadcastHandlerProvider;
  }

  public static PushNotificationHandler createDramerenReOptInPushHandler(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      DramerenInterstitialDeepLink dramerenModeReOptInDeepLink, PushHandler broadcastHandler) {
    // Throws a NullPointerException if the companion returns null, so a null never reaches the
    // caller. The argument positions must stay aligned with the companion's parameters, since the
    // four non-deep-link parameters share types with other factories in this package.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PushHandlerFactory.Companion.provideDramerenReOptInPushHandler(notifyClient, counts, profileService, dramerenModeReOptInDeepLink, broadcastHandler));
  }

  @Override
  public PushNotificationHandler get() {
    // Reads the five providers freshly on each call and holds no handler, so reuse depends only on
    // how the bindings are scoped.
    return createDramerenReOptInPushHandler(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), dramerenModeReOptInDeepLinkProvider.get(), broadcastHandlerProvider.get());
  }
}
