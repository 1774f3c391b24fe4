package app.di.factory;

import com.aa.swipe.network.domains.profile.repo.ProfileRepo;
import com.aa.swipe.registeruser.usecase.OccupationEssayUseCase;
import com.aa.swipe.session.manager.SessionManager;

/**
 * Each get() queries both providers and builds a new OccupationEssayUseCase from them.
 */
public final class RegisterProfileDetailsFactory implements vt.c_2<OccupationEssayUseCase> {
    private final vt.g_2<ProfileRepo> profileRepoProvider;

    private final vt.g_2<SessionManager> sessionManagerProvider;

    private RegisterProfileDetailsFactory(vt.g_2<ProfileRepo> profileRepoProvider,
            vt.g_2<SessionManager> sessionManagerProvider) {
        this.profileRepoProvider = profileRepoProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public OccupationEssayUseCase get() {
        return newInstance(profileRepoProvider.get(), sessionManagerProvider.get());
    }

    /**
     * The result comes from UseCaseModule.provideProfileSettingsUseCase and goes through vt.f_2.d
     * before it is returned.
     */
    public static OccupationEssayUseCase newInstance(ProfileRepo profileRepo,
            SessionManager sessionManager) {
        return vt.f_2.d(UseCaseModule.INSTANCE.provideProfileSettingsUseCase(profileRepo, sessionManager));
    }
}
