/*
 * Builds an OccupationEssayUseCase for Dagger from a ProfileRepo and a SessionManager. get draws
 * one value from each provider per call and forwards them to the static newInstance, where
 * UseCaseModule.INSTANCE.provideProfileSettingsUseCase makes the object.
 */
package app.di.factory;

import com.aa.swipe.network.domains.profile.repo.ProfileRepo;
import com.aa.swipe.registeruser.usecase.OccupationEssayUseCase;
import com.aa.swipe.session.manager.SessionManager;

public final class RegisterProfileDetailsFactory implements dagger.internal.Factory<OccupationEssayUseCase> {
    private final dagger.internal.Provider<ProfileRepo> profileRepoProvider;

    private final dagger.internal.Provider<SessionManager> sessionManagerProvider;

    private RegisterProfileDetailsFactory(dagger.internal.Provider<ProfileRepo> profileRepoProvider,
            dagger.internal.Provider<SessionManager> sessionManagerProvider) {
        this.profileRepoProvider = profileRepoProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public OccupationEssayUseCase get() {
        // Nothing is cached in this class, so each get call queries both providers again and
        // returns whatever the module gives.
        return newInstance(profileRepoProvider.get(), sessionManagerProvider.get());
    }

    /**
     * The result comes from UseCaseModule.provideProfileSettingsUseCase and goes through dagger.internal.Preconditions.d
     * before it is returned.
     */
    public static OccupationEssayUseCase newInstance(ProfileRepo profileRepo,
            SessionManager sessionManager) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideProfileSettingsUseCase(profileRepo, sessionManager));
    }
}
