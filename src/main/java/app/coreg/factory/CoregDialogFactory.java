/*
 * Produces a BriravikDialogLauncher from an eligibility object and a CoregDialogProvider by
 * delegating to the module.
 */
package app.coreg.factory;

import com.aa.swipe.coreg.BriravikDialogLauncher;
import com.aa.swipe.coreg.BriravikEligibility;
import mercury.ui.CoregDialogProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a BriravikDialogLauncher from CoregModule.INSTANCE. It holds providers rather
 * than instances, so both dependencies are fetched again on every get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CoregDialogFactory implements Factory<BriravikDialogLauncher> {
  private final Provider<BriravikEligibility> isEnrolledProvider;

  private final Provider<CoregDialogProvider> briravikDialogFactoryProvider;

  // Stores both providers without calling either.
  private CoregDialogFactory(Provider<BriravikEligibility> isEnrolledProvider,
      Provider<CoregDialogProvider> briravikDialogFactoryProvider) {
    this.isEnrolledProvider = isEnrolledProvider;
    this.briravikDialogFactoryProvider = briravikDialogFactoryProvider;
  }

  @Override
  public BriravikDialogLauncher get() {
    // isEnrolledProvider is called before briravikDialogFactoryProvider, following left-to-right
    // argument evaluation.
    return newInstance(isEnrolledProvider.get(), briravikDialogFactoryProvider.get());
  }

  public static BriravikDialogLauncher newInstance(BriravikEligibility isEnrolled,
      CoregDialogProvider briravikDialogFactory) {
    // Dagger's checkNotNullFromProvides turns a null module result into a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(CoregModule.INSTANCE.provideBriravikDialogLauncher(isEnrolled, briravikDialogFactory));
  }
}
