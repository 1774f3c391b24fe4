package com.aa.swipe.core.ioc;

import com.aa.swipe.core.configuration.ConfigurationHolder;

/**
 * No dependencies. Each get() asks provideConfigurationInstance for the ConfigurationHolder.
 */
public final class ConfigurationFactory implements vt.c_2<ConfigurationHolder> {
  @Override
  public ConfigurationHolder get() {
    return newInstance();
  }

  public static ConfigurationHolder newInstance() {
    return vt.f_2.d(AppModule.INSTANCE.provideConfigurationInstance());
  }
}
