/*
 * Supplies the ConfigurationHolder from AppModule.INSTANCE.provideConfigurationInstance; it has no
 * dependencies, so the factory holds no fields and get() only delegates to newInstance.
 */
package com.aa.swipe.core.ioc;

import com.aa.swipe.core.configuration.ConfigurationHolder;

public final class ConfigurationFactory implements dagger.internal.Factory<ConfigurationHolder> {
  @Override
  public ConfigurationHolder get() {
    return newInstance();
  }

  public static ConfigurationHolder newInstance() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConfigurationInstance());
  }
}
