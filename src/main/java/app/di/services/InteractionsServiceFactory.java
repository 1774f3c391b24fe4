package app.di.services;

import app.network.ApiRegistry;

import com.aa.swipe.network.domains.interactions.service.AffinityMatchesService;

import vt.Factory;
import vt.Preconditions;
import vt.Provider;

/**
 * Provides AffinityMatchesService, which getMatchesGroupBySectionService builds from an
 * ApiRegistry resolved on each get(). The class name matches neither.
 */
public final class InteractionsServiceFactory implements Factory<AffinityMatchesService> {
  private final Provider<ApiRegistry> networkClientProvider;

  private InteractionsServiceFactory(
          Provider<ApiRegistry> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  public static AffinityMatchesService create(ApiRegistry networkClient) {
    return Preconditions.d(
        ServiceModule.INSTANCE.getMatchesGroupBySectionService(networkClient));
  }

  @Override
  public AffinityMatchesService get() {
    return create(networkClientProvider.get());
  }
}
