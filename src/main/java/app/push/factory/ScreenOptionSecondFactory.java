/*
 * Exposes NavOptionsProvider.getSecondaryNavOption as a NavMenuItem factory. get() asks the stored
 * module again on every call. A null result throws a NullPointerException instead of being
 * returned.
 */
package app.push.factory;

import com.app.swipe.nav.option.NavMenuItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenOptionSecondFactory implements Factory<NavMenuItem> {
  private final NavOptionsProvider module;

  private ScreenOptionSecondFactory(NavOptionsProvider module) {
    this.module = module;
  }

  @Override
  public NavMenuItem get() {
    return createSecondScreenOption(module);
  }

  public static NavMenuItem createSecondScreenOption(NavOptionsProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.getSecondaryNavOption());
  }
}
