package app.optional.factory;

import java.util.Optional;

import com.aa.swipe.swly.AdMetadata;
import ads.DefaultAdMetadata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdMetadataFactory implements Factory<AdMetadata> {
  /**
   * Holds no fields, so each call depends only on its two arguments.
   */
  public static AdMetadata provideAdMetadata(Optional<AdMetadata> optional, DefaultAdMetadata config) {
    return Preconditions.checkNotNullFromProvides(OverrideProviders.INSTANCE.provideAdMetadata(optional, config));
  }
}
