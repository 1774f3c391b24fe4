/*
 * Builds a PushHandler2 from a string-keyed map of NavMenuItem entries, a notification client,
 * counts, a profile repository and a PushHandler, by calling
 * PushModule.Companion.providePushServiceSenary. The five providers are kept unresolved until
 * get(). get() passes their results to newInstance, which makes the module call and checks the
 * result for null.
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

public final class PushServiceSenaryFactory implements Factory<PushHandler2> {
  /**
   * The full map is taken from its provider on each get() and passed straight through. This
   * factory does not check its contents or whether it is empty.
   */
  private final Provider<Map<String, NavMenuItem>> screenTypesProvider;

  private final Provider<NotificationClient> notifyClientProvider;

  private final Provider<CountsProvider> countsProvider;

  private final Provider<ProfileRepository> profileServiceProvider;

  private final Provider<PushHandler> broadcastHandlerProvider;

  private PushServiceSenaryFactory(Provider<Map<String, NavMenuItem>> screenTypesProvider,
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
    // The providers are evaluated left to right, from the screen map to the broadcast handler. A
    // failure at any step skips the steps after it.
    return newInstance(screenTypesProvider.get(), notifyClientProvider.get(), countsProvider.get(), profileServiceProvider.get(), broadcastHandlerProvider.get());
  }

  public static PushHandler2 newInstance(Map<String, NavMenuItem> screenTypes,
      NotificationClient notifyClient, CountsProvider counts,
      ProfileRepository profileService, PushHandler broadcastHandler) {
    // A null result from providePushServiceSenary causes a NullPointerException instead of a null
    // handler.
    return Preconditions.checkNotNullFromProvides(PushModule.Companion.providePushServiceSenary(screenTypes, notifyClient, counts, profileService, broadcastHandler));
  }
}
