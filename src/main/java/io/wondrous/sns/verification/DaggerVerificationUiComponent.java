/*
 * Assembles the verification UI's object graph, using Dagger's Preconditions checks. A builder
 * collects a context, an optional logger and tracker, and the VerificationComponent that supplies
 * the navigator, repository, permission and app info. Nothing is cached, so every provision and
 * every injection builds new theme, manager, tracker and preference objects. Activity and fragment
 * builders hand out terms and liveness subcomponents that reuse the parent's provisions and hold a
 * FragmentActivity for view models. Inject methods assign the targets' fields directly, so those
 * fields must be accessible from this class.
 */
package io.wondrous.sns.verification;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.selvetor.di.viewmodel.ViewModelFactory;
import com.selvetor.verification.VerificationRepository;
import com.selvetor.verification.appinfo.VerificationAppInfo;
import com.selvetor.verification.navigation.VerificationNavigator;
import com.selvetor.verification.permission.VerificationPermission;

import io.wondrous.sns.di.VerificationComponent;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.theme.SnsTheme;
import io.wondrous.sns.verification.badge.SolicitVerificationActivity;
import io.wondrous.sns.verification.badge.SolicitVerificationFragment;
import io.wondrous.sns.verification.badge.VerificationBadgeExplanationDialogFragment;
import io.wondrous.sns.verification.badge.VerificationBadgeIntroDialogFragment;
import io.wondrous.sns.verification.badge.VerificationBadgeIntroLastSeenPreference;
import io.wondrous.sns.verification.badge.VerificationBadgeIntroModule;
import io.wondrous.sns.verification.liveness.LivenessFlowActivity;
import io.wondrous.sns.verification.liveness.LivenessFlowFragment;
import io.wondrous.sns.verification.liveness.LivenessFlowViewModel;
import io.wondrous.sns.verification.liveness.VerificationLivenessComponent;
import io.wondrous.sns.verification.terms.VerificationTermsActivity;
import io.wondrous.sns.verification.terms.VerificationTermsComponent;
import io.wondrous.sns.verification.terms.VerificationTermsFragment;
import io.wondrous.sns.verification.terms.VerificationTermsViewModel;
import io.wondrous.sns.verification.tracking.VerificationUiTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * VerificationUiComponent's implementation, written in the shape Dagger generates: the builder's
 * instances, the VerificationComponent dependency's provisions, VerificationUiModule's and
 * VerificationBadgeIntroModule's bindings and the @Inject constructors (unscoped), with the
 * activity and fragment subcomponents and the members injectors of the inject methods.
 */
@DaggerGenerated
public final class DaggerVerificationUiComponent {
  private DaggerVerificationUiComponent() {
  }

  /**
   * Each call starts a fresh builder, and components built from separate builders share no
   * instances.
   */
  public static VerificationUiComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements VerificationUiComponent.Builder {
    private Context context;
    private SnsLogger logger;
    private VerificationUiTracker tracker;
    private VerificationComponent verificationComponent;

    /**
     * The context and the VerificationComponent are required: their setters throw at once on null,
     * and build throws if either was never set.
     */
    @Override public Builder context(Context value) { this.context = Preconditions.checkNotNull(value); return this; }
    /**
     * The logger and tracker accept null and may stay unset; the module's providers receive them
     * as they are.
     */
    @Override public Builder logger(SnsLogger value) { this.logger = value; return this; }
    @Override public Builder tracker(VerificationUiTracker value) { this.tracker = value; return this; }
    @Override public Builder verificationComponent(VerificationComponent value) { this.verificationComponent = Preconditions.checkNotNull(value); return this; }

    @Override
    public VerificationUiComponent build() {
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(verificationComponent, VerificationComponent.class);
      // The impl keeps the builder itself and reads its fields at each provision rather than
      // holding its own copies.
      return new VerificationUiComponentImpl(this);
    }
  }

  private static final class VerificationUiComponentImpl implements VerificationUiComponent {
    private final DaggerVerificationUiComponent.Builder b;

    private VerificationUiComponentImpl(DaggerVerificationUiComponent.Builder builder) {
      this.b = builder;
    }

    SnsLogger snsLogger() {
      // The events repository from VerificationComponent goes with the builder's logger into
      // provideSnsLogger, and this runs again on every request.
      return VerificationUiModule.provideSnsLogger(b.logger, VerificationUiModule.provideEventsRepository(b.verificationComponent));
    }

    SnsTheme snsTheme() { return VerificationUiModule.provideSnsTheme(); }

    VerificationManager verificationManager() {
      // Each caller gets a new VerificationManager with its own VerificationViewModel over the
      // repository, so two injected targets never share one.
      return new VerificationManager(navigator(), new VerificationViewModel(repository()), appInfo());
    }

    @Override public VerificationUiActivityComponent.Builder activityComponent() { return new ActivityComponentBuilder(this); }
    @Override public VerificationUiFragmentComponent.Builder fragmentComponent() { return new FragmentComponentBuilder(this); }
    /**
     * Provisions from VerificationComponent must not be null; checkNotNullFromComponent throws
     * otherwise.
     */
    @Override public VerificationNavigator navigator() { return Preconditions.checkNotNullFromComponent(b.verificationComponent.navigator()); }
    @Override public VerificationRepository repository() { return Preconditions.checkNotNullFromComponent(b.verificationComponent.repository()); }
    /**
     * The tracker provider receives both the builder's tracker, possibly null, and a freshly
     * requested logger.
     */
    @Override public VerificationUiTracker tracker() { return VerificationUiModule.provideVerificationUiTracker(b.tracker, snsLogger()); }
    @Override public VerificationPermission permission() { return Preconditions.checkNotNullFromComponent(b.verificationComponent.permission()); }
    @Override public VerificationAppInfo appInfo() { return Preconditions.checkNotNullFromComponent(b.verificationComponent.appInfo()); }

    @Override
    public VerificationBadgeIntroLastSeenPreference badgeIntroLastSeenPreference() {
      // Builds shared preferences from the builder's context and a clock from the module, then
      // feeds both to the last-seen preference.
      return VerificationBadgeIntroModule.provideLastSeenPreference(
          VerificationBadgeIntroModule.provideSharedPreferences(b.context), VerificationBadgeIntroModule.provideClock());
    }

    @Override
    public void inject(SolicitVerificationActivity activity) {
      activity.snsTheme = snsTheme();
    }

    @Override
    public void inject(SolicitVerificationFragment fragment) {
      fragment.theme = snsTheme();
      // The solicit fragment is the only target here given a tracker, while the explanation dialog
      // below receives app info instead.
      fragment.verificationManager = verificationManager();
      fragment.verificationPermission = permission();
      fragment.tracker = tracker();
    }

    @Override
    public void inject(VerificationBadgeExplanationDialogFragment fragment) {
      fragment.theme = snsTheme();
      fragment.verificationManager = verificationManager();
      fragment.verificationPermission = permission();
      fragment.appInfo = appInfo();
    }
  }

  private static final class ActivityComponentBuilder implements VerificationUiActivityComponent.Builder {
    private final VerificationUiComponentImpl c;
    private FragmentActivity activity;

    private ActivityComponentBuilder(VerificationUiComponentImpl component) {
      this.c = component;
    }

    /**
     * The activity is required: a null value throws at once, and build throws if it was never set.
     */
    @Override public ActivityComponentBuilder activity(FragmentActivity value) { this.activity = Preconditions.checkNotNull(value); return this; }

    @Override
    public VerificationUiActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, FragmentActivity.class);
      FragmentActivity a = activity;
      return new VerificationUiActivityComponent() {
        // Each call makes a new subcomponent bound to the activity given at build time.
        @Override public VerificationTermsComponent termsComponent() { return new TermsComponentImpl(c, a); }
        @Override public VerificationLivenessComponent livenessComponent() { return new LivenessComponentImpl(c, a); }
      };
    }
  }

  private static final class FragmentComponentBuilder implements VerificationUiFragmentComponent.Builder {
    private final VerificationUiComponentImpl c;
    private Fragment fragment;

    private FragmentComponentBuilder(VerificationUiComponentImpl component) {
      this.c = component;
    }

    @Override public FragmentComponentBuilder fragment(Fragment value) { this.fragment = Preconditions.checkNotNull(value); return this; }

    @Override
    public VerificationUiFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      Fragment f = fragment;
      return new VerificationUiFragmentComponent() {
        // The fragment's activity is resolved through FragmentModule each time a subcomponent is
        // requested, not when build runs.
        @Override public VerificationTermsComponent verificationTermsComponent() { return new TermsComponentImpl(c, FragmentModule.provideActivity(f)); }
        @Override public VerificationLivenessComponent verificationLivenessComponent() { return new LivenessComponentImpl(c, FragmentModule.provideActivity(f)); }

        @Override
        public void inject(VerificationBadgeIntroDialogFragment target) {
          // The badge intro dialog is injected from the fragment component and is the only target
          // also given the last-seen preference.
          target.theme = c.snsTheme();
          target.verificationManager = c.verificationManager();
          target.verificationPermission = c.permission();
          target.appInfo = c.appInfo();
          target.lastSeenPreference = c.badgeIntroLastSeenPreference();
        }
      };
    }
  }

  private static final class TermsComponentImpl implements VerificationTermsComponent {
    private final VerificationUiComponentImpl c;
    private final FragmentActivity activity;

    private TermsComponentImpl(VerificationUiComponentImpl component, FragmentActivity activity) {
      this.c = component;
      this.activity = activity;
    }

    @Override public void inject(VerificationTermsActivity target) { target.snsTheme = c.snsTheme(); }

    @Override
    public void inject(VerificationTermsFragment target) {
      target.theme = c.snsTheme();
      // TermsModule receives the activity and a factory whose supplier builds a terms view model
      // over the repository.
      target.viewModel = VerificationTermsComponent.TermsModule.provideTermsViewModel(activity,
          new ViewModelFactory<VerificationTermsViewModel>(() -> new VerificationTermsViewModel(c.repository())));
    }
  }

  private static final class LivenessComponentImpl implements VerificationLivenessComponent {
    private final VerificationUiComponentImpl c;
    private final FragmentActivity activity;

    private LivenessComponentImpl(VerificationUiComponentImpl component, FragmentActivity activity) {
      this.c = component;
      this.activity = activity;
    }

    @Override public void inject(LivenessFlowActivity target) { target.snsTheme = c.snsTheme(); }

    @Override
    public void inject(LivenessFlowFragment target) {
      target.theme = c.snsTheme();
      // LivenessModule.provideLivenessFlowViewModel: activity-scoped over a factory of new view models.
      target.viewModel = new ViewModelProvider(activity,
          new ViewModelFactory<LivenessFlowViewModel>(() -> new LivenessFlowViewModel(c.repository())))
          .get(LivenessFlowViewModel.class);
      // ViewModelProvider returns the instance already in the activity's store and calls the
      // factory only when none exists, so liveness fragments of one activity share a view model.
      // The manager, by contrast, is new for each fragment.
      target.verification = c.verificationManager();
      target.appInfo = c.appInfo();
    }
  }
}
