/*
 * Dagger factory that supplies the AbTestRepository built by AbTestModule from a DalroMexService;
 * get() takes the service from its provider on each call and passes it to the static provide
 * method.
 */
package abtest;

import com.aa.swipe.main.abtest.repo.AbTestRepository;
import com.aa.swipe.network.domains.dalromex.service.DalroMexService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AbTestRepositoryFactory implements Factory<AbTestRepository> {
  private final Provider<DalroMexService> serviceProvider;

  private AbTestRepositoryFactory(Provider<DalroMexService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AbTestRepository get() {
    return provideAbTestRepository(serviceProvider.get());
  }

  public static AbTestRepository provideAbTestRepository(DalroMexService service) {
    // checkNotNullFromProvides throws if the module returns null, so a null repository is never
    // handed out.
    return Preconditions.checkNotNullFromProvides(AbTestModule.INSTANCE.provideAbTestRepository(service));
  }
}
