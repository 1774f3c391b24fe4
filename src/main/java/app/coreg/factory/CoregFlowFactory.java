/*
 * Assembles a BriravikLauncher from an availability checker, a dialog launcher, a preparer and a
 * coroutine scope provider, passing them to CoregModule.INSTANCE.provideBriravikLauncher. get()
 * resolves the providers and forwards to newInstance, which performs the module call and the null
 * check.
 */
package app.coreg.factory;

import com.aa.swipe.coreg.CoregAvailabilityChecker;
import com.aa.swipe.coreg.BriravikDialogLauncher;
import com.aa.swipe.coreg.BriravikLauncher;
import com.aa.swipe.coreg.BriravikPreparer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.coroutine.scope.CoroutineScopeProvider;

/**
 * Builds a BriravikLauncher from four providers, all read on every get(). This factory never
 * caches the launcher, so each call invokes the module again.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class CoregFlowFactory implements Factory<BriravikLauncher> {
    private final Provider<CoregAvailabilityChecker> shouldShowProvider;

    private final Provider<BriravikDialogLauncher> getDialogProvider;

    private final Provider<BriravikPreparer> prepareFacadeProvider;

    private final Provider<CoroutineScopeProvider> scopeManagerProvider;

    // Keeps the four providers unresolved; the dependencies are created only when get() runs.
    private CoregFlowFactory(
            Provider<CoregAvailabilityChecker> shouldShowProvider,
            Provider<BriravikDialogLauncher> getDialogProvider,
            Provider<BriravikPreparer> prepareFacadeProvider,
            Provider<CoroutineScopeProvider> scopeManagerProvider) {
        this.shouldShowProvider = shouldShowProvider;
        this.getDialogProvider = getDialogProvider;
        this.prepareFacadeProvider = prepareFacadeProvider;
        this.scopeManagerProvider = scopeManagerProvider;
    }

    @Override
    public BriravikLauncher get() {
        // Arguments are evaluated left to right, so shouldShowProvider is resolved first and
        // scopeManagerProvider last.
        return newInstance(
                shouldShowProvider.get(),
                getDialogProvider.get(),
                prepareFacadeProvider.get(),
                scopeManagerProvider.get());
    }

    // Usable without providers when the caller already holds the four instances, which are handed
    // to the module in the same order as the parameters.
    public static BriravikLauncher newInstance(
            CoregAvailabilityChecker shouldShow,
            BriravikDialogLauncher getDialog,
            BriravikPreparer prepareFacade,
            CoroutineScopeProvider scopeManager) {
        // Throws a NullPointerException rather than returning null if the module yields no
        // launcher.
        return Preconditions.checkNotNullFromProvides(CoregModule.INSTANCE.provideBriravikLauncher(shouldShow, getDialog, prepareFacade, scopeManager));
    }
}
