/*
 * Dagger factory for SearchFiltersMapper that needs only the module: get() and the static method
 * both call AdvancedFiltersModule.provideAdvancedFilterMapper and reject a null result.
 */
package advancedfilters.di;

import com.aa.swipe.advancedfilters.mapper.SearchFiltersMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdvancedFilterMapperFactory implements Factory<SearchFiltersMapper> {
  private final AdvancedFiltersModule module;

  private AdvancedFilterMapperFactory(AdvancedFiltersModule module) {
    this.module = module;
  }

  @Override
  public SearchFiltersMapper get() {
    return provideAdvancedFilterMapper(module);
  }

  /**
   * Static, so it can be called with just a module instance and no factory object.
   */
  public static SearchFiltersMapper provideAdvancedFilterMapper(AdvancedFiltersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdvancedFilterMapper());
  }
}
