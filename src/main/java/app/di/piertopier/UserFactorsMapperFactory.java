/*
 * Supplies a ProfileMapper by calling provideUserFactorsMapperImpl on the held
 * PierToPierNetworkModule, with no other inputs.
 */
package app.di.piertopier;

import app.profile.ProfileMapper;

public final class UserFactorsMapperFactory implements dagger.internal.Factory<ProfileMapper> {
    private final PierToPierNetworkModule module;

    private UserFactorsMapperFactory(PierToPierNetworkModule module) {
        this.module = module;
    }

    public static ProfileMapper create(PierToPierNetworkModule module) {
        // A null result throws NullPointerException instead of reaching callers.
        return dagger.internal.Preconditions.checkNotNull(module.provideUserFactorsMapperImpl());
    }

    @Override
    public ProfileMapper get() {
        return create(module);
    }
}
