package app.push.factory;

import com.app.swipe.nav.option.NavMenuItem;
import vt.c_2;
import vt.f_2;

/**
 * Fourth of four nav-option factories; each get() reads getQuaternaryNavOption from the one module
 * passed at construction.
 */
public final class ScreenOptionFourthFactory implements c_2<NavMenuItem> {
  private final NavOptionsProvider module;

  private ScreenOptionFourthFactory(NavOptionsProvider module) {
    this.module = module;
  }

  @Override
  public NavMenuItem get() {
    return createFourthScreenOption(module);
  }

  public static NavMenuItem createFourthScreenOption(NavOptionsProvider instance) {
    return f_2.d(instance.getQuaternaryNavOption());
  }
}
