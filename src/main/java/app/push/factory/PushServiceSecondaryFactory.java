/*
 * Builds a PushHandler2 by giving a notification client, a counts provider, a profile repository
 * and a PushHandler to PushModule.Companion.providePushServiceSecondary. The constructor only
 * stores the four providers. get() resolves them in argument order, and newInstance makes the
 * module call and checks the result for null. newInstance can also be called directly with
 * arguments that are already built.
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

public final class PushServiceSecondaryFactory implements Factory<PushHandler2> {
  private final Provider<NotificationClient> notifyClientProvider;

  private final Provider<CountsProvider> countsProvider;

  private final Provider<ProfileRepository> profileServiceProvider;

  private final Provider<PushHandler> broadcastHandlerProvider;

  private PushServiceSecondaryFactory(Provider<NotificationClient> notifyClientProvider,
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
    // The providers are resolved again on every call. If one of them throws, the later ones are
    // not called and the module method is never reached.
    return newInstance(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }

  public static PushHandler2 newInstance(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    // The argument order follows the module method. A null result raises a NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(PushModule.Companion.providePushServiceSecondary(notifyClient, counts, profileService, broadcastHandler));
  }
}
