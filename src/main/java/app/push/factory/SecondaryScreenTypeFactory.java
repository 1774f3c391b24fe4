/*
 * Supplies a NavMenuItem by calling getSenaryNavOption on a NavOptionsProvider that is held
 * directly, not through a provider.
 */
package app.push.factory;

import com.app.swipe.nav.option.NavMenuItem;

public final class SecondaryScreenTypeFactory implements dagger.internal.Factory<NavMenuItem> {
  private final NavOptionsProvider module;

  private SecondaryScreenTypeFactory(NavOptionsProvider module) {
    this.module = module;
  }

  public static NavMenuItem createSecondaryScreenType(NavOptionsProvider instance) {
    // A null from getSenaryNavOption becomes a NullPointerException, so get() never returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getSenaryNavOption());
  }

  @Override
  public NavMenuItem get() {
    return createSecondaryScreenType(module);
  }
}
