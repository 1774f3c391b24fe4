/*
 * Builds a PushHandler2 by passing a string-keyed map of NavMenuItem entries, a notification
 * client, counts, a profile repository and a PushHandler to
 * PushModule.Companion.providePushServiceQuinary. Its inputs match the quaternary, screen and
 * senary factories. Only the module method it calls is different. get() resolves the stored
 * providers, and newInstance checks the result for null.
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

public final class PushServiceQuinaryFactory implements Factory<PushHandler2> {
  /**
   * Resolved as a complete map on every get(). This factory checks neither its keys nor whether it
   * is empty.
   */
  private final Provider<Map<String, NavMenuItem>> screenTypesProvider;

  private final Provider<NotificationClient> notifyClientProvider;

  private final Provider<CountsProvider> countsProvider;

  private final Provider<ProfileRepository> profileServiceProvider;

  private final Provider<PushHandler> broadcastHandlerProvider;

  private PushServiceQuinaryFactory(Provider<Map<String, NavMenuItem>> screenTypesProvider,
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
    // The five providers are resolved in argument order each time, with no caching. If one throws,
    // the ones after it are skipped.
    return newInstance(screenTypesProvider.get(), notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }

  public static PushHandler2 newInstance(Map<String, NavMenuItem> screenTypes,
      NotificationClient notifyClient, CountsProvider counts,
      ProfileRepository profileService, PushHandler broadcastHandler) {
    // If the module method returns null, a NullPointerException is thrown instead of the null
    // being handed back.
    return Preconditions.checkNotNullFromProvides(PushModule.Companion.providePushServiceQuinary(screenTypes, notifyClient, counts, profileService, broadcastHandler));
  }
}
