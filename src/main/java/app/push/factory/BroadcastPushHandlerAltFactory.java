/*
 * Supplies a PushNotificationHandler built by
 * PushHandlerFactory.Companion.provideBroadcastPushHandlerAlt from a NotificationClient, a
 * CountsProvider, a ProfileRepository and a PushHandler. Each dependency arrives through its own
 * provider field, and the providers are read only inside get(). get() routes every call through
 * the static create method, so both entry points share one null check.
 */
package app.push.factory;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushNotificationHandler;

public final class BroadcastPushHandlerAltFactory implements dagger.internal.Factory<PushNotificationHandler> {
  private final dagger.internal.Provider<NotificationClient> notifyClientProvider;

  private final dagger.internal.Provider<CountsProvider> countsProvider;

  private final dagger.internal.Provider<ProfileRepository> profileServiceProvider;

  /**
   * Supplies the PushHandler that is passed as the last companion argument. It is typed only as
   * PushHandler, so any binding of that type is accepted here.
   */
  private final dagger.internal.Provider<PushHandler> broadcastHandlerProvider;

  private BroadcastPushHandlerAltFactory(dagger.internal.Provider<NotificationClient> notifyClientProvider,
      dagger.internal.Provider<CountsProvider> countsProvider,
      dagger.internal.Provider<ProfileRepository> profileServiceProvider,
      dagger.internal.Provider<PushHandler> broadcastHandlerProvider) {
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.broadcastHandlerProvider = broadcastHandlerProvider;
  }

  public static PushNotificationHandler createBroadcastPushHandlerAlt(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    // The argument order must match the companion's parameters. checkNotNullFromProvides turns a
    // null result into a NullPointerException rather than returning it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PushHandlerFactory.Companion.provideBroadcastPushHandlerAlt(notifyClient, counts, profileService, broadcastHandler));
  }

  @Override
  public PushNotificationHandler get() {
    // Resolves the four providers in parameter order on every call and keeps no result, so two
    // calls may yield distinct handlers unless the bindings are scoped.
    return createBroadcastPushHandlerAlt(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }
}
