/*
 * Exposes NavOptionsProvider.getPrimaryNavOption as a NavMenuItem factory. get() asks the stored
 * module again on every call. A null result throws a NullPointerException instead of being
 * returned.
 */
package app.push.factory;

import com.app.swipe.nav.option.NavMenuItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenOptionFirstFactory implements Factory<NavMenuItem> {
  private final NavOptionsProvider module;

  private ScreenOptionFirstFactory(NavOptionsProvider module) {
    this.module = module;
  }

  @Override
  public NavMenuItem get() {
    return createFirstScreenOption(module);
  }

  public static NavMenuItem createFirstScreenOption(NavOptionsProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.getPrimaryNavOption());
  }
}
