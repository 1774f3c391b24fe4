/*
 * Builds a PushHandler2 by passing a notification client, a counts provider, a profile repository
 * and a PushHandler to PushModule.Companion.providePushServiceOctonary. It takes the same four
 * inputs as the basic, secondary, tertiary and septenary factories. The constructor stores the
 * providers, get() resolves them, and newInstance makes the module call and checks the result for
 * null.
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

public final class PushServiceOctonaryFactory implements Factory<PushHandler2> {
  private final Provider<NotificationClient> notifyClientProvider;

  private final Provider<CountsProvider> countsProvider;

  private final Provider<ProfileRepository> profileServiceProvider;

  private final Provider<PushHandler> broadcastHandlerProvider;

  private PushServiceOctonaryFactory(Provider<NotificationClient> notifyClientProvider,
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
    // All four providers are called on every get(), in argument order. A failure in an earlier
    // provider stops the later ones and the module call.
    return newInstance(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }

  public static PushHandler2 newInstance(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    // Parameter order matches the module method. A null result from it throws a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PushModule.Companion.providePushServiceOctonary(notifyClient, counts, profileService, broadcastHandler));
  }
}
