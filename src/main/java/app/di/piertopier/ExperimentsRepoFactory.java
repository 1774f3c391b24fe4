package app.di.piertopier;

import app.contracts.AdUnitProvider;

import featureflags.PhoenixFeatureProvider;

import abtest.AbTestManager;

/**
 * Produces the AdUnitProvider that PierToPierRepositoryFactory takes as experimentsRepository. It
 * is built from the A/B test manager and the PhoenixFeatureProvider, and both are resolved on
 * every get().
 */
public final class ExperimentsRepoFactory implements vt.Factory<AdUnitProvider> {
    private final vt.Provider<AbTestManager> abTestManagerProvider;
    private final vt.Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

    private ExperimentsRepoFactory(
            vt.Provider<AbTestManager> abTestManagerProvider,
            vt.Provider<PhoenixFeatureProvider> phoenixFeatureProvider
    ) {
        this.abTestManagerProvider = abTestManagerProvider;
        this.phoenixFeatureProvider = phoenixFeatureProvider;
    }

    public static AdUnitProvider create(AbTestManager abTestManager, PhoenixFeatureProvider phoenixFeatureProvider) {
        return vt.Preconditions.checkNotNull(PierToPierRepoModule.INSTANCE.provideProfileExperimentsRepository(abTestManager, phoenixFeatureProvider));
    }

    @Override
    public AdUnitProvider get() {
        return create(abTestManagerProvider.get(), phoenixFeatureProvider.get());
    }
}
