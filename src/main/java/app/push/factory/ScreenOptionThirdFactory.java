package app.push.factory;

import com.app.swipe.nav.option.NavMenuItem;
import vt.c_2;
import vt.f_2;

public final class ScreenOptionThirdFactory implements c_2<NavMenuItem> {
  private final NavOptionsProvider module;

  private ScreenOptionThirdFactory(NavOptionsProvider module) {
    this.module = module;
  }

  @Override
  public NavMenuItem get() {
    return createThirdScreenOption(module);
  }

  /**
   * Static so a caller holding any NavOptionsProvider can get its tertiary option without a
   * factory instance.
   */
  public static NavMenuItem createThirdScreenOption(NavOptionsProvider instance) {
    return f_2.d(instance.getTertiaryNavOption());
  }
}
