/*
 * Supplies DordaRiaService. get() resolves an ApiRegistry and create() asks
 * ServiceModule.getDordaRiaService for the service, throwing NullPointerException if the module
 * returns null.
 */
package app.di.services;

import app.network.ApiRegistry;

import com.aa.swipe.network.domains.dordaria.service.DordaRiaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DordaRiaServiceFactory implements Factory<DordaRiaService> {
  private final Provider<ApiRegistry> networkClientProvider;

  private DordaRiaServiceFactory(
          Provider<ApiRegistry> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  /**
   * Static, so callers already holding an ApiRegistry can obtain the service without a factory
   * instance.
   */
  public static DordaRiaService create(ApiRegistry networkClient) {
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.getDordaRiaService(networkClient));
  }

  @Override
  public DordaRiaService get() {
    return create(networkClientProvider.get());
  }
}
