/*
 * Creates the BriravikEligibility object from a single SessionStore dependency through the module.
 */
package app.coreg.factory;

import com.aa.swipe.coreg.BriravikEligibility;
import com.elvodex.network.id.SessionStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies BriravikEligibility from CoregModule.INSTANCE, using the SessionStore from
 * userIdProvider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CoregEnrollmentFactory implements Factory<BriravikEligibility> {
  private final Provider<SessionStore> userIdProvider;

  private CoregEnrollmentFactory(Provider<SessionStore> userIdProvider) {
    this.userIdProvider = userIdProvider;
  }

  @Override
  public BriravikEligibility get() {
    // The SessionStore is fetched anew for each get(), so each result is built from whatever
    // instance the provider returns at that moment.
    return newInstance(userIdProvider.get());
  }

  public static BriravikEligibility newInstance(SessionStore userId) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CoregModule.INSTANCE.provideBriravikEligibility(userId));
  }
}
