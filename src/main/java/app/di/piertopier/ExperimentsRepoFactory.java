/*
 * Produces the AdUnitProvider binding from an AbTestManager and a PhoenixFeatureProvider through
 * PierToPierRepoModule.INSTANCE.provideProfileExperimentsRepository. get() resolves the
 * AbTestManager first and then the feature provider.
 */
package app.di.piertopier;

import app.contracts.AdUnitProvider;

import app.featureflags.PhoenixFeatureProvider;

import com.aa.swipe.main.abtest.AbTestManager;

public final class ExperimentsRepoFactory implements dagger.internal.Factory<AdUnitProvider> {
    private final dagger.internal.Provider<AbTestManager> abTestManagerProvider;
    private final dagger.internal.Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

    private ExperimentsRepoFactory(
            dagger.internal.Provider<AbTestManager> abTestManagerProvider,
            dagger.internal.Provider<PhoenixFeatureProvider> phoenixFeatureProvider
    ) {
        this.abTestManagerProvider = abTestManagerProvider;
        this.phoenixFeatureProvider = phoenixFeatureProvider;
    }

    public static AdUnitProvider create(AbTestManager abTestManager, PhoenixFeatureProvider phoenixFeatureProvider) {
        // Callers that already hold both instances can call create() directly and bypass the
        // providers. They still get a NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNull(PierToPierRepoModule.INSTANCE.provideProfileExperimentsRepository(abTestManager, phoenixFeatureProvider));
    }

    @Override
    public AdUnitProvider get() {
        return create(abTestManagerProvider.get(), phoenixFeatureProvider.get());
    }
}
