package app.di.factory;

import com.aa.swipe.network.domains.profile.repo.ProfileRepo;
import com.aa.swipe.registeruser.usecase.GenderUpdateUseCase;
import com.aa.swipe.session.manager.SessionManager;

/**
 * Each get() queries both providers and builds a new GenderUpdateUseCase from them.
 */
public final class RegisterProfileStatusFactory implements vt.c_2<GenderUpdateUseCase> {
    private final vt.g_2<ProfileRepo> profileRepoProvider;

    private final vt.g_2<SessionManager> sessionManagerProvider;

    private RegisterProfileStatusFactory(vt.g_2<ProfileRepo> profileRepoProvider,
            vt.g_2<SessionManager> sessionManagerProvider) {
        this.profileRepoProvider = profileRepoProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public GenderUpdateUseCase get() {
        return newInstance(profileRepoProvider.get(), sessionManagerProvider.get());
    }

    /**
     * The result comes from UseCaseModule.provideProfilePhotoUseCase, is typed as
     * GenderUpdateUseCase, and goes through vt.f_2.d.
     */
    public static GenderUpdateUseCase newInstance(ProfileRepo profileRepo,
            SessionManager sessionManager) {
        return vt.f_2.d(UseCaseModule.INSTANCE.provideProfilePhotoUseCase(profileRepo, sessionManager));
    }
}
