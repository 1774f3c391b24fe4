/*
 * Supplies AffinityMatchesService. get() resolves an ApiRegistry and create() obtains the service
 * from ServiceModule.getMatchesGroupBySectionService, throwing NullPointerException if the module
 * returns null.
 */
package app.di.services;

import app.network.ApiRegistry;

import com.aa.swipe.network.domains.interactions.service.AffinityMatchesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InteractionsServiceFactory implements Factory<AffinityMatchesService> {
  private final Provider<ApiRegistry> networkClientProvider;

  private InteractionsServiceFactory(
          Provider<ApiRegistry> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  /**
   * Static, so the service can be built from an ApiRegistry already in hand without a factory
   * instance.
   */
  public static AffinityMatchesService create(ApiRegistry networkClient) {
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.getMatchesGroupBySectionService(networkClient));
  }

  @Override
  public AffinityMatchesService get() {
    return create(networkClientProvider.get());
  }
}
