/*
 * Builds the my-details edit fragment from four builder values. The builder insists only on the
 * two repositories. The component keeps the builder itself and reads its fields on every call. So
 * each createMyDetailsFragment call makes a new fragment from the builder's current values: a
 * view-model factory over those repositories, the theme from Module.provideTheme, and the
 * navigator set as a field afterwards.
 */
package io.wondrous.sns.profile.edit.details;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.socialmedia.SnsSocialMediaNavigator;
import io.wondrous.sns.theme.SnsTheme;

import com.selvetor.di.viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * ProfileEditMyDetailsComponent's implementation, written in the shape Dagger generates: the
 * builder's instances, Module's theme and a ViewModelFactory over a new
 * ProfileEditMyDetailsViewModel for the fragment (unscoped), then the fragment's members injector.
 */
@DaggerGenerated
public final class DaggerProfileEditMyDetailsComponent {
  private DaggerProfileEditMyDetailsComponent() {
  }

  public static ProfileEditMyDetailsComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ProfileEditMyDetailsComponent.Builder {
    private SnsTheme theme;
    private ConfigRepository configRepository;
    private SnsProfileRepository profileRepository;
    private SnsSocialMediaNavigator socialMediaNavigator;

    @Override public Builder theme(SnsTheme value) { this.theme = value; return this; }
    /**
     * configRepository and profileRepository reject null at once, while theme and
     * socialMediaNavigator are stored as given, so an unset theme reaches Module.provideTheme as
     * null.
     */
    @Override public Builder configRepository(ConfigRepository value) { this.configRepository = Preconditions.checkNotNull(value); return this; }
    @Override public Builder profileRepository(SnsProfileRepository value) { this.profileRepository = Preconditions.checkNotNull(value); return this; }
    @Override public Builder socialMediaNavigator(SnsSocialMediaNavigator value) { this.socialMediaNavigator = value; return this; }

    @Override
    public ProfileEditMyDetailsComponent build() {
      // Build fails here if either repository setter was never called; the two optional values
      // need no check.
      Preconditions.checkBuilderRequirement(configRepository, ConfigRepository.class);
      Preconditions.checkBuilderRequirement(profileRepository, SnsProfileRepository.class);
      return new ProfileEditMyDetailsComponentImpl(this);
    }
  }

  private static final class ProfileEditMyDetailsComponentImpl implements ProfileEditMyDetailsComponent {
    private final DaggerProfileEditMyDetailsComponent.Builder b;

    private ProfileEditMyDetailsComponentImpl(DaggerProfileEditMyDetailsComponent.Builder builder) {
      this.b = builder;
    }

    @Override
    public ProfileEditMyDetailsFragment createMyDetailsFragment() {
      // The lambda only defers construction of ProfileEditMyDetailsViewModel to the factory; no
      // view model is created at this point.
      ProfileEditMyDetailsFragment fragment = new ProfileEditMyDetailsFragment(
          new ViewModelFactory<ProfileEditMyDetailsViewModel>(() -> new ProfileEditMyDetailsViewModel(b.configRepository, b.profileRepository)),
          Module.INSTANCE.provideTheme(b.theme));
      // The navigator is field-injected after construction and stays null when the builder was
      // given none.
      fragment.socialMediaNavigator = b.socialMediaNavigator;
      return fragment;
    }
  }
}
