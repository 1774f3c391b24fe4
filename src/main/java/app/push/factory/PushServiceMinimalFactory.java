/*
 * Builds a PushHandler2 from only a notification client, a counts provider and a profile
 * repository. It is the one push service factory here that takes no PushHandler. get() resolves
 * the three providers, and newInstance passes them to
 * PushModule.Companion.providePushServiceMinimal and checks the result for null.
 */
package app.push.factory;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushServiceMinimalFactory implements Factory<PushHandler2> {
  private final Provider<NotificationClient> notifyClientProvider;

  private final Provider<CountsProvider> countsProvider;

  private final Provider<ProfileRepository> profileServiceProvider;

  private PushServiceMinimalFactory(Provider<NotificationClient> notifyClientProvider,
      Provider<CountsProvider> countsProvider,
      Provider<ProfileRepository> profileServiceProvider) {
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public PushHandler2 get() {
    // The providers are resolved again on each call, in argument order. This factory keeps no
    // earlier result, so any reuse of an instance depends on the providers and the module.
    return newInstance(notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get());
  }

  public static PushHandler2 newInstance(NotificationClient notifyClient,
      CountsProvider counts, ProfileRepository profileService) {
    // If the module method returns null, a NullPointerException is raised instead of the null
    // being returned.
    return Preconditions.checkNotNullFromProvides(PushModule.Companion.providePushServiceMinimal(notifyClient, counts, profileService));
  }
}
