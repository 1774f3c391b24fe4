/*
 * Builds a ProfileAttributesUseCase for Dagger from a ProfileRepo and a SessionManager. get
 * fetches both provider values and passes them to the static newInstance, which calls
 * UseCaseModule.INSTANCE.provideProfileRefreshUseCase and checks the result for null.
 */
package app.di.factory;

import com.aa.swipe.network.domains.profile.repo.ProfileRepo;
import com.aa.swipe.registeruser.usecase.ProfileAttributesUseCase;
import com.aa.swipe.session.manager.SessionManager;

public final class RegisterProfileFlagsFactory implements dagger.internal.Factory<ProfileAttributesUseCase> {
    private final dagger.internal.Provider<ProfileRepo> profileRepoProvider;

    private final dagger.internal.Provider<SessionManager> sessionManagerProvider;

    private RegisterProfileFlagsFactory(dagger.internal.Provider<ProfileRepo> profileRepoProvider,
            dagger.internal.Provider<SessionManager> sessionManagerProvider) {
        this.profileRepoProvider = profileRepoProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public ProfileAttributesUseCase get() {
        // The repository is fetched first, then the session manager; an exception from either
        // provider propagates and no use case is made.
        return newInstance(profileRepoProvider.get(), sessionManagerProvider.get());
    }

    /**
     * The result comes from UseCaseModule.provideProfileRefreshUseCase and goes through dagger.internal.Preconditions.d
     * before it is returned.
     */
    public static ProfileAttributesUseCase newInstance(ProfileRepo profileRepo,
            SessionManager sessionManager) {
        // A null module result surfaces as a NullPointerException from checkNotNullFromProvides,
        // never as a null return.
        return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideProfileRefreshUseCase(profileRepo, sessionManager));
    }
}
