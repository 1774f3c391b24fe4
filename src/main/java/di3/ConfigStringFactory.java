/*
 * Dagger factory with no dependencies whose String comes from DiModule.getBrandName on each get(),
 * with a null result rejected.
 */
package di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigStringFactory implements Factory<String> {
  @Override
  public String get() {
    return provideConfigString();
  }

  public static String provideConfigString() {
    return Preconditions.checkNotNullFromProvides(DiModule.INSTANCE.getBrandName());
  }
}
