/*
 * Yields a ConsentPartnerMetadataDao for injection. get() resolves the SwipeDatabase, then the
 * static provideConsentStateDao passes it to DatabaseModule.INSTANCE and rejects a null result.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.database.SwipeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConsentStateDaoFactory implements Factory<ConsentPartnerMetadataDao> {
  private final Provider<SwipeDatabase> swipeDatabaseProvider;

  private ConsentStateDaoFactory(Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public ConsentPartnerMetadataDao get() {
    return provideConsentStateDao(swipeDatabaseProvider.get());
  }

  public static ConsentPartnerMetadataDao provideConsentStateDao(SwipeDatabase swipeDatabase) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
    // NullPointerException otherwise, so callers never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideConsentStateDao(swipeDatabase));
  }
}
