/*
 * Provides a SignUpDateUseCase built by UseCaseModule.createProfileUseCase from an
 * AffinityProfileRepo and AppPreferences. Only the preferences are resolved in get(). The repo is
 * passed on as a provider, and a null result fails Dagger's null check.
 */
package app.di.repos;

import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.network.domains.profile.usecase.SignUpDateUseCase;
import com.aa.swipe.util.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfilePrefsUseCaseFactory implements Factory<SignUpDateUseCase> {
  private final Provider<AffinityProfileRepo> profileRepoProvider;

  private final Provider<AppPreferences> prefsProvider;

  private ProfilePrefsUseCaseFactory(
          Provider<AffinityProfileRepo> profileRepoProvider,
          Provider<AppPreferences> prefsProvider) {
    this.profileRepoProvider = profileRepoProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * The repo arrives as a provider, not an instance. This factory never resolves it, so when or
   * whether AffinityProfileRepo is built is left to createProfileUseCase.
   */
  public static SignUpDateUseCase create(
          javax.inject.Provider<AffinityProfileRepo> profileRepoProvider,
      AppPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(
        UseCaseModule.INSTANCE.createProfileUseCase(profileRepoProvider, prefs));
  }

  @Override
  public SignUpDateUseCase get() {
    // The stored dagger.internal.Provider fits the javax.inject.Provider parameter because the
    // former extends the latter.
    return create(profileRepoProvider, prefsProvider
            .get());
  }
}
