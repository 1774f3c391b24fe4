/*
 * Builds a PushHandler2 from a notification client, a counts provider, a profile repository and a
 * PushHandler by calling PushModule.Companion.providePushServiceTertiary. The four providers are
 * stored at construction and are resolved only in get(). get() passes their results to
 * newInstance, which makes the module call and checks the result for null.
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

public final class PushServiceTertiaryFactory implements Factory<PushHandler2> {
  private final Provider<NotificationClient> notifyClientProvider;

  private final Provider<CountsProvider> countsProvider;

  private final Provider<ProfileRepository> profileServiceProvider;

  private final Provider<PushHandler> broadcastHandlerProvider;

  private PushServiceTertiaryFactory(Provider<NotificationClient> notifyClientProvider,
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
    // All four providers are called again on every get(), left to right. A provider that throws
    // stops the later ones and the module call.
    return newInstance(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }

  public static PushHandler2 newInstance(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService,
      PushHandler broadcastHandler) {
    // If providePushServiceTertiary returns null, a NullPointerException is thrown, so get()
    // returns either a handler or nothing at all.
    return Preconditions.checkNotNullFromProvides(PushModule.Companion.providePushServiceTertiary(notifyClient, counts, profileService, broadcastHandler));
  }
}
