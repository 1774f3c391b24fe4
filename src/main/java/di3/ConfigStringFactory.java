package di3;

import vt.c_2;
import vt.f_2;

/**
 * Provides DiModule's brand name string. It takes no dependencies.
 */
public final class ConfigStringFactory implements c_2<String> {
  @Override
  public String get() {
    return provideConfigString();
  }

  public static String provideConfigString() {
    return f_2.d(DiModule.INSTANCE.getBrandName());
  }
}
