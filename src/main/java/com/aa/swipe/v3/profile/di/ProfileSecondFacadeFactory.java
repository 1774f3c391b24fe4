/*
 * Dagger factory for ProfileFacade. get resolves an Optional override and a ProfileDeckFacade
 * default, and provideSecondFacade passes both to ProfileModule.Companion.provideProfileFacade.
 */
package com.aa.swipe.v3.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.profile.domain.facade.ProfileDeckFacade;
import com.aa.swipe.v3.profile.domain.facade.ProfileFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileSecondFacadeFactory implements Factory<ProfileFacade> {
  private final Provider<Optional<ProfileFacade>> overrideProvider;

  private final Provider<ProfileDeckFacade> defaultProvider;

  private ProfileSecondFacadeFactory(Provider<Optional<ProfileFacade>> overrideProvider,
      Provider<ProfileDeckFacade> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ProfileFacade get() {
    // Both providers are called on every get, so the default facade is requested even when an
    // override exists. Each call yields whatever the module returns at that moment.
    return provideSecondFacade(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideFacade Override facade.
   * @param defaultFacade Facade default.
   */
  public static ProfileFacade provideSecondFacade(Optional<ProfileFacade> overrideFacade,
      ProfileDeckFacade defaultFacade) {
    // Selection happens in ProfileModule; the result passes through Preconditions.d.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideProfileFacade(overrideFacade, defaultFacade));
  }
}
