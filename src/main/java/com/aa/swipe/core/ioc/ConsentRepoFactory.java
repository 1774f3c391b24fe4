/*
 * Dagger factory for ConsentRepository, built from a PrivacyConsentRepository, four consent DAOs
 * (result, category, partner and partner metadata) and a SessionStore. Each get() resolves all six
 * providers and hands them to provideConsentRepository, which forwards them to AppModule and
 * throws if the module returns null.
 */
package com.aa.swipe.core.ioc;

import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.consent.db.ConsentResultDao;
import com.aa.swipe.consent.repo.ConsentRepository;
import com.elvodex.network.domains.privacy.service.PrivacyConsentRepository;
import com.elvodex.network.id.SessionStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConsentRepoFactory implements Factory<ConsentRepository> {
  private final Provider<PrivacyConsentRepository> privacyServiceProvider;

  private final Provider<ConsentResultDao> consentResultDaoProvider;

  private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;

  private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;

  private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  /**
   * Supplies the SessionStore, which reaches AppModule as the final argument, named provider.
   */
  private final Provider<SessionStore> providerProvider;

  private ConsentRepoFactory(Provider<PrivacyConsentRepository> privacyServiceProvider,
      Provider<ConsentResultDao> consentResultDaoProvider,
      Provider<ConsentCategoryDao> consentCategoryDaoProvider,
      Provider<ConsentPartnerDao> consentPartnerDaoProvider,
      Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      Provider<SessionStore> providerProvider) {
    this.privacyServiceProvider = privacyServiceProvider;
    this.consentResultDaoProvider = consentResultDaoProvider;
    this.consentCategoryDaoProvider = consentCategoryDaoProvider;
    this.consentPartnerDaoProvider = consentPartnerDaoProvider;
    this.consentPartnerMetadataDaoProvider = consentPartnerMetadataDaoProvider;
    this.providerProvider = providerProvider;
  }

  /**
   * The providers are resolved left to right on every call, so a failing provider stops the ones
   * after it; no repository is kept between calls.
   */
  @Override
  public ConsentRepository get() {
    return provideConsentRepository(privacyServiceProvider.get(), consentResultDaoProvider.get(), consentCategoryDaoProvider.get(), consentPartnerDaoProvider.get(), consentPartnerMetadataDaoProvider.get(), providerProvider.get());
  }

  /**
   * Parameter order must match AppModule.provideConsentRepository exactly, because the four DAOs
   * are passed by position alongside the service and the session store.
   */
  public static ConsentRepository provideConsentRepository(
      PrivacyConsentRepository privacyService, ConsentResultDao consentResultDao,
      ConsentCategoryDao consentCategoryDao, ConsentPartnerDao consentPartnerDao,
      ConsentPartnerMetadataDao consentPartnerMetadataDao, SessionStore provider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConsentRepository(privacyService, consentResultDao, consentCategoryDao, consentPartnerDao, consentPartnerMetadataDao, provider));
  }
}
