/*
 * Runs onboarding as a queue of screens built from the user's profile. A user result comes in
 * through handleUserResult or refreshUser. loadUser then stores the user and the new-user flag and
 * sets the shared GenderManager gender. In a coroutine it may fetch terms updates, then calls
 * processStepNames to fill the queue from the configured step names. Each add method queues its
 * state only when its own check on the user, the new-user flag, prefs, permission or terms list
 * passes. showNextState pops one state at a time into onboardingState and emits END on
 * onboardingCommand once the queue is empty, while a failed user fetch emits LOGOUT instead.
 */
package com.aa.swipe.onboarding.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.core.configuration.AppConfig
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.FeatureConfigManager
import com.aa.swipe.main.GenderManager
import com.aa.swipe.main.abtest.ABTest
import com.aa.swipe.main.abtest.TestCohort
import com.aa.swipe.model.User
import com.aa.swipe.onboarding.gender.model.Gender
import com.aa.swipe.onboarding.main.model.OnboardingCommand
import com.aa.swipe.onboarding.main.model.OnboardingState
import com.aa.swipe.onboarding.main.model.OnboardingState.AboutMeState
import com.aa.swipe.onboarding.main.model.OnboardingState.BirthdayState
import com.aa.swipe.onboarding.main.model.OnboardingState.BrandSurveyState
import com.aa.swipe.onboarding.main.model.OnboardingState.DenominationState
import com.aa.swipe.onboarding.main.model.OnboardingState.EmailState
import com.aa.swipe.onboarding.main.model.OnboardingState.GenderState
import com.aa.swipe.onboarding.main.model.OnboardingState.LocationState
import com.aa.swipe.onboarding.main.model.OnboardingState.NameState
import com.aa.swipe.onboarding.main.model.OnboardingState.PendingState
import com.aa.swipe.onboarding.main.model.OnboardingState.PhotoState
import com.aa.swipe.onboarding.main.model.OnboardingState.RootsState
import com.aa.swipe.onboarding.main.model.OnboardingState.SeekingState
import com.aa.swipe.onboarding.main.model.OnboardingState.ShowCmpState
import com.aa.swipe.onboarding.main.model.OnboardingState.ShowMyProfileState
import com.aa.swipe.onboarding.main.model.OnboardingState.TermsUpdateState
import com.aa.swipe.onboarding.main.util.OnboardingValidator
import com.aa.swipe.onboarding.terms.model.TermsAndConditionsUpdate
import com.aa.swipe.onboarding.terms.repo.UpdateTermsRepo
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.user.repo.UserRepo
import com.aa.swipe.util.LocationHelper
import com.aa.swipe.util.Prefs
import com.aa.swipe.util.setValueOnMain
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

@HiltViewModel
@ExperimentalCoroutinesApi
@FlowPreview
class OnboardingViewModel @Inject constructor(
    private val prefs: Prefs,
    private val userRepo: UserRepo,
    private val updateTermsRepo: UpdateTermsRepo,
    private val configManager: AppConfiguration
) : ViewModel() {

    /**
     * Defaults to false, and loadUser overwrites it before any step is built.
     */
    private var isNewUser: Boolean = false
    /**
     * It is lateinit, and most add methods read it, so processStepNames must not run before
     * loadUser has set it or it throws UninitializedPropertyAccessException.
     */
    private lateinit var user: User
    /**
     * Starts as PendingState, so observers see a waiting state until the first step is shown.
     */
    private val mOnboardingState = DefaultMutableLiveData<OnboardingState>(PendingState())
    val onboardingState: LiveData<OnboardingState>
        get() {
            return mOnboardingState
        }
    /**
     * Commands are kept apart from screen state and stay DEFAULT until END or LOGOUT is sent.
     */
    private val mOnboardingCommand = DefaultMutableLiveData<OnboardingCommand>(OnboardingCommand.DEFAULT)
    val onboardingCommand: LiveData<OnboardingCommand>
        get() {
            return mOnboardingCommand
        }
    /**
     * A first-in, first-out list of pending steps, filled by processStepNames and drained one at a
     * time by showNextState through poll.
     */
    private val onboardingStates = LinkedList<OnboardingState>()
    /**
     * Replaced only when the terms fetch in loadUser succeeds with data, and otherwise keeps its
     * earlier value, which starts out empty.
     */
    private var termsUpdates: List<TermsAndConditionsUpdate> = emptyList()

    fun handleUserResult(result: RetrofitResult<User>, isNewUser: Boolean) {
        // The code needs both success and non-null data to load the user, and any other result
        // logs the user out.
        if (result.isSuccess && result.data != null) {
            loadUser(result.data!!, isNewUser)
        } else {
            mOnboardingCommand.setValueOnMain(OnboardingCommand.LOGOUT)
        }
    }

    fun processStepNames() {
        // The config list order sets the step order. Unknown names are skipped silently. The queue
        // is cleared first, so the steps are rebuilt from scratch.
        onboardingStates.clear()
        for (stepName in AppConfig.appBehavior.onboardingConfig.value) {
            when (stepName) {
                "birthdayFrag" -> addBirthdayStep()
                "termsUpdateFrag" -> addTermsUpdateStep()
                "seekingFrag" -> addSeekingStep()
                "showMyProfileFrag" -> addShowMyProfileStep()
                "genderFrag" -> addGenderStep()
                "rootsFrag" -> addRootsStep()
                "photoFrag" -> addPhotoStep()
                "locationFrag" -> addLocationStep()
                "denominationFrag" -> addDenominationStep()
                "brandSurveyFrag" -> addBrandSurveyStep()
                "aboutMeFrag" -> addAboutMeStep()
                "cmpFrag" -> addCmpStep()
                "nameFrag" -> addNameStep()
                "emailFrag" -> addEmailStep()
            }
        }
    }

    fun addAboutMeStep() {
        // Existing users skip this step once their text passes the validator, while new users
        // always get it. A null aboutMe is passed on as an empty string.
        if (!this.isNewUser && OnboardingValidator.isAboutMeSatisfied(user.aboutMe)) return
        onboardingStates.add(AboutMeState(user.aboutMe ?: ""))
    }

    fun addBirthdayStep() {
        if (!OnboardingValidator.isAgeSet(user)) {
            onboardingStates.add(BirthdayState(user.id))
        }
    }

    fun addBrandSurveyStep() {
        if (isNewUser) {
            onboardingStates.add(BrandSurveyState())
        }
    }

    fun addCmpStep() {
        if (OnboardingValidator.needsCmp(user)) {
            onboardingStates.add(ShowCmpState(user.id))
        }
    }

    fun addDenominationStep() {
        if (OnboardingValidator.needsDenomination(user)) {
            onboardingStates.add(DenominationState(user.id))
        }
    }

    fun addEmailStep() {
        if (OnboardingValidator.needsEmail(user, isNewUser, prefs)) {
            onboardingStates.add(
                EmailState(
                    user.id,
                    isNewUser,
                    ABTest.ForceEmailCapture.findActiveCohort() == TestCohort.ForceEmailCapture
                )
            )
        }
    }

    fun addGenderStep() {
        if (!OnboardingValidator.isGenderSet(user)) {
            onboardingStates.add(GenderState(user))
        }
    }

    fun addLocationStep() {
        if (LocationHelper.hasLocationPermission(SwipeApplication.getInstance())) {
            onboardingStates.add(LocationState())
        }
    }

    fun addNameStep() {
        if (!OnboardingValidator.isValidName(user.name)) {
            onboardingStates.add(NameState(user.id))
        }
    }

    fun addPhotoStep() {
        if (!OnboardingValidator.hasPhotos(user)) {
            onboardingStates.add(PhotoState())
        }
    }

    fun addRootsStep() {
        if (OnboardingValidator.needsRoots(user)) {
            onboardingStates.add(RootsState(user.id))
        }
    }

    fun addSeekingStep() {
        if (!OnboardingValidator.isSearchGenderValid(user)) {
            onboardingStates.add(SeekingState(user))
        }
    }

    fun addShowMyProfileStep() {
        // Uses the same gender check as addGenderStep, so if both step names are configured, both
        // steps are queued or both are skipped.
        if (!OnboardingValidator.isGenderSet(user)) {
            onboardingStates.add(ShowMyProfileState(user))
        }
    }

    fun addTermsUpdateStep() {
        if (OnboardingValidator.hasTermsUpdates(termsUpdates)) {
            onboardingStates.add(TermsUpdateState())
        }
    }

    fun sendEndCommand() {
        mOnboardingCommand.setValueOnMain(OnboardingCommand.END)
    }

    fun loadUser(user: User, isNewUser: Boolean) {
        this.user = user
        this.isNewUser = isNewUser
        // A gender value with no match falls back to UNDEFINED. isStateApplicable later reads this
        // shared value for ShowMyProfileState.
        GenderManager.gender = Gender.findByValue(user.gender.value) ?: Gender.UNDEFINED
        viewModelScope.launch {
            // The cast assumes the flag holds a Boolean, and any other value throws
            // ClassCastException inside the coroutine.
            if (!(FeatureConfigManager.termsOfServiceEnabled.value as Boolean)) {
                processStepNames()
                showNextState()
            } else {
                val result: RetrofitResult<List<TermsAndConditionsUpdate>> = updateTermsRepo.getTermsAndConditionsUpdates()
                // If the fetch fails, the earlier termsUpdates are kept and the steps are still
                // built, so onboarding goes on.
                if (result.isSuccess && result.data != null) {
                    termsUpdates = result.data!!
                }
                processStepNames()
                showNextState()
            }
        }
    }

    fun refreshUser(isNewUser: Boolean) {
        // Shows PendingState before the fetch, so the UI waits while the user is reloaded and the
        // queue is rebuilt.
        mOnboardingState.setValueOnMain(PendingState())
        viewModelScope.launch {
            val userResult: RetrofitResult<User> = userRepo.getSelf()
            handleUserResult(userResult, isNewUser)
        }
    }

    /**
     * Checked when a state is shown rather than when it is queued. ShowMyProfileState passes only
     * while GenderManager.gender is still UNDEFINED, so it is skipped if that shared value has
     * changed since loadUser. ShowCmpState passes only while the CMP setting is on, and every
     * other state always passes.
     */
    fun isStateApplicable(state: OnboardingState): Boolean {
        return when (state) {
            is ShowMyProfileState -> {
                GenderManager.gender == Gender.UNDEFINED
            }
            is ShowCmpState -> {
                configManager.cmpSettingsEnabled.value as Boolean
            }
            else -> {
                true
            }
        }
    }

    fun showNextState() {
        if (onboardingStates.isEmpty()) {
            sendEndCommand()
        } else {
            // poll returns null only on an empty list, which the branch above already handles, so
            // the elvis return is just a guard.
            val state = onboardingStates.poll() ?: return
            if (isStateApplicable(state)) {
                mOnboardingState.setValueOnMain(state)
            } else {
                // Recurses past each state that fails its check. For example, a queue holding only
                // ShowCmpState with CMP off drops that state, finds the list empty and sends END.
                showNextState()
            }
        }
    }
}
