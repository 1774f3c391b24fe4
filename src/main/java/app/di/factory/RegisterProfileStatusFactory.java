/*
 * Builds a GenderUpdateUseCase for Dagger from a ProfileRepo and a SessionManager. get reads both
 * providers on each call and hands the values to the static newInstance, which delegates to
 * UseCaseModule.INSTANCE.provideProfilePhotoUseCase.
 */
package app.di.factory;

import com.aa.swipe.network.domains.profile.repo.ProfileRepo;
import com.aa.swipe.registeruser.usecase.GenderUpdateUseCase;
import com.aa.swipe.session.manager.SessionManager;

public final class RegisterProfileStatusFactory implements dagger.internal.Factory<GenderUpdateUseCase> {
    private final dagger.internal.Provider<ProfileRepo> profileRepoProvider;

    private final dagger.internal.Provider<SessionManager> sessionManagerProvider;

    private RegisterProfileStatusFactory(dagger.internal.Provider<ProfileRepo> profileRepoProvider,
            dagger.internal.Provider<SessionManager> sessionManagerProvider) {
        this.profileRepoProvider = profileRepoProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public GenderUpdateUseCase get() {
        // Each call queries both providers again; whether the same instance comes back depends on
        // the providers and the module.
        return newInstance(profileRepoProvider.get(), sessionManagerProvider.get());
    }

    /**
     * The result comes from UseCaseModule.provideProfilePhotoUseCase, is typed as
     * GenderUpdateUseCase, and goes through dagger.internal.Preconditions.d.
     */
    public static GenderUpdateUseCase newInstance(ProfileRepo profileRepo,
            SessionManager sessionManager) {
        // checkNotNullFromProvides throws a NullPointerException if provideProfilePhotoUseCase
        // returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideProfilePhotoUseCase(profileRepo, sessionManager));
    }
}
