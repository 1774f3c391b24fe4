/*
 * Creates the BriravikPreparer from AppPreferences by delegating to the module.
 */
package app.coreg.factory;

import com.aa.swipe.coreg.BriravikPreparer;
import com.aa.swipe.util.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies BriravikPreparer from CoregModule.INSTANCE. prefsProvider is read again on every
 * get().
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class PrepareFacadeFactory implements Factory<BriravikPreparer> {
    private final Provider<AppPreferences> prefsProvider;

    private PrepareFacadeFactory(Provider<AppPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public BriravikPreparer get() {
        return newInstance(prefsProvider.get());
    }

    // Direct entry point for callers that already hold an AppPreferences instance; get() uses it
    // after resolving the provider.
    public static BriravikPreparer newInstance(AppPreferences prefs) {
        // A null from provideBriravikPreparer is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(CoregModule.INSTANCE.provideBriravikPreparer(prefs));
    }
}
