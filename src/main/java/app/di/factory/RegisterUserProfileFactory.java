package app.di.factory;

import com.aa.swipe.network.domains.profile.repo.ProfileRepo;
import com.aa.swipe.registeruser.usecase.RegisterAboutMeEssayUseCase;
import com.aa.swipe.session.manager.SessionManager;

/**
 * Each get() queries both providers and builds a new RegisterAboutMeEssayUseCase from them.
 */
public final class RegisterUserProfileFactory implements vt.c_2<RegisterAboutMeEssayUseCase> {
    private final vt.g_2<ProfileRepo> profileRepoProvider;

    private final vt.g_2<SessionManager> sessionManagerProvider;

    private RegisterUserProfileFactory(vt.g_2<ProfileRepo> profileRepoProvider,
            vt.g_2<SessionManager> sessionManagerProvider) {
        this.profileRepoProvider = profileRepoProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public RegisterAboutMeEssayUseCase get() {
        return newInstance(profileRepoProvider.get(), sessionManagerProvider.get());
    }

    /**
     * The result comes from UseCaseModule.provideUserProfileUseCase and goes through vt.f_2.d
     * before it is returned.
     */
    public static RegisterAboutMeEssayUseCase newInstance(ProfileRepo profileRepo,
            SessionManager sessionManager) {
        return vt.f_2.d(UseCaseModule.INSTANCE.provideUserProfileUseCase(profileRepo, sessionManager));
    }
}
