package com.aa.swipe.core.ioc;

import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.consent.db.ConsentResultDao;
import com.aa.swipe.consent.repo.ConsentRepository;
import com.elvodex.network.domains.privacy.service.PrivacyConsentRepository;
import com.elvodex.network.id.SessionStore;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds the ConsentRepository from the privacy service, four consent DAOs and the session store.
 * All of them are fetched on each get().
 */
public final class ConsentRepoFactory implements c_2<ConsentRepository> {
  private final g_2<PrivacyConsentRepository> privacyServiceProvider;

  private final g_2<ConsentResultDao> consentResultDaoProvider;

  private final g_2<ConsentCategoryDao> consentCategoryDaoProvider;

  private final g_2<ConsentPartnerDao> consentPartnerDaoProvider;

  private final g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  /**
   * Despite its name, this holds a SessionStore source. It reaches provideConsentRepository as the
   * parameter named provider.
   */
  private final g_2<SessionStore> providerProvider;

  private ConsentRepoFactory(g_2<PrivacyConsentRepository> privacyServiceProvider,
      g_2<ConsentResultDao> consentResultDaoProvider,
      g_2<ConsentCategoryDao> consentCategoryDaoProvider,
      g_2<ConsentPartnerDao> consentPartnerDaoProvider,
      g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      g_2<SessionStore> providerProvider) {
    this.privacyServiceProvider = privacyServiceProvider;
    this.consentResultDaoProvider = consentResultDaoProvider;
    this.consentCategoryDaoProvider = consentCategoryDaoProvider;
    this.consentPartnerDaoProvider = consentPartnerDaoProvider;
    this.consentPartnerMetadataDaoProvider = consentPartnerMetadataDaoProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public ConsentRepository get() {
    // The four DAO types are distinct, so the compiler rejects an argument list where two DAOs are
    // swapped.
    return provideConsentRepository(privacyServiceProvider.get(), consentResultDaoProvider.get(), consentCategoryDaoProvider.get(), consentPartnerDaoProvider.get(), consentPartnerMetadataDaoProvider.get(), providerProvider.get());
  }

  public static ConsentRepository provideConsentRepository(
      PrivacyConsentRepository privacyService, ConsentResultDao consentResultDao,
      ConsentCategoryDao consentCategoryDao, ConsentPartnerDao consentPartnerDao,
      ConsentPartnerMetadataDao consentPartnerMetadataDao, SessionStore provider) {
    return f_2.d(AppModule.INSTANCE.provideConsentRepository(privacyService, consentResultDao, consentCategoryDao, consentPartnerDao, consentPartnerMetadataDao, provider));
  }
}
