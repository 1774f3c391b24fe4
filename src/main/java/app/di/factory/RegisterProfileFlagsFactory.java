package app.di.factory;

import com.aa.swipe.network.domains.profile.repo.ProfileRepo;
import com.aa.swipe.registeruser.usecase.ProfileAttributesUseCase;
import com.aa.swipe.session.manager.SessionManager;

/**
 * Each get() queries both providers and builds a new ProfileAttributesUseCase from them.
 */
public final class RegisterProfileFlagsFactory implements vt.c_2<ProfileAttributesUseCase> {
    private final vt.g_2<ProfileRepo> profileRepoProvider;

    private final vt.g_2<SessionManager> sessionManagerProvider;

    private RegisterProfileFlagsFactory(vt.g_2<ProfileRepo> profileRepoProvider,
            vt.g_2<SessionManager> sessionManagerProvider) {
        this.profileRepoProvider = profileRepoProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public ProfileAttributesUseCase get() {
        return newInstance(profileRepoProvider.get(), sessionManagerProvider.get());
    }

    /**
     * The result comes from UseCaseModule.provideProfileRefreshUseCase and goes through vt.f_2.d
     * before it is returned.
     */
    public static ProfileAttributesUseCase newInstance(ProfileRepo profileRepo,
            SessionManager sessionManager) {
        return vt.f_2.d(UseCaseModule.INSTANCE.provideProfileRefreshUseCase(profileRepo, sessionManager));
    }
}
