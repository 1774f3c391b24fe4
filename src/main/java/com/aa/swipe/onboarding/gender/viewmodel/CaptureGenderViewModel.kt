/*
 * Runs the gender step of onboarding. It loads gender and identity options from GenderRepo,
 * indexes them by id, and reports progress to the screen through captureGenderState. The user
 * either picks one gender with selectGender or picks several identities through the more-specific
 * flow, and submitGender sends that choice through UserUpdateRepo. initWithUserId must be called
 * first, because it sets the lateinit userId that updateUser reads. On a successful update the
 * matching Gender is stored in GenderManager and an AppsFlyer event may be sent.
 */
package com.aa.swipe.onboarding.gender.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.main.GenderManager
import com.aa.swipe.model.UserUpdateDTO
import com.aa.swipe.onboarding.gender.model.CaptureGenderCommand
import com.aa.swipe.onboarding.gender.model.CaptureGenderState
import com.aa.swipe.onboarding.gender.model.Gender
import com.aa.swipe.onboarding.gender.model.GenderIdentity
import com.aa.swipe.onboarding.gender.repo.GenderRepo
import com.aa.swipe.onboarding.main.repo.UserUpdateRepo
import com.aa.swipe.settings.SettingsRepo
import com.aa.swipe.util.setValueOnMain
import com.aa.swipe.analytics.trackers.appsFlyer.AppsFlyerEventTracker
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import logging.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
@FlowPreview
@HiltViewModel
class CaptureGenderViewModel @Inject constructor(
    private val genderRepo: GenderRepo,
    private val userUpdateRepo: UserUpdateRepo,
    private val settingsRepo: SettingsRepo,
    private val appsFlyerEventTracker: AppsFlyerEventTracker
) : ViewModel() {

    /**
     * Set by selectGender and cleared by requestMoreSpecific; while it maps to a known Gender,
     * updateUser sends it and ignores chosenGenderIdentities.
     */
    private var chosenGender: GenderIdentity? = null
    /**
     * Reading this before initWithUserId runs throws UninitializedPropertyAccessException, so
     * submitGender must not come first.
     */
    private lateinit var userId: String

    private val mCaptureGenderState =
        DefaultMutableLiveData<CaptureGenderState>(CaptureGenderState.Loading())
    val captureGenderState: LiveData<CaptureGenderState> = mCaptureGenderState

    private val mCaptureGenderCommand =
        DefaultMutableLiveData<CaptureGenderCommand>(CaptureGenderCommand.Default())
    val captureGenderCommand: LiveData<CaptureGenderCommand> = mCaptureGenderCommand

    /**
     * Reset to false on every successful selectGender; it is saved as a notification preference
     * only when identities are submitted.
     */
    var showOnProfile = DefaultMutableLiveData(false)

    // Lookup maps from id to the loaded genders and gender identities
    val genderMap: HashMap<Int, GenderIdentity> by lazy { HashMap() }
    val identityMap: HashMap<Int, GenderIdentity> by lazy { HashMap() }
    /**
     * Replaced as a whole by onGenderIdentitiesReturned; selectGender does not clear it.
     */
    private val chosenGenderIdentities: MutableList<GenderIdentity> = mutableListOf()

    fun fetchGenders() {
        mCaptureGenderState.setValueOnMain(CaptureGenderState.Loading())

        viewModelScope.launch {
            val response = genderRepo.getGenderOptions()

            if (response.isSuccess) {
                // A successful response with null data emits nothing, so the state stays Loading.
                response.data?.let { genderResponse ->
                    cacheGenderIdentities(genderResponse.genders, genderResponse.identities)

                    // Pre-select male if there are no identities to choose from
                    val initiallySelectedId = genderResponse.identities.isEmpty()
                        .takeIf { it }?.let { Gender.MALE.value }

                    // GendersLoaded is emitted before the pre-selection runs, so a GenderSelected
                    // state follows it when identities are empty.
                    mCaptureGenderState.setValueOnMain(
                        CaptureGenderState.GendersLoaded(
                            genderResponse.genders,
                            genderResponse.identities,
                            initiallySelectedId
                        )
                    )

                    // Trigger the gender selection logic for the initial gender
                    initiallySelectedId?.let { selectGender(it) }
                }
            } else {
                mCaptureGenderState.setValueOnMain(CaptureGenderState.GendersFailedToLoad())
            }
        }
    }

    fun cacheGenderIdentities(
        rawGenders: List<GenderIdentity>,
        rawIdentities: List<GenderIdentity>
    ) {
        // Clearing first makes a refetch replace the old options; if two entries share an id, the
        // later one stays in the map.
        genderMap.clear()
        identityMap.clear()
        rawGenders.forEach { genderMap[it.id] = it }
        rawIdentities.forEach { identityMap[it.id] = it }
    }

    fun initWithUserId(userId: String) {
        this.userId = userId
        fetchGenders()
    }

    /**
     * Submits the user's selected gender choice.
     */
    fun submitGender() {
        // With nothing chosen this does nothing and emits no state.
        if (chosenGender != null || chosenGenderIdentities.isNotEmpty()) {
            mCaptureGenderState.setValueOnMain(CaptureGenderState.Loading())
            updateUser()
        }
    }

    /**
     * Handles the return of gender identity selections for the more selection flow.
     */
    fun onGenderIdentitiesReturned(genderIdentityIds: List<Int>) {
        chosenGenderIdentities.clear()
        // Ids missing from identityMap are dropped; for example, [3, 99] with only 3 known keeps
        // one identity and shows only its name.
        val names = genderIdentityIds.mapNotNull { id ->
            identityMap[id]?.also { chosenGenderIdentities.add(it) }
        }.joinToString(", ") { it.name }

        // An empty names string means no id matched, because each matched identity adds its name
        // to the join.
        if (names.isNotEmpty()) {
            mCaptureGenderState.setValueOnMain(
                CaptureGenderState.GenderIdentitiesReturned(names)
            )
        } else {
            mCaptureGenderState.setValueOnMain(
                CaptureGenderState.NoGenderIdentitiesSelected()
            )
        }
    }

    /**
     * Emits a command to prompt the user to be more specific with their gender identity.
     */
    fun requestMoreSpecific() {
        // Clearing the single gender makes updateUser take the identity path after the user
        // returns from the more-specific flow.
        chosenGender = null
        val currentNames = chosenGenderIdentities.map { it.name }
        val identities = identityMap.values.toList()
        // The current names and every loaded identity go to the screen so it can show the existing
        // picks.
        mCaptureGenderCommand.setValueOnMain(
            CaptureGenderCommand.BeMoreSpecific(currentNames, identities)
        )
        // Default is set straight after, so the stored command no longer holds BeMoreSpecific.
        mCaptureGenderCommand.setValueOnMain(CaptureGenderCommand.Default())
    }

    fun selectGender(checkedId: Int) {
        // Ignore the sentinel id
        if (checkedId == -224) return

        // An id not in genderMap sets chosenGender to null and emits no state.
        chosenGender = genderMap[checkedId]
        chosenGender?.let {
            showOnProfile.setValueOnMain(false)
            mCaptureGenderState.setValueOnMain(
                CaptureGenderState.GenderSelected(
                    checkedId
                )
            )
        }
    }

    fun onUserUpdated() {
        Logger.log("Updated user")
        // GenderManager changes only when the chosen id matches a Gender value; an identity-only
        // submission leaves it as it was.
        Gender.findByValue(chosenGender?.id)?.let { GenderManager.gender = it }
        trackRegistrationIfFemale()
        mCaptureGenderState.setValueOnMain(CaptureGenderState.UserUpdateSuccess())
    }

    fun trackFemaleRegistration() {
        appsFlyerEventTracker.trackEvent(
            AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.FEMALE_REGISTRATION_COMPLETED)
                .build()
        )
    }

    /**
     * Reports a completed female registration to AppsFlyer when a female or cis-woman gender
     * was chosen.
     */
    fun trackRegistrationIfFemale() {
        val selectedIds = mutableListOf<Int>()

        // 1 - Collect the selected identityIds (gender identities)
        chosenGenderIdentities.forEach { selectedIds.add(it.id) }
        // 2 - Collect the selected primary gender ID, if applicable
        chosenGender?.let { selectedIds.add(it.id) }

        // 3 - Check if female or cis-woman was selected
        val containsFemaleGender = selectedIds.any {
            // Gender ids and identity ids are checked together; for example, identities [56] or a
            // gender with id 2 both trigger the event.
            it == FEMALE || it == CIS_WOMAN
        }

        // 4 - Send to AppsFlyer if female or cis-woman selected
        if (containsFemaleGender) {
            trackFemaleRegistration()
        }
    }

    /**
     * Creates a UserUpdateDTO, either with a singular chosen Gender, or a set of chosen
     * GenderIdentities.
     */
    fun updateUser() {
        viewModelScope.launch {
            val user = UserUpdateDTO(userId)

            // A recognised single gender is sent alone; otherwise identities, if any, are sent and
            // showOnProfile is saved; with neither, the DTO carries only userId.
            Gender.findByValue(chosenGender?.id)?.let { selectedGender ->
                user.gender = com.aa.swipe.network.domains.profile.model.Gender.fromValue(selectedGender.value)
            } ?: run {
                if (chosenGenderIdentities.isNotEmpty()) {
                    user.genderIdentities = chosenGenderIdentities.map { it.id }
                    settingsRepo.saveNotificationPref(showOnProfile.value!!)
                }
            }
            val response = userUpdateRepo.updateUser(user)

            // Success runs onUserUpdated on this coroutine; failure only emits UserUpdateFailed,
            // and the choices stay as they are for another submit.
            if (response.isSuccess) {
                onUserUpdated()
            } else {
                mCaptureGenderState.setValueOnMain(CaptureGenderState.UserUpdateFailed())
            }
        }
    }

    companion object {
        /**
         * Matched against both primary gender ids and identity ids in trackRegistrationIfFemale.
         */
        const val FEMALE = 2
        const val CIS_WOMAN = 56
    }
}
