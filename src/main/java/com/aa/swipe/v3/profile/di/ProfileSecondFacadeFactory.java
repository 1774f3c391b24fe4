package com.aa.swipe.v3.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.profile.domain.facade.ProfileDeckFacade;
import com.aa.swipe.v3.profile.domain.facade.ProfileFacade;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies ProfileFacade, with ProfileDeckFacade as the default candidate.
 */
public final class ProfileSecondFacadeFactory implements c_2<ProfileFacade> {
  private final g_2<Optional<ProfileFacade>> overrideProvider;

  private final g_2<ProfileDeckFacade> defaultProvider;

  private ProfileSecondFacadeFactory(g_2<Optional<ProfileFacade>> overrideProvider,
      g_2<ProfileDeckFacade> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ProfileFacade get() {
    // Both providers are resolved on each call, even when an override exists.
    return provideSecondFacade(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideFacade Override facade.
   * @param defaultFacade Facade default.
   */
  public static ProfileFacade provideSecondFacade(Optional<ProfileFacade> overrideFacade,
      ProfileDeckFacade defaultFacade) {
    // Selection happens in ProfileModule; the result passes through f_2.d.
    return f_2.d(ProfileModule.Companion.provideProfileFacade(overrideFacade, defaultFacade));
  }
}
