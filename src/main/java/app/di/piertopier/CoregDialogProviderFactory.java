/*
 * Supplies a CoregDialogProvider by calling provideUserFactorsMapper on the
 * PierToPierNetworkModule instance it holds, with no other dependencies.
 */
package app.di.piertopier;

import mercury.ui.CoregDialogProvider;

public final class CoregDialogProviderFactory implements dagger.internal.Factory<CoregDialogProvider> {
    private final PierToPierNetworkModule module;

    private CoregDialogProviderFactory(PierToPierNetworkModule module) {
        this.module = module;
    }

    public static CoregDialogProvider create(PierToPierNetworkModule module) {
        // A null from the module throws NullPointerException here.
        return dagger.internal.Preconditions.checkNotNull(module.provideUserFactorsMapper());
    }

    @Override
    public CoregDialogProvider get() {
        return create(module);
    }
}
