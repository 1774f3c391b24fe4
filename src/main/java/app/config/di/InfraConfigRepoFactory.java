/*
 * Offers an InfrastructureConfigRepository as an AppConfigRepository by passing it to
 * ConfigModule.bindInfrastructureConfigRepository; get() resolves the provider and calls the
 * static create.
 */
package app.config.di;

import com.aa.swipe.main.config.repo.AppConfigRepository;
import com.aa.swipe.network.domains.infrastructure.repo.InfrastructureConfigRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InfraConfigRepoFactory implements Factory<AppConfigRepository> {
  private final ConfigModule module;

  private final Provider<InfrastructureConfigRepository> repoProvider;

  private InfraConfigRepoFactory(ConfigModule module,
      Provider<InfrastructureConfigRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public AppConfigRepository get() {
    // Each call asks the provider again.
    return create(module, repoProvider.get());
  }

  public static AppConfigRepository create(ConfigModule module, InfrastructureConfigRepository repo) {
    // Rejects a null module result with a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(module.bindInfrastructureConfigRepository(repo));
  }
}
