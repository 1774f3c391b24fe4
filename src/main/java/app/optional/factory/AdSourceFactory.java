package app.optional.factory;

import java.util.Optional;

import ads.AdSource;
import ads.DefaultAdSource;

import vt.c_2;
import vt.f_2;

public final class AdSourceFactory implements c_2<AdSource> {
  /**
   * Holds no fields, so each call depends only on its arguments.
   */
  public static AdSource provideAdSource(Optional<AdSource> optional, DefaultAdSource config) {
    return f_2.d(OverrideProviders.INSTANCE.provideAdSource(optional, config));
  }
}
