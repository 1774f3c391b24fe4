/*
 * Assembles the app.contracts.ConsentRepository binding from a coroutine scope, three consent DAOs
 * and a second type, also named ConsentRepository, from com.aa.swipe.consent.repo. get() resolves
 * all five providers, and create() passes them to
 * PierToPierRepoModule.INSTANCE.provideConsentsRepository, rejecting a null result.
 */
package app.di.piertopier;

import app.contracts.ConsentRepository;
import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;

public final class ConsentsRepoFactory implements dagger.internal.Factory<ConsentRepository> {
    private final dagger.internal.Provider<CoroutineScopeProvider> scopeProvider;
    private final dagger.internal.Provider<ConsentCategoryDao> consentCategoryProvider;
    private final dagger.internal.Provider<ConsentPartnerDao> consentPartnerDaoProvider;
    private final dagger.internal.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;
    /**
     * This field is typed with the fully qualified com.aa.swipe.consent.repo.ConsentRepository
     * because the imported ConsentRepository is the app.contracts type this factory returns. The
     * two are distinct types.
     */
    private final dagger.internal.Provider<com.aa.swipe.consent.repo.ConsentRepository> consentSettingsDaoProvider;

    private ConsentsRepoFactory(dagger.internal.Provider<CoroutineScopeProvider> scopeProvider,
                                dagger.internal.Provider<ConsentCategoryDao> consentCategoryProvider,
                                dagger.internal.Provider<ConsentPartnerDao> consentPartnerDaoProvider,
                                dagger.internal.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
                                dagger.internal.Provider<com.aa.swipe.consent.repo.ConsentRepository> consentSettingsDaoProvider) {
        this.scopeProvider = scopeProvider;
        this.consentCategoryProvider = consentCategoryProvider;
        this.consentPartnerDaoProvider = consentPartnerDaoProvider;
        this.consentPartnerMetadataDaoProvider = consentPartnerMetadataDaoProvider;
        this.consentSettingsDaoProvider = consentSettingsDaoProvider;
    }

    /**
     * The module receives the arguments in this order: scope, then the category, partner and
     * partner metadata DAOs, then the other repository type last.
     */
    public static ConsentRepository create(CoroutineScopeProvider scope, ConsentCategoryDao consentCategory,
                                           ConsentPartnerDao consentPartnerDao,
                                           ConsentPartnerMetadataDao consentPartnerMetadataDao,
                                           com.aa.swipe.consent.repo.ConsentRepository consentSettingsDao) {
        return dagger.internal.Preconditions.checkNotNull(PierToPierRepoModule.INSTANCE.provideConsentsRepository(scope, consentCategory,
                consentPartnerDao, consentPartnerMetadataDao, consentSettingsDao));
    }

    @Override
    public ConsentRepository get() {
        // Providers resolve left to right, starting with the scope. An exception from any of them
        // stops the remaining providers and skips the module call.
        return create(scopeProvider.get(), consentCategoryProvider.get(), consentPartnerDaoProvider.get(),
                consentPartnerMetadataDaoProvider.get(), consentSettingsDaoProvider.get());
    }
}
