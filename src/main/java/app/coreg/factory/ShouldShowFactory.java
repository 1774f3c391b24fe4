/*
 * Provides a CoregAvailabilityChecker built by CoregModule.INSTANCE from a SessionStore, a
 * BriravikEligibility and a BriravikPreparer. Each get() resolves all three providers and forwards
 * them through newInstance, with nothing cached between calls.
 */
package app.coreg.factory;

import com.aa.swipe.coreg.CoregAvailabilityChecker;
import com.aa.swipe.coreg.BriravikEligibility;
import com.aa.swipe.coreg.BriravikPreparer;
import com.elvodex.network.id.SessionStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class ShouldShowFactory implements Factory<CoregAvailabilityChecker> {
    private final Provider<SessionStore> userIdProvider;

    private final Provider<BriravikEligibility> isEnrolledProvider;

    private final Provider<BriravikPreparer> prepareFacadeProvider;

    // Stores the providers only; no dependency is created until get().
    private ShouldShowFactory(
            Provider<SessionStore> userIdProvider,
            Provider<BriravikEligibility> isEnrolledProvider,
            Provider<BriravikPreparer> prepareFacadeProvider) {
        this.userIdProvider = userIdProvider;
        this.isEnrolledProvider = isEnrolledProvider;
        this.prepareFacadeProvider = prepareFacadeProvider;
    }

    @Override
    public CoregAvailabilityChecker get() {
        // Providers are resolved in argument order: userIdProvider, then isEnrolledProvider, then
        // prepareFacadeProvider.
        return newInstance(userIdProvider.get(), isEnrolledProvider.get(), prepareFacadeProvider.get());
    }

    public static CoregAvailabilityChecker newInstance(SessionStore userId, BriravikEligibility isEnrolled, BriravikPreparer prepareFacade) {
        // Converts a null module result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(CoregModule.INSTANCE.provideCoregAvailabilityChecker(userId, isEnrolled, prepareFacade));
    }
}
