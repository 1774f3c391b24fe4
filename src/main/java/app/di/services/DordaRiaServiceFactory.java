package app.di.services;

import app.network.ApiRegistry;

import com.aa.swipe.network.domains.dordaria.service.DordaRiaService;

import vt.Factory;
import vt.Preconditions;
import vt.Provider;

public final class DordaRiaServiceFactory implements Factory<DordaRiaService> {
  private final Provider<ApiRegistry> networkClientProvider;

  private DordaRiaServiceFactory(
          Provider<ApiRegistry> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  /**
   * Callers pass an ApiRegistry that is already resolved. get() resolves a new one on every call
   * before delegating here.
   */
  public static DordaRiaService create(ApiRegistry networkClient) {
    return Preconditions.d(
        ServiceModule.INSTANCE.getDordaRiaService(networkClient));
  }

  @Override
  public DordaRiaService get() {
    return create(networkClientProvider.get());
  }
}
