/*
 * Builds the profile roadblock's dependency graph by hand. The builder collects four values and
 * requires the two repositories. The root component keeps the builder and hands out one
 * FragmentComponentImpl per host fragment. That fragment component returns per-step components
 * that set theme, view model and args fields on their target. Each step's view model goes through
 * a Module provideViewModel call given the host fragment and a deferred constructor, so building
 * it is left to that Module. Nothing is cached: theme and args are fetched again on each
 * injection.
 */
package io.wondrous.sns.profile.roadblock;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelFactory;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.places.SnsPlacesComponent;
import io.wondrous.sns.profile.roadblock.content.RoadblockMainComponent;
import io.wondrous.sns.profile.roadblock.content.RoadblockMainViewModel;
import io.wondrous.sns.profile.roadblock.module.RoadblockInfoModuleFragment;
import io.wondrous.sns.profile.roadblock.module.RoadblockSuccessModuleFragment;
import io.wondrous.sns.profile.roadblock.module.aboutme.RoadblockAboutMeComponent;
import io.wondrous.sns.profile.roadblock.module.aboutme.RoadblockAboutMeViewModel;
import io.wondrous.sns.profile.roadblock.module.age.RoadblockAgeComponent;
import io.wondrous.sns.profile.roadblock.module.age.RoadblockAgeViewModel;
import io.wondrous.sns.profile.roadblock.module.firstname.RoadblockFirstNameComponent;
import io.wondrous.sns.profile.roadblock.module.firstname.RoadblockFirstNameViewModel;
import io.wondrous.sns.profile.roadblock.module.gender.GenderSelectionFragment;
import io.wondrous.sns.profile.roadblock.module.gender.RoadblockGenderComponent;
import io.wondrous.sns.profile.roadblock.module.gender.RoadblockGenderModuleFragment;
import io.wondrous.sns.profile.roadblock.module.gender.RoadblockGenderPageOtherFragment;
import io.wondrous.sns.profile.roadblock.module.gender.RoadblockGenderPageSimpleFragment;
import io.wondrous.sns.profile.roadblock.module.gender.RoadblockGenderViewModel;
import io.wondrous.sns.profile.roadblock.module.interested.RoadblockInterestedComponent;
import io.wondrous.sns.profile.roadblock.module.interested.RoadblockInterestedViewModel;
import io.wondrous.sns.profile.roadblock.module.location.RoadblockLocationComponent;
import io.wondrous.sns.profile.roadblock.module.location.RoadblockLocationViewModel;
import io.wondrous.sns.profile.roadblock.module.searchGender.RoadblockSearchGenderComponent;
import io.wondrous.sns.profile.roadblock.module.searchGender.RoadblockSearchGenderViewModel;
import io.wondrous.sns.theme.SnsTheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * ProfileRoadblockComponent's implementation, written in the shape Dagger generates: the builder's
 * instances, RoadblockModule's theme and, per fragment, the subcomponents' module bindings and
 * @Inject constructors (unscoped), with the members injectors of their inject methods.
 */
@DaggerGenerated
public final class DaggerProfileRoadblockComponent {
  private DaggerProfileRoadblockComponent() {
  }

  public static ProfileRoadblockComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ProfileRoadblockComponent.Builder {
    private ConfigRepository configRepository;
    private SnsPlacesComponent placesComponent;
    private SnsProfileRepository profileRepository;
    private SnsTheme theme;

    /**
     * configRepository and profileRepository are checked for null on entry, while placesComponent
     * and theme are stored as given, null included, so later providers may receive null.
     */
    @Override public Builder configRepository(ConfigRepository value) { this.configRepository = Preconditions.checkNotNull(value); return this; }
    @Override public Builder placesComponent(SnsPlacesComponent value) { this.placesComponent = value; return this; }
    @Override public Builder profileRepository(SnsProfileRepository value) { this.profileRepository = Preconditions.checkNotNull(value); return this; }
    @Override public Builder theme(SnsTheme value) { this.theme = value; return this; }

    @Override
    public ProfileRoadblockComponent build() {
      // Only the two repositories are required; build fails here if either setter was never
      // called, while an unset theme or placesComponent simply stays null.
      Preconditions.checkBuilderRequirement(configRepository, ConfigRepository.class);
      Preconditions.checkBuilderRequirement(profileRepository, SnsProfileRepository.class);
      return new ProfileRoadblockComponentImpl(this);
    }
  }

  /**
   * Extends ProfileRoadblockComponent rather than implementing it, and reads the builder's fields
   * whenever a binding is needed instead of copying them.
   */
  private static final class ProfileRoadblockComponentImpl extends ProfileRoadblockComponent {
    private final DaggerProfileRoadblockComponent.Builder b;

    private ProfileRoadblockComponentImpl(DaggerProfileRoadblockComponent.Builder builder) {
      this.b = builder;
    }

    /**
     * Called once per injected target, so every fragment triggers its own
     * RoadblockModule.provideTheme call with the builder's theme, which may be null.
     */
    SnsTheme snsTheme() { return RoadblockModule.provideTheme(b.theme); }

    @Override
    public FragmentComponent.Factory fragmentFactory() {
      // Each call to the returned factory makes a new fragment component bound to one host
      // fragment; passing a null fragment throws here.
      return fragment -> new FragmentComponentImpl(this, Preconditions.checkNotNull(fragment));
    }
  }

  /**
   * Holds the host fragment that every step component below uses for its view model and args, plus
   * the root component for theme and repositories.
   */
  private static final class FragmentComponentImpl implements ProfileRoadblockComponent.FragmentComponent {
    private final ProfileRoadblockComponentImpl c;
    private final Fragment fragment;

    private FragmentComponentImpl(ProfileRoadblockComponentImpl component, Fragment fragment) {
      this.c = component;
      this.fragment = fragment;
    }

    /**
     * These three fragments receive only the theme.
     */
    @Override public void inject(SnsProfileRoadblockDialogFragment f) { f.theme = c.snsTheme(); }

    @Override public void inject(RoadblockInfoModuleFragment f) { f.theme = c.snsTheme(); }

    @Override public void inject(RoadblockSuccessModuleFragment f) { f.theme = c.snsTheme(); }

    @Override
    public RoadblockMainComponent mainComponent() {
      // A lambda suffices because this component has a single inject method. provideArgs runs
      // twice per injection: once inside the deferred view-model constructor and once for
      // target.args.
      return target -> {
        target.theme = c.snsTheme();
        target.profileViewModel = RoadblockMainComponent.Module.provideViewModel(fragment,
            () -> new RoadblockMainViewModel(RoadblockMainComponent.Module.provideArgs(fragment), c.b.profileRepository, c.b.configRepository));
        target.args = RoadblockMainComponent.Module.provideArgs(fragment);
      };
    }

    @Override
    public RoadblockFirstNameComponent firstNameComponent() {
      return target -> {
        target.theme = c.snsTheme();
        // Unlike the main, gender, search-gender, interested, location and age steps, this step
        // wraps its constructor in a ViewModelFactory before handing it to the Module; about-me
        // does the same.
        target.viewModel = RoadblockFirstNameComponent.Module.provideViewModel(fragment,
            new ViewModelFactory<RoadblockFirstNameViewModel>(() -> new RoadblockFirstNameViewModel(c.b.profileRepository)));
        target.args = RoadblockFirstNameComponent.Module.provideArgs(fragment);
      };
    }

    @Override
    public RoadblockGenderComponent genderComponent() {
      // An anonymous class is needed because this component has four inject methods. Only the
      // module fragment gets a view model and args; the three page fragments get only a theme.
      return new RoadblockGenderComponent() {
        @Override public void inject(RoadblockGenderModuleFragment target) {
          target.theme = c.snsTheme();
          target.viewModel = RoadblockGenderComponent.Module.provideViewModel(fragment,
              () -> new RoadblockGenderViewModel(RoadblockGenderComponent.Module.provideArgs(fragment), c.b.profileRepository));
          target.args = RoadblockGenderComponent.Module.provideArgs(fragment);
        }

        @Override public void inject(GenderSelectionFragment target) { target.theme = c.snsTheme(); }

        @Override public void inject(RoadblockGenderPageSimpleFragment target) { target.theme = c.snsTheme(); }

        @Override public void inject(RoadblockGenderPageOtherFragment target) { target.theme = c.snsTheme(); }
      };
    }

    @Override
    public RoadblockSearchGenderComponent searchGenderComponent() {
      return target -> {
        target.theme = c.snsTheme();
        target.viewModel = RoadblockSearchGenderComponent.Module.provideViewModel(fragment,
            () -> new RoadblockSearchGenderViewModel(RoadblockSearchGenderComponent.Module.provideArgs(fragment), c.b.profileRepository));
        target.args = RoadblockSearchGenderComponent.Module.provideArgs(fragment);
      };
    }

    @Override
    public RoadblockInterestedComponent interestedComponent() {
      // The interested view model is built from the profile repository alone, yet args still reach
      // the target through a separate field.
      return target -> {
        target.theme = c.snsTheme();
        target.viewModel = RoadblockInterestedComponent.Module.provideViewModel(fragment,
            () -> new RoadblockInterestedViewModel(c.b.profileRepository));
        target.args = RoadblockInterestedComponent.Module.provideArgs(fragment);
      };
    }

    @Override
    public RoadblockLocationComponent locationComponent() {
      return target -> {
        target.theme = c.snsTheme();
        // Location uses differently named Module methods, and provideRoadblockLocationArgs is
        // called both for the view model and for the args field.
        target.viewModel = RoadblockLocationComponent.Module.provideRoadblockLocationViewModel(fragment,
            () -> new RoadblockLocationViewModel(RoadblockLocationComponent.Module.provideRoadblockLocationArgs(fragment), c.b.profileRepository));
        // The builder's placesComponent reaches provideSnsPlacesComponent unchecked and possibly
        // null, and its result is set on the target.
        target.placesComponent = RoadblockLocationComponent.Module.provideSnsPlacesComponent(c.b.placesComponent);
        target.args = RoadblockLocationComponent.Module.provideRoadblockLocationArgs(fragment);
      };
    }

    @Override
    public RoadblockAgeComponent ageComponent() {
      // Like the interested step, age builds its view model from the profile repository alone and
      // gets args only as a field.
      return target -> {
        target.theme = c.snsTheme();
        target.viewModel = RoadblockAgeComponent.Module.provideViewModel(fragment,
            () -> new RoadblockAgeViewModel(c.b.profileRepository));
        target.args = RoadblockAgeComponent.Module.provideArgs(fragment);
      };
    }

    @Override
    public RoadblockAboutMeComponent aboutComponent() {
      return target -> {
        target.theme = c.snsTheme();
        // Same ViewModelFactory wrapping as the first-name step.
        target.viewModel = RoadblockAboutMeComponent.Module.provideViewModel(fragment,
            new ViewModelFactory<RoadblockAboutMeViewModel>(() -> new RoadblockAboutMeViewModel(c.b.profileRepository)));
        target.args = RoadblockAboutMeComponent.Module.provideArgs(fragment);
      };
    }
  }
}
