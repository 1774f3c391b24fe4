package app.swipe.factory;

import android.content.Context;

import com.app.swipe.main.AppConfiguration;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepo;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.v3.swly.data.store.SortPreferenceStore;
import com.aa.swipe.v3.swly.domain.usecase.SwlyUseCase;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds a SwlyUseCase from five providers, and each get call builds it again through
 * provideUseCase.
 */
public final class SwlyUseCaseFactory implements c_2<SwlyUseCase> {
  private final g_2<InteractionsRepo> interactionsRepoProvider;

  private final g_2<AffinityProfileRepo> affinityProfileRepoProvider;

  private final g_2<Context> contextProvider;

  private final g_2<SortPreferenceStore> sortPreferenceStoreProvider;

  private final g_2<AppConfiguration> appConfigurationProvider;

  private SwlyUseCaseFactory(g_2<InteractionsRepo> interactionsRepoProvider,
      g_2<AffinityProfileRepo> affinityProfileRepoProvider, g_2<Context> contextProvider,
      g_2<SortPreferenceStore> sortPreferenceStoreProvider,
      g_2<AppConfiguration> appConfigurationProvider) {
    this.interactionsRepoProvider = interactionsRepoProvider;
    this.affinityProfileRepoProvider = affinityProfileRepoProvider;
    this.contextProvider = contextProvider;
    this.sortPreferenceStoreProvider = sortPreferenceStoreProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public SwlyUseCase get() {
    // Every provider is asked on each call, so any sharing of the repos, store or configuration
    // depends on those providers.
    return provideUseCase(interactionsRepoProvider.get(), affinityProfileRepoProvider.get(), contextProvider.get(), sortPreferenceStoreProvider.get(), appConfigurationProvider.get());
  }

  /**
   * Static, so the use case can be built from ready values without a factory instance. The
   * appPreferences parameter takes the AppConfiguration.
   */
  public static SwlyUseCase provideUseCase(InteractionsRepo interactionsRepo,
      AffinityProfileRepo affinityProfileRepo, Context context, SortPreferenceStore sortPreferenceStore,
      AppConfiguration appPreferences) {
    return f_2.d(SwlyModule.INSTANCE.provideSwlyUseCase(interactionsRepo, affinityProfileRepo, context, sortPreferenceStore, appPreferences));
  }
}
