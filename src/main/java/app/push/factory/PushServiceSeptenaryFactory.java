/*
 * Builds a PushHandler2 by passing a notification client, a counts provider, a profile repository
 * and a PushHandler to PushModule.Companion.providePushServiceSeptenary. The constructor stores
 * the four providers without calling them. get() resolves them each time it is called. newInstance
 * makes the module call and checks the result for null.
 */
package app.push.factory;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushHandler2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushServiceSeptenaryFactory implements Factory<PushHandler2> {
  private final Provider<NotificationClient> notifyClientProvider;

  private final Provider<CountsProvider> countsProvider;

  private final Provider<ProfileRepository> profileServiceProvider;

  private final Provider<PushHandler> broadcastHandlerProvider;

  private PushServiceSeptenaryFactory(Provider<NotificationClient> notifyClientProvider,
      Provider<CountsProvider> countsProvider,
      Provider<ProfileRepository> profileServiceProvider,
      Provider<PushHandler> broadcastHandlerProvider) {
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.broadcastHandlerProvider = broadcastHandlerProvider;
  }

  @Override
  public PushHandler2 get() {
    // The providers are resolved in argument order on every call, and nothing is kept between
    // calls. If one throws, the later providers and the module method are skipped.
    return newInstance(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }

  public static PushHandler2 newInstance(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    // The parameters are passed in the module method's order. A null return from it becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(PushModule.Companion.providePushServiceSeptenary(notifyClient, counts, profileService, broadcastHandler));
  }
}
