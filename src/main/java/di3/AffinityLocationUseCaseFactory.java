/*
 * Dagger factory for the LocationProvider that DiModule.provideAffinityLocationFeature builds from
 * a FusedLocationRepository.
 */
package di3;

import com.aa.swipe.evvetra.feature.domain.LocationProvider;
import com.aa.swipe.evvetra.home.repo.FusedLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AffinityLocationUseCaseFactory implements Factory<LocationProvider> {
  private final Provider<FusedLocationRepository> affinityLocationStoreProvider;

  private AffinityLocationUseCaseFactory(
      Provider<FusedLocationRepository> affinityLocationStoreProvider) {
    this.affinityLocationStoreProvider = affinityLocationStoreProvider;
  }

  @Override
  public LocationProvider get() {
    // The factory stores no result, so each get() fetches the repository again and calls DiModule
    // again.
    return provideAffinityLocationUseCase(affinityLocationStoreProvider.get());
  }

  public static LocationProvider provideAffinityLocationUseCase(
      FusedLocationRepository affinityLocationStore) {
    // checkNotNullFromProvides turns a null from the module into an exception instead of a null
    // LocationProvider.
    return Preconditions.checkNotNullFromProvides(DiModule.INSTANCE.provideAffinityLocationFeature(affinityLocationStore));
  }
}
