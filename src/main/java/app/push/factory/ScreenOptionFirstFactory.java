package app.push.factory;

import com.app.swipe.nav.option.NavMenuItem;
import vt.c_2;
import vt.f_2;

/**
 * Holds a fixed NavOptionsProvider, not a provider field, so each get() asks that same object for
 * getPrimaryNavOption.
 */
public final class ScreenOptionFirstFactory implements c_2<NavMenuItem> {
  private final NavOptionsProvider module;

  private ScreenOptionFirstFactory(NavOptionsProvider module) {
    this.module = module;
  }

  @Override
  public NavMenuItem get() {
    return createFirstScreenOption(module);
  }

  public static NavMenuItem createFirstScreenOption(NavOptionsProvider instance) {
    return f_2.d(instance.getPrimaryNavOption());
  }
}
