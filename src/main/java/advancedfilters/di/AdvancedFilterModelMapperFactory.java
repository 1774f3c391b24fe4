/*
 * Dagger factory for EntitlementFilterMapper: get() resolves an AdvancedFilterAccessChecker from
 * its provider and passes it to AdvancedFiltersModule.provideAdvancedFiltersModelMapper, throwing
 * if that returns null. Nothing is cached here, so each get() fetches a checker from the provider
 * again.
 */
package advancedfilters.di;

import com.aa.swipe.advancedfilters.domain.AdvancedFilterAccessChecker;
import com.aa.swipe.advancedfilters.mapper.EntitlementFilterMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdvancedFilterModelMapperFactory implements Factory<EntitlementFilterMapper> {
  private final AdvancedFiltersModule module;

  private final Provider<AdvancedFilterAccessChecker> checkEntitlementProvider;

  private AdvancedFilterModelMapperFactory(AdvancedFiltersModule module,
      Provider<AdvancedFilterAccessChecker> checkEntitlementProvider) {
    this.module = module;
    this.checkEntitlementProvider = checkEntitlementProvider;
  }

  @Override
  public EntitlementFilterMapper get() {
    // The checker is resolved before the module method runs, because Java evaluates arguments
    // before making the call.
    return provideAdvancedFiltersModelMapper(module, checkEntitlementProvider.get());
  }

  public static EntitlementFilterMapper provideAdvancedFiltersModelMapper(
      AdvancedFiltersModule instance, AdvancedFilterAccessChecker checkEntitlement) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdvancedFiltersModelMapper(checkEntitlement));
  }
}
