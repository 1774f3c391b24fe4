/*
 * Builds a PushHandler2 from a string-keyed map of NavMenuItem entries plus a notification client,
 * counts, a profile repository and a PushHandler, by calling
 * PushModule.Companion.providePushServiceScreen. The constructor stores the five providers without
 * calling them. get() resolves them in one step and delegates to newInstance, which makes the
 * module call and checks the result for null.
 */
package app.push.factory;

import com.app.swipe.nav.option.NavMenuItem;
import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushHandler2;
import java.util.Map;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushServiceScreenFactory implements Factory<PushHandler2> {
  /**
   * The map provider is called on every get(), and its result is passed on as is. An empty map is
   * not rejected here.
   */
  private final Provider<Map<String, NavMenuItem>> screenTypesProvider;

  private final Provider<NotificationClient> notifyClientProvider;

  private final Provider<CountsProvider> countsProvider;

  private final Provider<ProfileRepository> profileServiceProvider;

  private final Provider<PushHandler> broadcastHandlerProvider;

  private PushServiceScreenFactory(Provider<Map<String, NavMenuItem>> screenTypesProvider,
      Provider<NotificationClient> notifyClientProvider,
      Provider<CountsProvider> countsProvider,
      Provider<ProfileRepository> profileServiceProvider,
      Provider<PushHandler> broadcastHandlerProvider) {
    this.screenTypesProvider = screenTypesProvider;
    this.notifyClientProvider = notifyClientProvider;
    this.countsProvider = countsProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.broadcastHandlerProvider = broadcastHandlerProvider;
  }

  @Override
  public PushHandler2 get() {
    // Each call resolves the providers again, left to right, so a provider that throws stops the
    // remaining ones and the module call.
    return newInstance(screenTypesProvider.get(), notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }

  public static PushHandler2 newInstance(Map<String, NavMenuItem> screenTypes,
      NotificationClient notifyClient, CountsProvider counts,
      ProfileRepository profileService, PushHandler broadcastHandler) {
    // A null from providePushServiceScreen is turned into a NullPointerException, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(PushModule.Companion.providePushServiceScreen(screenTypes, notifyClient, counts, profileService, broadcastHandler));
  }
}
