/*
 * Dagger factory for FilterTranslator, built by
 * AdvancedFiltersModule.provideTranslateDenominationFilterOptionsUseCase from an Android Context;
 * the translator is then an input of AdvancedFiltersRepositoryFactory. get() resolves the Context
 * anew on every call and throws if the module returns null.
 */
package advancedfilters.di;

import android.content.Context;

import com.aa.swipe.advancedfilters.domain.FilterTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TranslateFilterOptionsUseCaseFactory implements Factory<FilterTranslator> {
  private final AdvancedFiltersModule module;

  private final Provider<Context> contextProvider;

  private TranslateFilterOptionsUseCaseFactory(AdvancedFiltersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FilterTranslator get() {
    return provideTranslateDenominationFilterOptionsUseCase(module, contextProvider.get());
  }

  public static FilterTranslator provideTranslateDenominationFilterOptionsUseCase(
      AdvancedFiltersModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTranslateDenominationFilterOptionsUseCase(context));
  }
}
