package app.di.piertopier;

import contracts.ConsentRepository;
import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.consent.repo.ConsentSettingsDao;

/**
 * Builds the ConsentRepository from four consent DAOs and a coroutine scope provider.
 * MercuryFacadeFactory receives the result as consentsRepo.
 */
public final class ConsentsRepoFactory implements vt.Factory<ConsentRepository> {
    private final vt.Provider<CoroutineScopeProvider> scopeProvider;
    private final vt.Provider<ConsentCategoryDao> consentCategoryProvider;
    private final vt.Provider<ConsentPartnerDao> consentPartnerDaoProvider;
    private final vt.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;
    private final vt.Provider<ConsentSettingsDao> consentSettingsDaoProvider;

    private ConsentsRepoFactory(vt.Provider<CoroutineScopeProvider> scopeProvider,
                                vt.Provider<ConsentCategoryDao> consentCategoryProvider,
                                vt.Provider<ConsentPartnerDao> consentPartnerDaoProvider,
                                vt.Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
                                vt.Provider<ConsentSettingsDao> consentSettingsDaoProvider) {
        this.scopeProvider = scopeProvider;
        this.consentCategoryProvider = consentCategoryProvider;
        this.consentPartnerDaoProvider = consentPartnerDaoProvider;
        this.consentPartnerMetadataDaoProvider = consentPartnerMetadataDaoProvider;
        this.consentSettingsDaoProvider = consentSettingsDaoProvider;
    }

    public static ConsentRepository create(CoroutineScopeProvider scope, ConsentCategoryDao consentCategory,
                                           ConsentPartnerDao consentPartnerDao,
                                           ConsentPartnerMetadataDao consentPartnerMetadataDao,
                                           ConsentSettingsDao consentSettingsDao) {
        return vt.Preconditions.checkNotNull(PierToPierRepoModule.INSTANCE.provideConsentsRepository(scope, consentCategory,
                consentPartnerDao, consentPartnerMetadataDao, consentSettingsDao));
    }

    @Override
    public ConsentRepository get() {
        // Every DAO is resolved on each get() before the module runs, so an exception from any one
        // provider propagates and no repository is built. The four DAO types differ, so reordering
        // them fails to compile.
        return create(scopeProvider.get(), consentCategoryProvider.get(), consentPartnerDaoProvider.get(),
                consentPartnerMetadataDaoProvider.get(), consentSettingsDaoProvider.get());
    }
}
