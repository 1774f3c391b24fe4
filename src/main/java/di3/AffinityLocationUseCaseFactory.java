package di3;

import com.aa.swipe.evvetra.feature.domain.LocationProvider;
import com.aa.swipe.evvetra.home.repo.FusedLocationRepository;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides the LocationProvider that DiModule builds from the FusedLocationRepository, read on
 * each get().
 */
public final class AffinityLocationUseCaseFactory implements c_2<LocationProvider> {
  private final g_2<FusedLocationRepository> affinityLocationStoreProvider;

  private AffinityLocationUseCaseFactory(
      g_2<FusedLocationRepository> affinityLocationStoreProvider) {
    this.affinityLocationStoreProvider = affinityLocationStoreProvider;
  }

  @Override
  public LocationProvider get() {
    return provideAffinityLocationUseCase(affinityLocationStoreProvider.get());
  }

  public static LocationProvider provideAffinityLocationUseCase(
      FusedLocationRepository affinityLocationStore) {
    return f_2.d(DiModule.INSTANCE.provideAffinityLocationFeature(affinityLocationStore));
  }
}
