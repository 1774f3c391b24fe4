/*
 * Builds a RegisterAboutMeEssayUseCase for Dagger from a ProfileRepo and a SessionManager. get
 * pulls one value from each provider and passes them to the static newInstance. newInstance gets
 * the object from UseCaseModule.INSTANCE.provideUserProfileUseCase and checks it for null.
 */
package app.di.factory;

import com.aa.swipe.network.domains.profile.repo.ProfileRepo;
import com.aa.swipe.registeruser.usecase.RegisterAboutMeEssayUseCase;
import com.aa.swipe.session.manager.SessionManager;

public final class RegisterUserProfileFactory implements dagger.internal.Factory<RegisterAboutMeEssayUseCase> {
    private final dagger.internal.Provider<ProfileRepo> profileRepoProvider;

    private final dagger.internal.Provider<SessionManager> sessionManagerProvider;

    private RegisterUserProfileFactory(dagger.internal.Provider<ProfileRepo> profileRepoProvider,
            dagger.internal.Provider<SessionManager> sessionManagerProvider) {
        this.profileRepoProvider = profileRepoProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public RegisterAboutMeEssayUseCase get() {
        // The profile repository provider is called before the session manager provider, and a
        // failure in either propagates to the caller.
        return newInstance(profileRepoProvider.get(), sessionManagerProvider.get());
    }

    /**
     * The result comes from UseCaseModule.provideUserProfileUseCase and goes through dagger.internal.Preconditions.d
     * before it is returned.
     */
    public static RegisterAboutMeEssayUseCase newInstance(ProfileRepo profileRepo,
            SessionManager sessionManager) {
        // A null from the module triggers a NullPointerException in checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUserProfileUseCase(profileRepo, sessionManager));
    }
}
