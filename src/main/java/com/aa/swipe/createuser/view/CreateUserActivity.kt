package com.aa.swipe.createuser.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import auth.session.LogoutReason
import com.aa.swipe.R
import com.aa.swipe.auth.sms.view.SmsCodeFragment
import com.aa.swipe.auth.sms.view.SmsPhoneFragment
import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.captureemail.view.CaptureEmailFragment
import com.aa.swipe.capturelocation.view.CaptureLocationFragment
import com.aa.swipe.capturename.view.CaptureNameFragment
import com.aa.swipe.capturegender.view.CaptureGenderFragment
import com.aa.swipe.captureseeking.view.CaptureSeekingFragment
import com.aa.swipe.capturebirthday.view.CaptureBirthdayFragment
import com.aa.swipe.registeruser.view.RegisterUserFragment
import com.aa.swipe.onboarding.survey.view.BrandSurveyFragment
import com.aa.swipe.capturephoto.view.CapturePhotoFragment
import com.aa.swipe.coreg.BriravikLauncher
import com.aa.swipe.createuser.model.CreateUserCommand
import com.aa.swipe.createuser.model.CreateUserState
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.CreateUserBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.nav.option.SwipeNavMenuOption
import com.aa.swipe.v3.onboarding.presentation.OnboardingActivity
import com.app.swipe.main.MainActivity

/**
 * The legacy create-user (onboarding) screen, opened from the splash and from sign-in. It shows the create-user flow's
 * steps (CreateUserViewModel's states) one fragment at a time: from sign-in, a new visitor's phone number and SMS code
 * first (the steps sign the member in); at the flow's end it opens home.
 */
class CreateUserActivity : CreateUserBaseActivity() {
    override val TAG: String = "CreateUserActivity"

    /** The phone steps run before there is a session: an empty one does not send this screen back to sign-in. */
    override val ignoreSession: Boolean = true

    /** Set by CreateUserActivityMembersInjector. */
    lateinit var mercuryBriravikV2Coordinator: BriravikLauncher

    private val createUserViewModel: CreateUserViewModel by viewModels()

    private lateinit var binding: CreateUserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_user)
        binding.lifecycleOwner = this
        binding.setViewModel(createUserViewModel)
        // A recreated screen keeps the view model's flow where it was
        if (savedInstanceState == null) {
            createUserViewModel.startOnboarding(checkProfileQuality = false)
        }
    }

    override fun onRegisterViewModels(): List<MviViewModel<*>> = listOf(createUserViewModel)

    override fun handleState(state: MviState) {
        if (state !is CreateUserState) return
        val fragment = createFragmentForState(state) ?: return
        // The same step shown again (its state re-sent) keeps its fragment
        if (supportFragmentManager.findFragmentById(R.id.contentPanel)?.tag == state.onboardingStep) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.contentPanel, fragment, state.onboardingStep)
            .commit()
    }

    /** The fragment of each step this screen holds; null leaves the screen as it is (the pending state). */
    private fun createFragmentForState(state: CreateUserState): Fragment? = when (state) {
        is CreateUserState.SmsCaptureState -> SmsPhoneFragment()
        is CreateUserState.SmsCodeValidationState -> SmsCodeFragment()
        is CreateUserState.EmailState -> CaptureEmailFragment.newInstance(state.isNewUser)
        is CreateUserState.LocationState -> CaptureLocationFragment.newInstance()
        is CreateUserState.NameState -> CaptureNameFragment()
        is CreateUserState.GenderState -> CaptureGenderFragment()
        is CreateUserState.SeekingState -> CaptureSeekingFragment.newInstance(state.seekGender)
        is CreateUserState.BirthdayState -> CaptureBirthdayFragment()
        is CreateUserState.RegisterUserState -> RegisterUserFragment()
        is CreateUserState.BrandSurveyState -> BrandSurveyFragment.create()
        is CreateUserState.PhotoState -> CapturePhotoFragment.createInstance()
        else -> null
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CreateUserCommand.End -> {
                startActivity(MainActivity.createIntent(this, SwipeNavMenuOption.Swiper, flags = Intent.FLAG_ACTIVITY_CLEAR_TASK))
                overridePendingTransition(0, 0)
                finish()
            }

            is CreateUserCommand.GoToNewOnboarding -> {
                startActivity(OnboardingActivity.createIntent(this))
                finish()
            }

            is CreateUserCommand.Logout -> {
                // Back from the first step: the visitor leaves the flow for the sign-in screen
                logout(LogoutReason.Onboarding)
                startActivity(SignInActivity.createIntent(this))
                finish()
            }

            else -> {}
        }
    }

    companion object {
        const val EXTRA_FROM_SPLASH = "extraFromSplash"

        /** The splash opens it with the default; sign-in passes false. */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, fromSplash: Boolean = true): Intent =
            Intent(context, CreateUserActivity::class.java).putExtra(EXTRA_FROM_SPLASH, fromSplash)
    }
}
