package app.optional.factory;

import java.util.Optional;

import ads.AdMetadata;
import ads.DefaultAdMetadata;

import vt.c_2;
import vt.f_2;

public final class AdMetadataFactory implements c_2<AdMetadata> {
  /**
   * Holds no fields, so each call depends only on its two arguments.
   */
  public static AdMetadata provideAdMetadata(Optional<AdMetadata> optional, DefaultAdMetadata config) {
    return f_2.d(OverrideProviders.INSTANCE.provideAdMetadata(optional, config));
  }
}
