/*
 * Factory that builds an AdMetadata on each get by pulling an Optional<AdMetadata> and a
 * DefaultAdMetadata from its two providers and passing them to
 * OverrideProviders.INSTANCE.provideAdMetadata. A null result makes checkNotNullFromProvides
 * throw, so get never returns null.
 */
package app.optional.factory;

import java.util.Optional;

import com.aa.swipe.swly.AdMetadata;
import ads.DefaultAdMetadata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdMetadataFactory implements Factory<AdMetadata> {
  private final Provider<Optional<AdMetadata>> optionalProvider;
  private final Provider<DefaultAdMetadata> configProvider;

  public AdMetadataFactory(Provider<Optional<AdMetadata>> optionalProvider, Provider<DefaultAdMetadata> configProvider) {
    this.optionalProvider = optionalProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AdMetadata get() {
    // Both providers are asked again on every call; nothing is cached here.
    return provideAdMetadata(optionalProvider.get(), configProvider.get());
  }

  /**
   * Static and reads no fields, so each call depends only on its two arguments.
   */
  public static AdMetadata provideAdMetadata(Optional<AdMetadata> optional, DefaultAdMetadata config) {
    return Preconditions.checkNotNullFromProvides(OverrideProviders.INSTANCE.provideAdMetadata(optional, config));
  }
}
