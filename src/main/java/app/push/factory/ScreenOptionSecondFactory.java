package app.push.factory;

import com.app.swipe.nav.option.NavMenuItem;
import vt.c_2;
import vt.f_2;

/**
 * Each get() asks the same stored module for its secondary option; nothing is resolved per call.
 */
public final class ScreenOptionSecondFactory implements c_2<NavMenuItem> {
  private final NavOptionsProvider module;

  private ScreenOptionSecondFactory(NavOptionsProvider module) {
    this.module = module;
  }

  @Override
  public NavMenuItem get() {
    return createSecondScreenOption(module);
  }

  public static NavMenuItem createSecondScreenOption(NavOptionsProvider instance) {
    return f_2.d(instance.getSecondaryNavOption());
  }
}
