/*
 * Exposes NavOptionsProvider.getTertiaryNavOption as a NavMenuItem factory. get() asks the stored
 * module again on every call. A null result throws a NullPointerException instead of being
 * returned.
 */
package app.push.factory;

import com.app.swipe.nav.option.NavMenuItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenOptionThirdFactory implements Factory<NavMenuItem> {
  private final NavOptionsProvider module;

  private ScreenOptionThirdFactory(NavOptionsProvider module) {
    this.module = module;
  }

  @Override
  public NavMenuItem get() {
    return createThirdScreenOption(module);
  }

  public static NavMenuItem createThirdScreenOption(NavOptionsProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.getTertiaryNavOption());
  }
}
