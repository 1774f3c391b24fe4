/*
 * Creates the PiertopierConsentRepository by calling providePierToPierRepository on a held
 * PierToPierNetworkModule with an ApiRegistry, a PiertopierPhotosRepository, a ProfileMapper and
 * an AdUnitProvider. get() resolves those four providers in that order, and create() rejects a
 * null module result. The module field is a plain instance, not a provider, and the same object is
 * reused on every call.
 */
package app.di.piertopier;

import app.contracts.AdUnitProvider;
import app.network.ApiRegistry;
import app.profile.ProfileMapper;

import com.app.swipe.piertopier.repos.piertopier.PiertopierConsentRepository;
import com.app.swipe.piertopier.repos.piertopier.PiertopierPhotosRepository;

public final class PierToPierRepositoryFactory implements dagger.internal.Factory<PiertopierConsentRepository> {
    private final PierToPierNetworkModule module;
    private final dagger.internal.Provider<ApiRegistry> networkClientProvider;
    private final dagger.internal.Provider<PiertopierPhotosRepository> networkSourceProvider;
    /**
     * Supplies a ProfileMapper, the type that UserFactorsMapperFactory in this package produces
     * through the same module class's provideUserFactorsMapperImpl.
     */
    private final dagger.internal.Provider<ProfileMapper> userFactorsMapperProvider;
    /**
     * Supplies an AdUnitProvider, the type that ExperimentsRepoFactory produces.
     */
    private final dagger.internal.Provider<AdUnitProvider> experimentsRepositoryProvider;

    private PierToPierRepositoryFactory(PierToPierNetworkModule module,
                                        dagger.internal.Provider<ApiRegistry> networkClientProvider,
                                        dagger.internal.Provider<PiertopierPhotosRepository> networkSourceProvider,
                                        dagger.internal.Provider<ProfileMapper> userFactorsMapperProvider,
                                        dagger.internal.Provider<AdUnitProvider> experimentsRepositoryProvider) {
        this.module = module;

        this.networkClientProvider = networkClientProvider;
        this.networkSourceProvider = networkSourceProvider;
        this.userFactorsMapperProvider = userFactorsMapperProvider;
        this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    }

    public static PiertopierConsentRepository create(PierToPierNetworkModule module,
                                                     ApiRegistry networkClient,
                                                     PiertopierPhotosRepository networkSource,
                                                     ProfileMapper userFactorsMapper,
                                                     AdUnitProvider experimentsRepository) {
        return dagger.internal.Preconditions.checkNotNull(module.providePierToPierRepository(networkClient, networkSource, userFactorsMapper, experimentsRepository));
    }

    @Override
    public PiertopierConsentRepository get() {
        // All four dependencies are built before the module call. An exception from any provider
        // stops the providers after it and skips providePierToPierRepository.
        return create(module, networkClientProvider.get(), networkSourceProvider.get(), userFactorsMapperProvider.get(), experimentsRepositoryProvider.get());
    }
}
