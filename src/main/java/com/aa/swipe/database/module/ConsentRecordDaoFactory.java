/*
 * Hands out the ConsentPartnerDao that DatabaseModule.INSTANCE.provideConsentRecordDao derives
 * from the SwipeDatabase. The factory only forwards the database and null-checks the result.
 */
package com.aa.swipe.database.module;

import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.database.SwipeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConsentRecordDaoFactory implements Factory<ConsentPartnerDao> {
  private final Provider<SwipeDatabase> swipeDatabaseProvider;

  private ConsentRecordDaoFactory(Provider<SwipeDatabase> swipeDatabaseProvider) {
    this.swipeDatabaseProvider = swipeDatabaseProvider;
  }

  @Override
  public ConsentPartnerDao get() {
    // The database is fetched from the provider on every call and nothing is cached here. Repeated
    // calls return whatever the module yields each time.
    return provideConsentRecordDao(swipeDatabaseProvider.get());
  }

  public static ConsentPartnerDao provideConsentRecordDao(SwipeDatabase swipeDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideConsentRecordDao(swipeDatabase));
  }
}
