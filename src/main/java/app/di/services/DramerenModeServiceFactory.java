/*
 * Supplies DramerenService. get() resolves an ApiRegistry and create() obtains the service from
 * ServiceModule.getDramerenModeService, rejecting a null result with NullPointerException via
 * Dagger's precondition check.
 */
package app.di.services;

import app.network.ApiRegistry;

import com.aa.swipe.network.domains.chivalrymode.service.DramerenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DramerenModeServiceFactory implements Factory<DramerenService> {
  private final Provider<ApiRegistry> networkClientProvider;

  private DramerenModeServiceFactory(
          Provider<ApiRegistry> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  /**
   * Static, so the service can be built from an ApiRegistry already in hand without creating this
   * factory.
   */
  public static DramerenService create(ApiRegistry networkClient) {
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.getDramerenModeService(networkClient));
  }

  @Override
  public DramerenService get() {
    return create(networkClientProvider.get());
  }
}
