/*
 * Builds a PushHandler2 from a notification client, a counts provider, a profile repository and a
 * PushHandler, and leaves the construction to PushModule.Companion.providePushServiceBasic. The
 * constructor only stores the four providers. get() resolves them and hands the results to the
 * static newInstance, which makes the module call and checks the result for null.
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

public final class PushServiceBasicFactory implements Factory<PushHandler2> {
  private final Provider<NotificationClient> notifyClientProvider;

  private final Provider<CountsProvider> countsProvider;

  private final Provider<ProfileRepository> profileServiceProvider;

  /**
   * Declared as PushHandler, the same type that BroadcastHandlerFactory returns from its get().
   */
  private final Provider<PushHandler> broadcastHandlerProvider;

  private PushServiceBasicFactory(Provider<NotificationClient> notifyClientProvider,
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
    // The providers are resolved in argument order on every call. If one of them throws, the later
    // ones are never asked and the module method does not run.
    return newInstance(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }

  public static PushHandler2 newInstance(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    // The argument order follows the module method's parameters. A null result raises a
    // NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(PushModule.Companion.providePushServiceBasic(notifyClient, counts, profileService, broadcastHandler));
  }
}
