/*
 * Runs SMS capture and then onboarding in one activity, swapping fragments in a single content
 * panel. onCreate builds an SmsCaptureController from the launch token and subscribes to its
 * completion stream. A CaptureCompleteNeedsOnboarding result hands the user to
 * OnboardingViewModel, and only then does the activity start observing its states and commands.
 * Each state maps to one fragment, which replaces the fragment tagged by the previous state or,
 * failing that, any still-attached SMS capture fragment. An END command tracks a completion event
 * and opens the main screen on a cleared task.
 */
package com.aa.swipe.auth.sms

import analytics.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.aa.swipe.auth.model.AccessToken
import com.aa.swipe.main.MainActivity
import com.aa.swipe.model.User
import com.aa.swipe.nav.option.SwipeNavMenuOption
import com.aa.swipe.onboarding.aboutme.CaptureAboutMeFragment
import com.aa.swipe.onboarding.birthday.CaptureBirthdayFragment
import com.aa.swipe.onboarding.consent.view.ConsentPromptFragment
import com.aa.swipe.onboarding.denominations.CaptureDenominationsFragment
import com.aa.swipe.onboarding.email.view.CaptureEmailFragment
import com.aa.swipe.onboarding.gender.view.CaptureGenderFragment
import com.aa.swipe.onboarding.gender.view.ShowMyProfileFragment
import com.aa.swipe.onboarding.location.CaptureLocationFragment
import com.aa.swipe.onboarding.main.model.OnboardingCommand
import com.aa.swipe.onboarding.main.model.OnboardingState
import com.aa.swipe.onboarding.main.viewmodel.OnboardingViewModel
import com.aa.swipe.onboarding.name.CaptureNameFragment
import com.aa.swipe.onboarding.photo.CapturePhotoFragment
import com.aa.swipe.onboarding.roots.CaptureRootsFragment
import com.aa.swipe.onboarding.seeking.CaptureSeekingFragment
import com.aa.swipe.onboarding.survey.BrandSurveyFragment
import com.aa.swipe.onboarding.terms.view.UpdateTermsFragment
import com.aa.swipe.ui.transition.TransitionUtil
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.Prefs
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySmsAuthBinding
import com.aa.swipe.analytics.domain.EventTrackingManager

@AndroidEntryPoint
class SmsAuthActivity : Hilt_SmsAuthActivity() {
    private val TAG = "SmsAuthActivity"

    private val onboardingViewModel by viewModels<OnboardingViewModel>()

    /**
     * Starts as PendingState, so the first lookup in showOnboardingState uses its step tag; it is
     * replaced only when a fragment is actually shown.
     */
    private var currentOnboardingState: OnboardingState = OnboardingState.PendingState()

    /**
     * Lazy, so setContentView runs on first access, which happens in onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySmsAuthBinding>(this, R.layout.activity_sms_auth)
    }

    /**
     * Null until onCreate and released in onDestroy; while null, back handling and findAnyFragment
     * fall through.
     */
    private var smsCaptureController: SmsCaptureController? = null

    private var prefs: Prefs? = null

    companion object {
        private const val FACEBOOK_TOKEN_TYPE = "facebookTokenType"

        /**
         * The token may be null; onCreate reads it back with AccessToken.fromBundle.
         */
        fun createIntent(context: Context, token: AccessToken? = null): Intent {
            return Intent(context, SmsAuthActivity::class.java).also {
                AccessToken.putIntoIntent(token, it)
            }
        }
    }

    override val screenName: String
        get() = TAG

    private fun observeCommands() {
        // Only END is acted on; every other command is ignored.
        onboardingViewModel.onboardingCommand.observe(this) { command ->
            when (command) {
                OnboardingCommand.END -> finishRegistration()
                else -> {}
            }
        }
    }

    private fun observeStates() {
        onboardingViewModel.onboardingState.observe(this) {
            showOnboardingState(it)
        }
    }

    private fun finishRegistration() {
        // Written by onRegistrationComplete; if it was never stored the default false selects the
        // update event.
        val isNewUser = intent.getBooleanExtra("extraNewUser", false)
        EventTrackingManager.shared().track(
            AnalyticsEventBuilder()
                .params(mutableMapOf(screenNameKey to screenName))
                .event(if (isNewUser) AnalyticsEvent.NEW_REGISTRATION_COMPLETED else AnalyticsEvent.UPDATE_REGISTRATION_COMPLETED)
                .build()
        )
        // Tracking happens before the launch, so the event is sent before this activity finishes.
        launchMainAndFinish()
    }

    private fun launchMainAndFinish() {
        startActivity(
            MainActivity.createIntent(
                this, SwipeNavMenuOption.Swiper, flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        )
        // Zero resources turn off the enter and exit animation for the switch to the main screen.
        overridePendingTransition(0, 0)
        finish()
    }

    private fun showOnboardingState(state: OnboardingState) {
        // Fragments are added with their step as tag, so the previous state's step finds the
        // fragment now on screen.
        val existing = supportFragmentManager.findFragmentByTag(currentOnboardingState.onboardingStep)
        val wantedFragment = createFragmentForState(state)
        // With no match, for example on the first onboarding state while an SMS fragment is
        // showing, the SMS capture fragments are searched instead.
        val existingFragment = if (null == existing) findAnyFragment() else existing

        // States with no fragment, such as PendingState, leave the screen and
        // currentOnboardingState unchanged.
        wantedFragment?.let { fragment ->
            if (null != existingFragment) {
                TransitionUtil.transitionFragments(
                    supportFragmentManager, existingFragment, fragment, state.onboardingStep
                )
            } else {
                // Nothing is on screen to transition from, so the fragment goes straight into
                // contentPanel under its step tag, where the next call's lookup will find it.
                supportFragmentManager.beginTransaction().apply {
                    c(R.id.contentPanel, fragment, state.onboardingStep)
                    k()
                }
            }
            currentOnboardingState = state
        }
    }

    // First fragment of the SMS capture flow that is still attached, if any.
    private fun findAnyFragment(): Fragment? {
        var fragment: Fragment? = null
        // Checks each tag in fragAndTags in iteration order and returns the first fragment still
        // attached.
        smsCaptureController?.fragAndTags?.values?.forEach { tag ->
            fragment = supportFragmentManager.findFragmentByTag(tag.tag)
            if (null != fragment) {
                return fragment
            }
        }
        // Reached only when every lookup missed or there is no controller, so the value is null.
        return fragment
    }

    /**
     * Each state carries the arguments its fragment needs; states not listed give null.
     */
    private fun createFragmentForState(state: OnboardingState?): Fragment? = when (state) {
        is OnboardingState.TermsUpdateState -> UpdateTermsFragment.newInstance()
        is OnboardingState.NameState -> CaptureNameFragment.newInstance(state.userId)
        is OnboardingState.GenderState -> CaptureGenderFragment.newInstance(state.user)
        is OnboardingState.ShowMyProfileState -> ShowMyProfileFragment.newInstance(state.user)
        is OnboardingState.SeekingState -> CaptureSeekingFragment.newInstance(state.user)
        is OnboardingState.BirthdayState -> CaptureBirthdayFragment.newInstance(state.userId)
        is OnboardingState.AboutMeState -> CaptureAboutMeFragment.newInstance(state.aboutMe)
        is OnboardingState.PhotoState -> CapturePhotoFragment.newInstance()
        is OnboardingState.LocationState -> CaptureLocationFragment.newInstance()
        is OnboardingState.EmailState -> CaptureEmailFragment.newInstance(
            state.isNewUser, state.forceEmailCapture
        )
        is OnboardingState.BrandSurveyState -> BrandSurveyFragment.newInstance()
        is OnboardingState.RootsState -> CaptureRootsFragment.newInstance(state.userId)
        is OnboardingState.DenominationState -> CaptureDenominationsFragment.newInstance(state.userId)
        is OnboardingState.ShowCmpState -> ConsentPromptFragment.newInstance()
        else -> null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller is released after the framework teardown.
        smsCaptureController?.release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            setLifecycleOwner(this@SmsAuthActivity)
        }

        prefs = Prefs(this)
        // The controller receives the token from the launch extras and the fragment manager, plus
        // a callback that routes to onBackPressed.
        val controller = SmsCaptureController(AccessToken.fromBundle(intent.extras),
            scopeManager,
            supportFragmentManager,
            { onBackPressed() })
        // Only CaptureCompleteNeedsOnboarding results start onboarding; other completion results
        // are ignored.
        addDisposable(controller.captureCompleteObservable.f0().F { captureComplete ->
            if (captureComplete is CaptureCompleteNeedsOnboarding) {
                onRegistrationComplete(captureComplete.isNewUser, captureComplete.user)
            }
        })
        smsCaptureController = controller
    }

    override fun onBackPressed() {
        // The controller gets the first chance; system back with the slide animation runs only
        // when it does not report true.
        if (smsCaptureController?.popToPreviousFragment() != true) {
            super.onBackPressed()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    fun onRegistrationComplete(isNewUser: Boolean, user: User?) {
        // Stored on the intent so finishRegistration can choose the right event when onboarding
        // ends.
        intent.putExtra("extraNewUser", isNewUser)
        // The user is loaded before the observers are attached on the next two lines.
        onboardingViewModel.loadUser(user, isNewUser)
        observeCommands()
        observeStates()
        // Logged here when SMS capture finishes; finishRegistration tracks the same event name
        // again through EventTrackingManager when onboarding ends.
        AnalyticsUtil.logEvent(screenName,
            if (isNewUser) AnalyticsEvent.NEW_REGISTRATION_COMPLETED else AnalyticsEvent.UPDATE_REGISTRATION_COMPLETED)
    }
}
