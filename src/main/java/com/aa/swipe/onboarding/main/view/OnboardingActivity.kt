/*
 * Runs onboarding as one activity that shows one step fragment at a time, driven by
 * OnboardingViewModel. On create it subscribes to the view model's state and command LiveData,
 * then asks it to refresh the user, passing the new-user flag from the launching intent. A pending
 * state shows the loading view. Any other state hides it and swaps in that step's fragment, tagged
 * with the step name so the next transition can find and replace it. An END command logs a
 * completion analytics event, opens MainActivity and finishes this activity.
 */
package com.aa.swipe.onboarding.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.app.swipe.main.MainActivity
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
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import analytics.events.AnalyticsEvent
import com.aa.swipe.databinding.ActivityOnboardingBinding

@FlowPreview
@ExperimentalCoroutinesApi
@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {
    companion object {
        /**
         * Key for the Boolean extra read by both initialize and completeOnboarding; when the extra
         * is absent, both read it as false.
         */
        const val EXTRA_NEW_USER = "extraNewUser"

        @JvmOverloads
        fun newIntent(context: Context, newUser: Boolean): Intent {
            return Intent(context, OnboardingActivity::class.java).apply {
                putExtra(EXTRA_NEW_USER, newUser)
            }
        }
    }

    private val TAG: String = "OnboardingActivity"

    private val onboardingViewModel by viewModels<OnboardingViewModel>()
    /**
     * Last state whose fragment was actually shown; its step tag is used to find the fragment to
     * replace. It changes only when createFragment returns a fragment, so states with no fragment
     * leave it as it was.
     */
    private var currentOnboardingState: OnboardingState = OnboardingState.PendingState()

    /**
     * The first access, in onCreate, calls setContentView, so the layout is inflated there; the
     * later findViewById calls for the loading view rely on this having run.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityOnboardingBinding>(this, R.layout.activity_onboarding)
    }

    override val screenName: String get() = TAG

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the reverse slide animation after the default back handling has run.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets LiveData bound in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this
        initialize()
    }

    private fun initialize() {
        observeState()
        observeCommands()

        // Starts the user refresh that produces the states and commands observed above; a missing
        // extra is treated as an existing user.
        onboardingViewModel.refreshUser(intent.getBooleanExtra(EXTRA_NEW_USER, false))
    }

    private fun observeCommands() {
        // Only END and LOGOUT cause any action; every other command is ignored.
        onboardingViewModel.onboardingCommand.observe(this) { command ->
            when (command) {
                OnboardingCommand.END -> completeOnboarding()
                OnboardingCommand.LOGOUT -> handleLogout()
                else -> {} // no-op
            }
        }
    }

    private fun observeState() {
        onboardingViewModel.onboardingState.observe(this) { state ->
            handleState(state)
        }
    }

    /**
     * A pending state only toggles the loading view and never touches fragments or
     * currentOnboardingState.
     */
    private fun handleState(state: OnboardingState) {
        if (state is OnboardingState.PendingState) {
            showLoading()
        } else {
            hideLoading()
            transitionToState(state)
        }
    }

    private fun showLoading() {
        findViewById<View>(R.id.onboarding_loading)!!.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        findViewById<View>(R.id.onboarding_loading)!!.visibility = View.GONE
    }

    private fun completeOnboarding() {
        val isNewUser = intent.getBooleanExtra(EXTRA_NEW_USER, false) == true
        // For example, a launch with newUser = true logs NEW_REGISTRATION_COMPLETED; any other
        // launch logs UPDATE_REGISTRATION_COMPLETED.
        AnalyticsUtil.logEvent(
            screenName,
            if (isNewUser) AnalyticsEvent.NEW_REGISTRATION_COMPLETED else AnalyticsEvent.UPDATE_REGISTRATION_COMPLETED,
        )

        navigateToMain()
    }

    private fun navigateToMain() {
        // since we are moving to the main activity we can hide the loading here
        findViewById<View>(R.id.onboarding_loading)!!.visibility = View.GONE

        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Passing zero for both animations makes the switch to the main screen happen without a
        // transition animation.
        overridePendingTransition(0, 0)

        // Finishing removes onboarding from the back stack, so pressing back in MainActivity does
        // not return here.
        finish()
    }

    private fun transitionToState(onboardingState: OnboardingState) {
        val oldState = currentOnboardingState
        // Finds the fragment that was shown for the previous state; this works because each
        // fragment is added with its step name as its tag.
        val oldFragment = supportFragmentManager.findFragmentByTag(oldState.onboardingStep)
        val newFragment = createFragment(onboardingState)

        // A state with no fragment changes nothing on screen, and currentOnboardingState keeps the
        // previous step.
        if (newFragment != null) {
            if (oldFragment != null) {
                TransitionUtil.transitionFragments(
                    supportFragmentManager,
                    oldFragment,
                    newFragment,
                    onboardingState.onboardingStep,
                )
            } else {
                // With no previous fragment, as on the first step shown, the new fragment is added
                // to contentPanel directly, tagged with its step so that later transitions can
                // locate it.
                supportFragmentManager.beginTransaction().apply {
                    add(R.id.contentPanel, newFragment, onboardingState.onboardingStep)
                    commit()
                }
            }

            currentOnboardingState = onboardingState
        }
    }

    /**
     * Builds a new fragment for each step state, passing it the data that step needs. PendingState
     * and any other state not listed give null.
     */
    private fun createFragment(onboardingState: OnboardingState): Fragment? {
        return when (onboardingState) {
            is OnboardingState.NameState -> CaptureNameFragment.newInstance(onboardingState.userId)
            is OnboardingState.GenderState -> CaptureGenderFragment.newInstance(onboardingState.user)
            is OnboardingState.ShowMyProfileState -> ShowMyProfileFragment.newInstance(onboardingState.user)
            is OnboardingState.SeekingState -> CaptureSeekingFragment.newInstance(onboardingState.user)
            is OnboardingState.BirthdayState -> CaptureBirthdayFragment.newInstance(onboardingState.userId)
            is OnboardingState.AboutMeState -> CaptureAboutMeFragment.newInstance(onboardingState.aboutMe)
            is OnboardingState.PhotoState -> CapturePhotoFragment.newInstance()
            is OnboardingState.LocationState -> CaptureLocationFragment.newInstance()
            is OnboardingState.EmailState -> CaptureEmailFragment.newInstance(onboardingState.isNewUser, onboardingState.forceEmailCapture)
            is OnboardingState.BrandSurveyState -> BrandSurveyFragment.newInstance()
            is OnboardingState.RootsState -> CaptureRootsFragment.newInstance(onboardingState.userId)
            is OnboardingState.DenominationState -> CaptureDenominationsFragment.newInstance(onboardingState.userId)
            is OnboardingState.ShowCmpState -> ConsentPromptFragment.newInstance()
            is OnboardingState.TermsUpdateState -> UpdateTermsFragment.newInstance()
            else -> null
        }
    }
}
