/*
 * Supplies a NavMenuItem by calling getQuinaryNavOption on a NavOptionsProvider held directly
 * rather than through a provider.
 */
package app.push.factory;

import com.app.swipe.nav.option.NavMenuItem;

public final class ScreenTypeFactory implements dagger.internal.Factory<NavMenuItem> {
  private final NavOptionsProvider module;

  private ScreenTypeFactory(NavOptionsProvider module) {
    this.module = module;
  }

  public static NavMenuItem createScreenType(NavOptionsProvider instance) {
    // Throws a NullPointerException if getQuinaryNavOption returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getQuinaryNavOption());
  }

  @Override
  public NavMenuItem get() {
    return createScreenType(module);
  }
}
