/*
 * Assembles the challenges feature's object graph in Dagger's component form. A builder collects
 * the host's context, repositories, image loader and optional theme. The component object turns
 * these into use cases, preferences and view model factories each time one is asked for. A
 * per-fragment component then hands out one injector lambda per challenges screen. Nothing is
 * cached, so every injection calls the module's providers again and builds new use cases and view
 * models; only the builder's own objects (context, repositories, image loader) are shared between
 * screens. Calls go in this order: setters, build, fragmentComponentFactory with a fragment, then
 * a screen's injector.
 */
package io.wondrous.sns.challenges;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelFactory;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.challenges.info.ChallengesInfoDialogFragment;
import io.wondrous.sns.challenges.info.di.ChallengesInfoComponent;
import io.wondrous.sns.challenges.main.ChallengesBottomSheetDialogFragment;
import io.wondrous.sns.challenges.main.ChallengesFragment;
import io.wondrous.sns.challenges.main.ChallengesViewModel;
import io.wondrous.sns.challenges.main.di.ChallengesContainerComponent;
import io.wondrous.sns.challenges.main.di.ChallengesMainComponent;
import io.wondrous.sns.challenges.onboarding.ChallengesOnboardingDialogFragment;
import io.wondrous.sns.challenges.onboarding.ChallengesOnboardingViewModel;
import io.wondrous.sns.challenges.onboarding.di.ChallenegesOnboardingComponent;
import io.wondrous.sns.challenges.prizeclaimed.ChallengesPrizeClaimedToastFragment;
import io.wondrous.sns.challenges.prizeclaimed.di.ChallengesPrizeClaimedComponent;
import io.wondrous.sns.challenges.realtime.overlayservice.ChallengesOverlayServiceFragment;
import io.wondrous.sns.challenges.realtime.overlayservice.ChallengesOverlayServiceViewModel;
import io.wondrous.sns.challenges.realtime.overlayservice.di.ChallengesRealtimeComponent;
import io.wondrous.sns.challenges.realtime.toast.ChallengesBaseToastViewModel;
import io.wondrous.sns.challenges.realtime.toast.completed.ChallengeCompletedToastFragment;
import io.wondrous.sns.challenges.realtime.toast.completed.ChallengeCompletedToastViewModel;
import io.wondrous.sns.challenges.realtime.toast.completed.di.ChallengeCompletedComponent;
import io.wondrous.sns.challenges.realtime.toast.progress.ChallengesProgressChangedToastFragment;
import io.wondrous.sns.challenges.realtime.toast.progress.ChallengesProgressChangedViewModel;
import io.wondrous.sns.challenges.realtime.toast.progress.di.ChallengesProgressChangedComponent;
import io.wondrous.sns.challenges.usecase.ChallengesClaimUseCase;
import io.wondrous.sns.challenges.usecase.ChallengesGetUseCase;
import io.wondrous.sns.data.ChallengesRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.theme.SnsTheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * SnsChallengesComponent's implementation, written in the shape Dagger generates: the builder's
 * instances, Module's bindings and the @Inject constructors (unscoped: provided anew on each
 * call), one FragmentComponent per fragment and the members injectors of its subcomponents.
 */
@DaggerGenerated
public final class DaggerSnsChallengesComponent {
  private DaggerSnsChallengesComponent() {
  }

  public static SnsChallengesComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each required setter rejects null at once through checkNotNull, so a null argument fails at
   * the call rather than at build.
   */
  private static final class Builder implements SnsChallengesComponent.Builder {
    private Context context;
    private ChallengesRepository challengesRepository;
    private ConfigRepository configRepository;
    private SnsProfileRepository profileRepository;
    private SnsImageLoader imageLoader;
    private SnsTheme theme;

    @Override public Builder context(Context value) { this.context = Preconditions.checkNotNull(value); return this; }
    @Override public Builder challengesRepository(ChallengesRepository value) { this.challengesRepository = Preconditions.checkNotNull(value); return this; }
    @Override public Builder configRepository(ConfigRepository value) { this.configRepository = Preconditions.checkNotNull(value); return this; }
    @Override public Builder profileRepository(SnsProfileRepository value) { this.profileRepository = Preconditions.checkNotNull(value); return this; }
    @Override public Builder imageLoader(SnsImageLoader value) { this.imageLoader = Preconditions.checkNotNull(value); return this; }
    /**
     * Theme is the one optional input: it has no null check here and no requirement in build, and
     * snsTheme() passes whatever is stored, possibly null, to the module.
     */
    @Override public Builder theme(SnsTheme value) { this.theme = value; return this; }

    @Override
    public SnsChallengesComponent build() {
      // Fails when any of the five required inputs was never set; the setters already refuse
      // nulls, so these checks only catch setters that were never called.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(challengesRepository, ChallengesRepository.class);
      Preconditions.checkBuilderRequirement(configRepository, ConfigRepository.class);
      Preconditions.checkBuilderRequirement(profileRepository, SnsProfileRepository.class);
      Preconditions.checkBuilderRequirement(imageLoader, SnsImageLoader.class);
      return new SnsChallengesComponentImpl(this);
    }
  }

  private static final class SnsChallengesComponentImpl extends SnsChallengesComponent {
    /**
     * The builder itself is kept, not copied, and every provider reads its fields at call time, so
     * setter calls on the same builder after build change what later injections receive.
     */
    private final DaggerSnsChallengesComponent.Builder b;

    private SnsChallengesComponentImpl(DaggerSnsChallengesComponent.Builder builder) {
      this.b = builder;
    }

    /**
     * Runs once for each injection of every screen that takes a theme, so the module's provider is
     * called again each time.
     */
    SnsTheme snsTheme() { return Module.INSTANCE.provideSnsTheme(b.theme); }

    SharedPreferences sharedPreferences() { return Module.INSTANCE.provideSharedPreferences(b.context); }

    ChallengesClaimUseCase claimUseCase() { return new ChallengesClaimUseCase(b.challengesRepository); }

    /**
     * Gets a fresh SharedPreferences from the module on every call and combines it with the
     * builder's challenges and profile repositories.
     */
    ChallengesGetUseCase getUseCase() { return new ChallengesGetUseCase(b.challengesRepository, b.profileRepository, sharedPreferences()); }

    /**
     * Returns a new factory on every call; the onboarding view model is only constructed when the
     * factory's lambda runs, and the factory is handed to the screens' module methods together
     * with the fragment.
     */
    ViewModelFactory<ChallengesOnboardingViewModel> onboardingViewModelFactory() {
      return new ViewModelFactory<ChallengesOnboardingViewModel>(
          () -> new ChallengesOnboardingViewModel(b.configRepository, b.profileRepository, sharedPreferences()));
    }

    @Override
    public FragmentComponent.Factory fragmentComponentFactory() {
      // Rejects a null fragment, and each call creates its own FragmentComponentImpl, so fragments
      // never share one.
      return fragment -> new FragmentComponentImpl(this, Preconditions.checkNotNull(fragment));
    }
  }

  /**
   * Bound to a single fragment: every module call below that needs arguments or a view model owner
   * receives this fragment.
   */
  private static final class FragmentComponentImpl implements SnsChallengesComponent.FragmentComponent {
    private final SnsChallengesComponentImpl c;
    private final Fragment fragment;

    private FragmentComponentImpl(SnsChallengesComponentImpl component, Fragment fragment) {
      this.c = component;
      this.fragment = fragment;
    }

    @Override
    public ChallengesContainerComponent containerComponent() {
      // Each screen's component is a lambda that assigns the target's fields directly; calling it
      // again overwrites them with newly built objects.
      return target -> {
        target.theme = c.snsTheme();
        target.challengesOnboardingViewModel =
            ChallengesContainerComponent.Module.provideOnboardingViewModel(fragment, c.onboardingViewModelFactory());
      };
    }

    @Override
    public ChallengesInfoComponent infoComponent() {
      return target -> target.theme = c.snsTheme();
    }

    @Override
    public ChallengesRealtimeComponent realtimeComponent() {
      // The overlay service view model is built through its factory with its own new claim use
      // case, separate from the one the main screen gets.
      return target -> target.viewModel = ChallengesRealtimeComponent.Module.provideViewModel(fragment,
          new ViewModelFactory<ChallengesOverlayServiceViewModel>(
              () -> new ChallengesOverlayServiceViewModel(c.b.configRepository, c.b.challengesRepository, c.claimUseCase())));
    }

    @Override
    public ChallengesMainComponent mainComponent() {
      return target -> {
        target.theme = c.snsTheme();
        // Unlike the onboarding and realtime view models, this one is constructed directly rather
        // than through a factory, so each injection creates a new ChallengesViewModel; its
        // challenge group and catalog source are read from the fragment.
        target.viewModel = new ChallengesViewModel(c.getUseCase(), c.claimUseCase(),
            ChallengesMainComponent.Module.provideChallengeGroup(fragment),
            ChallengesMainComponent.Module.provideCatalogScreenSource(fragment));
        target.challengesOnboardingViewModel =
            ChallengesMainComponent.Module.provideOnboardingViewModel(fragment, c.onboardingViewModelFactory());
        // The main, prize-claimed and completed screens all receive the very same image loader
        // object passed to the builder.
        target.imageLoader = c.b.imageLoader;
      };
    }

    @Override
    public ChallengesPrizeClaimedComponent prizeClaimedComponent() {
      return target -> {
        target.theme = c.snsTheme();
        target.imageLoader = c.b.imageLoader;
      };
    }

    @Override
    public ChallenegesOnboardingComponent onboardingComponent() {
      return target -> {
        target.theme = c.snsTheme();
        target.viewModel = ChallenegesOnboardingComponent.Module.provideViewModel(fragment, c.onboardingViewModelFactory());
      };
    }

    @Override
    public ChallengesProgressChangedComponent progressChangedComponent() {
      return target -> {
        target.theme = c.snsTheme();
        // Both toast screens get a new ChallengesBaseToastViewModel built from the config
        // repository, next to a view model made from the fragment's own data.
        target.baseViewModel = new ChallengesBaseToastViewModel(c.b.configRepository);
        target.viewModel = new ChallengesProgressChangedViewModel(
            ChallengesProgressChangedComponent.Module.provideProgressChangedData(fragment));
      };
    }

    @Override
    public ChallengeCompletedComponent challengeCompletedComponent() {
      return target -> {
        target.theme = c.snsTheme();
        target.baseViewModel = new ChallengesBaseToastViewModel(c.b.configRepository);
        // The completed challenge's name and url both come from the fragment through the module.
        target.viewModel = new ChallengeCompletedToastViewModel(
            ChallengeCompletedComponent.Module.provideChallengeName(fragment),
            ChallengeCompletedComponent.Module.provideChallengeUrl(fragment));
        target.imageLoader = c.b.imageLoader;
      };
    }
  }
}
