package io.wondrous.sns.bouncers;

import dagger.internal.DaggerGenerated;

/**
 * Sets BouncersFragment's protected @Inject view model, as Dagger's generated members injector does
 * from the fragment's own package.
 */
@DaggerGenerated
public final class BouncersFragment_MembersInjector {
  private BouncersFragment_MembersInjector() {
  }

  public static void injectViewModel(BouncersFragment instance, BouncersViewModel viewModel) {
    instance.setViewModel(viewModel);
  }
}
