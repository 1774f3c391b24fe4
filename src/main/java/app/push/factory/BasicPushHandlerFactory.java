/*
 * Supplies a PushNotificationHandler by reading a NotificationClient, a CountsProvider and a
 * ProfileRepository from their providers and handing them to
 * PushHandlerFactory.Companion.provideBasicPushHandler. The provider fields are set once in the
 * constructor and are only read when get() runs.
 */
package app.push.factory;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushNotificationHandler;

public final class BasicPushHandlerFactory implements dagger.internal.Factory<PushNotificationHandler> {
  private final dagger.internal.Provider<NotificationClient> notifyClientProvider;

  private final dagger.internal.Provider<CountsProvider> countsProvider;

  private final dagger.internal.Provider<ProfileRepository> profileServiceProvider;

  private BasicPushHandlerFactory(dagger.internal.Provider<NotificationClient> notifyClientProvider,
      dagger.internal.Provider<CountsProvider> countsProvider,
      dagger.internal.Provider<ProfileRepository> profileServiceProvider) {
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  public static PushNotificationHandler createBasicPushHandler(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService) {
    // checkNotNullFromProvides throws a NullPointerException when the companion method returns
    // null, so a caller of this static method gets a handler or an exception, never null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PushHandlerFactory.Companion.provideBasicPushHandler(notifyClient, counts, profileService));
  }

  @Override
  public PushNotificationHandler get() {
    // Each call asks all three providers again and calls the companion again. This factory caches
    // nothing, so whether the same handler comes back depends only on the bindings behind the
    // providers.
    return createBasicPushHandler(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get());
  }
}
