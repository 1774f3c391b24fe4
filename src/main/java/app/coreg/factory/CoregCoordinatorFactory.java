/*
 * Builds a MercuryCoregManager by pulling seven dependencies from their providers and passing them
 * to CoregModule.INSTANCE.provideMercuryCoregManager. get() resolves every provider on each call
 * and forwards to the static newInstance, which callers that already hold the instances can invoke
 * directly; nothing is cached between calls.
 */
package app.coreg.factory;

import com.aa.swipe.coreg.BriravikEligibility;
import com.aa.swipe.coreg.BriravikPreparer;
import com.aa.swipe.coreg.MercuryCoregManager;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.piertopier.domain.EngineListener;
import com.app.swipe.piertopier.repos.piertopier.PiertopierConsentRepository;
import app.mercury.MercuryOperations;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.coroutine.scope.CoroutineScopeProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CoregCoordinatorFactory implements Factory<MercuryCoregManager> {
  // Supplies the SessionStore given as the first module argument; the other provider fields map
  // one to one, in declaration order, onto the remaining parameters of newInstance.
  private final Provider<SessionStore> userIdProvider;

  private final Provider<BriravikEligibility> isEnrolledProvider;

  private final Provider<MercuryOperations> briravikRepositoryProvider;

  private final Provider<PiertopierConsentRepository> pierToPierRepositoryProvider;

  private final Provider<EngineListener> prewarmFacadeProvider;

  private final Provider<BriravikPreparer> prepareFacadeProvider;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  // Only stores the providers; none is invoked here, so building this factory constructs no
  // dependency.
  private CoregCoordinatorFactory(Provider<SessionStore> userIdProvider,
      Provider<BriravikEligibility> isEnrolledProvider,
      Provider<MercuryOperations> briravikRepositoryProvider,
      Provider<PiertopierConsentRepository> pierToPierRepositoryProvider,
      Provider<EngineListener> prewarmFacadeProvider,
      Provider<BriravikPreparer> prepareFacadeProvider,
      Provider<CoroutineScopeProvider> scopeProvider) {
    this.userIdProvider = userIdProvider;
    this.isEnrolledProvider = isEnrolledProvider;
    this.briravikRepositoryProvider = briravikRepositoryProvider;
    this.pierToPierRepositoryProvider = pierToPierRepositoryProvider;
    this.prewarmFacadeProvider = prewarmFacadeProvider;
    this.prepareFacadeProvider = prepareFacadeProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public MercuryCoregManager get() {
    return newInstance(userIdProvider.get(), isEnrolledProvider.get(), briravikRepositoryProvider.get(), pierToPierRepositoryProvider.get(), prewarmFacadeProvider.get(), prepareFacadeProvider.get(), scopeProvider.get());
  }

  public static MercuryCoregManager newInstance(SessionStore userId,
      BriravikEligibility isEnrolled, MercuryOperations briravikRepository,
      PiertopierConsentRepository pierToPierRepository, EngineListener prewarmFacade,
      BriravikPreparer prepareFacade, CoroutineScopeProvider scope) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null manager.
    return Preconditions.checkNotNullFromProvides(CoregModule.INSTANCE.provideMercuryCoregManager(userId, isEnrolled, briravikRepository, pierToPierRepository, prewarmFacade, prepareFacade, scope));
  }
}
