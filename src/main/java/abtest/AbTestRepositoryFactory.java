package abtest;

import com.aa.swipe.main.abtest.repo.AbTestRepository;
import com.aa.swipe.network.domains.dalromex.service.DalroMexService;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds the repository through AbTestModule each time get() is called, reading the service from
 * the provider on every call.
 */
public final class AbTestRepositoryFactory implements c_2<AbTestRepository> {
  private final g_2<DalroMexService> serviceProvider;

  private AbTestRepositoryFactory(g_2<DalroMexService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AbTestRepository get() {
    return provideAbTestRepository(serviceProvider.get());
  }

  public static AbTestRepository provideAbTestRepository(DalroMexService service) {
    return f_2.d(AbTestModule.INSTANCE.provideAbTestRepository(service));
  }
}
