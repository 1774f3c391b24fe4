/*
 * Assembles the SwlyUseCase from two repositories, an Android Context, the SortPreferenceStore and
 * the AppConfiguration. Each dependency sits behind a Provider held in a final field. get resolves
 * all five only when called, in the argument order the static provideUseCase expects. That method
 * hands them to SwlyModule and throws NullPointerException if the module returns null.
 */
package app.swipe.factory;

import android.content.Context;

import com.app.swipe.main.AppConfiguration;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepo;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.v3.swly.data.store.SortPreferenceStore;
import com.aa.swipe.v3.swly.domain.usecase.SwlyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SwlyUseCaseFactory implements Factory<SwlyUseCase> {
  private final Provider<InteractionsRepo> interactionsRepoProvider;

  private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SortPreferenceStore> sortPreferenceStoreProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * The private constructor only stores the providers; no dependency is resolved here, so no
   * provider's get runs during construction.
   */
  private SwlyUseCaseFactory(Provider<InteractionsRepo> interactionsRepoProvider,
      Provider<AffinityProfileRepo> affinityProfileRepoProvider, Provider<Context> contextProvider,
      Provider<SortPreferenceStore> sortPreferenceStoreProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.interactionsRepoProvider = interactionsRepoProvider;
    this.affinityProfileRepoProvider = affinityProfileRepoProvider;
    this.contextProvider = contextProvider;
    this.sortPreferenceStoreProvider = sortPreferenceStoreProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public SwlyUseCase get() {
    // Java evaluates these get calls left to right, so interactionsRepoProvider is resolved first
    // and appConfigurationProvider last, on every call.
    return provideUseCase(interactionsRepoProvider.get(), affinityProfileRepoProvider.get(), contextProvider.get(), sortPreferenceStoreProvider.get(), appConfigurationProvider.get());
  }

  /**
   * The AppConfiguration argument is named appPreferences here; it is passed unchanged as the
   * fifth argument to SwlyModule.
   */
  public static SwlyUseCase provideUseCase(InteractionsRepo interactionsRepo,
      AffinityProfileRepo affinityProfileRepo, Context context, SortPreferenceStore sortPreferenceStore,
      AppConfiguration appPreferences) {
    return Preconditions.checkNotNullFromProvides(SwlyModule.INSTANCE.provideSwlyUseCase(interactionsRepo, affinityProfileRepo, context, sortPreferenceStore, appPreferences));
  }
}
