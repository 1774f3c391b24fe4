/*
 * A view model for a gender-capture screen. It lets the user pick a base gender (male or female)
 * or a list of more specific identities from profile setting 256, and it saves the result.
 * `initialize` decides whether the screen is in onboarding, then `loadGenderOptions` builds the
 * two base options and fetches the identity options when profile attributes are enabled. It then
 * emits `GendersLoaded` according to which existing values were passed in. User actions arrive
 * through `handleAction` and change `chosenGender`, `chosenGenderIdentities` and
 * `showMyProfileToGender`, and `saveGender` reads those fields to persist the choice. States
 * emitted by the methods carry the sensitive-data and onboarding-text flags, recomputed at the
 * moment each state is emitted.
 */
package com.aa.swipe.capturegender.viewmodel

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.capturegender.model.CaptureGenderAction
import com.aa.swipe.capturegender.model.CaptureGenderCommand
import com.aa.swipe.capturegender.model.CaptureGenderState
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.GenderStore
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.registeruser.usecase.GenderUpdateUseCase
import com.aa.swipe.registeruser.usecase.ProfileAttributesUseCase
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import com.aa.swipe.util.setValueOnMain
import settings.ProfileSettingLogger
import app.featureflags.FeatureFlags
import app.livedata.StatefulLiveData
import logging.Logger
import kotlinx.coroutines.launch

/**
 * The initial `Loading` state computes the onboarding-text flag without `isFromOnboarding`,
 * because `initialize` has not run yet. So it can be true while editing an existing gender, until
 * `loadGenderOptions` emits its first state.
 */
class CaptureGenderViewModel(
    private val profileRepo: AffinityProfileRepo,
    private val accountRegistrationUseCase: RegisterUserUseCase,
    private val registerProfileAttributesUseCase: ProfileAttributesUseCase,
    private val updateUserGenderUseCase: GenderUpdateUseCase,
    private val appConfiguration: AppPreferences,
) : MviViewModel<CaptureGenderState>(
        CaptureGenderState.Loading(
            FeatureFlags.DockerSensitiveData.isEnabled() && appConfiguration.showSensitiveDisclosure.value,
            FeatureFlags.OnboardingTextUpdates.isEnabled() && appConfiguration.onboardingTextUpdatesEnabled.value &&
                AppBehaviorAccessor.appBehavior.onboardingCaptureGenderTextUpdates,
        ),
    ) {
    companion object {
        const val FEMALE = 2
    }

    /**
     * Set only when the fetched category contains an attribute. While it is null,
     * `submitBeMoreSpecific` dispatches no command.
     */
    private var profileSetting: ProfileSetting? = null
    /**
     * Stays empty when profile attributes are disabled or the fetch returns nothing. In that case
     * `joinSelectedGenderNames` can match no values and yields an empty string.
     */
    private var allGenderIdentities: List<ProfileSettingOption> = listOf()
    /**
     * Built once, synchronously, in `loadGenderOptions`. A non-empty list also acts as the guard
     * against loading twice.
     */
    private var commonGenderIdentities: List<ProfileSettingOption> = listOf()
    /**
     * Mutated in place rather than reassigned. `submitBeMoreSpecific` hands this same list object
     * to the command.
     */
    private val chosenGenderIdentities: MutableList<ProfileSettingOption> = mutableListOf()
    private var chosenGender: ProfileSettingOption? = null
    private var showMyProfileToGender: Gender? = null
    private var showOnProfile = StatefulLiveData(false)
    /**
     * Baseline for `hasUserUpdatedGender` when a base gender is checked, captured while loading.
     */
    private var initialSelectedGender: ProfileSettingOption? = null
    /**
     * Remembers the last base gender that matched. Clearing all specific identities can then
     * restore it.
     */
    private var lastChosenGenderId: Int? = null
    private var hasUserUpdatedGender: Boolean = false
    /**
     * Baseline for `hasUserUpdatedGender` when the show-my-profile-to choice changes.
     */
    private var initialShowMyProfileGender: Gender? = null
    /**
     * True only when `initialize` received no `existingGender`.
     */
    private var isFromOnboarding: Boolean = false

    /**
     * Same checks as the constructor's flag, plus `isFromOnboarding`, so editing an existing
     * gender never shows the onboarding text.
     */
    private fun isOnboardingTextEnabled(): Boolean =
        FeatureFlags.OnboardingTextUpdates.isEnabled() && appConfiguration.onboardingTextUpdatesEnabled.value &&
            AppBehaviorAccessor.appBehavior.onboardingCaptureGenderTextUpdates && isFromOnboarding

    private fun isSensitiveDataEnabled(): Boolean =
        FeatureFlags.DockerSensitiveData.isEnabled() && appConfiguration.showSensitiveDisclosure.value

    fun getHasUserUpdatedGender(): Boolean = hasUserUpdatedGender

    fun getShowOnProfile(): StatefulLiveData<Boolean> = showOnProfile

    /**
     * Example: `initialize(res, existingGender = 1)` sets `isFromOnboarding` to false. A repeat
     * call still updates that flag even though `loadGenderOptions` then returns early.
     */
    fun initialize(
        resources: Resources,
        existingGender: Int? = null,
        existingGenderIdentity: List<Int>? = null,
        showOnMyProfileToggle: Boolean = false,
    ) {
        isFromOnboarding = existingGender == null
        loadGenderOptions(resources, existingGender, existingGenderIdentity, showOnMyProfileToggle)
    }

    /**
     * `id` and `value` are both `gender.value`, so lookups by either field find the same option.
     */
    private fun createGenderOption(
        gender: Gender,
        resources: Resources,
    ): ProfileSettingOption {
        return ProfileSettingOption(
            id = gender.value,
            value = gender.value,
            name = resources.getString(getGenderStringRes(gender)),
        )
    }

    private fun getGenderStringRes(gender: Gender): Int =
        when (gender) {
            Gender.MALE -> R.string.male
            Gender.FEMALE -> R.string.female
            Gender.BOTH -> R.string.both
            Gender.UNDEFINED -> R.string.unknown
        }

    /**
     * Chooses one of three load paths: existing specific identities, an existing base gender only,
     * or neither (fresh onboarding). Each path ends by emitting a single `GendersLoaded`.
     */
    @Suppress("LongMethod")
    private fun loadGenderOptions(
        resources: Resources,
        existingGender: Int?,
        existingGenderIdentities: List<Int>?,
        showOnMyProfileToggle: Boolean,
    ) {
        // The list is filled before the coroutine launches, so a second call returns here even
        // while the first fetch is still running.
        if (commonGenderIdentities.isNotEmpty()) return

        val orientationGenders = listOf(Gender.MALE, Gender.FEMALE)
        commonGenderIdentities = orientationGenders.map { createGenderOption(it, resources) }

        viewModelScope.launch {
            updateState(CaptureGenderState.Loading(isSensitiveDataEnabled(), isOnboardingTextEnabled()))

            // Uses the same setting id 256 that `saveGender` writes back.
            val categories =
                if (appConfiguration.profileAttributesEnabled.value) {
                    profileRepo.fetchProfileSettingsByIdList(listOf(256)).data?.profileSettingCategories
                        ?: emptyList()
                } else {
                    emptyList()
                }
            // Only the first attribute of the first category is used; anything else in the
            // response is ignored.
            val setting = categories.getOrNull(0)?.userProfileAttributes?.getOrNull(0)
            if (setting != null) {
                ProfileSettingLogger.log(setting)
                profileSetting = setting
                allGenderIdentities = setting.options
            }

            // Determine which genders are already selected
            if (!existingGenderIdentities.isNullOrEmpty()) {
                showOnProfile.setValueOnMain(showOnMyProfileToggle)

                // `existingGender` is kept only if it equals a male or female option's value;
                // otherwise `gender` is null before it reaches `Gender.fromValue`.
                val gender =
                    commonGenderIdentities
                        .find { it.value == existingGender }
                        ?.value

                initialShowMyProfileGender = Gender.fromValue(gender)
                showMyProfileToGender = initialShowMyProfileGender
                // `gender` is null here, so no base option starts selected. The raw
                // `existingGender` is passed as `showMyProfileToGender`.
                updateState(
                    CaptureGenderState.GendersLoaded(
                        genderIdentities = commonGenderIdentities,
                        allGenderIdentities = allGenderIdentities,
                        gender = null,
                        selectedNames = joinSelectedGenderNames(existingGenderIdentities),
                        showMyProfileToGender = existingGender,
                        isSensitiveData = isSensitiveDataEnabled(),
                        isOnboardingTextUpdate = isOnboardingTextEnabled(),
                    ),
                )
            } else if (existingGender != null) {
                // Editing with no specific identities: the matching base option becomes both the
                // baseline and the current choice.
                initialSelectedGender = commonGenderIdentities.find { it.value == existingGender }
                chosenGender = commonGenderIdentities.find { it.value == existingGender }
                updateState(
                    CaptureGenderState.GendersLoaded(
                        genderIdentities = commonGenderIdentities,
                        allGenderIdentities = allGenderIdentities,
                        gender = existingGender,
                        selectedNames = null,
                        isSensitiveData = isSensitiveDataEnabled(),
                        isOnboardingTextUpdate = isOnboardingTextEnabled(),
                    ),
                )
            } else {
                val appBehavior = AppBehaviorAccessor.appBehavior
                // Only when profile attributes are disabled is the stored gender used to prefill.
                // Otherwise nothing starts selected.
                if (!appConfiguration.profileAttributesEnabled.value) {
                    val dbGender = GenderStore.getGender()
                    initialSelectedGender = dbGender?.let { createGenderOption(it, resources) }
                    chosenGender = initialSelectedGender
                }

                val initialGenderId = initialSelectedGender?.id
                updateState(
                    CaptureGenderState.GendersLoaded(
                        genderIdentities = commonGenderIdentities,
                        allGenderIdentities = allGenderIdentities,
                        gender = initialGenderId,
                        selectedNames = null,
                        isSensitiveData = isSensitiveDataEnabled(),
                        isOnboardingTextUpdate = isOnboardingTextEnabled(),
                    ),
                )
            }
        }
    }

    // Adds the options with the given values to the chosen identities and joins their names
    private fun joinSelectedGenderNames(genderIdentityValues: List<Int>): String {
        // Values with no matching option are dropped. Example: values [3, 9] against options with
        // values 3, 5 and 7 keep only option 3, whose name becomes the whole result. Because the
        // list is appended to rather than replaced, callers that want a fresh selection clear it
        // first.
        val selectedGenders =
            allGenderIdentities.filter { genderIdentityValues.contains(it.value) }
        chosenGenderIdentities.addAll(selectedGenders)

        // If the values are non-empty but match nothing, the join of an empty list also returns an
        // empty string.
        return if (genderIdentityValues.isNotEmpty()) {
            selectedGenders.mapNotNull { it.name }.sorted().joinToString(", ")
        } else {
            ""
        }
    }

    @Suppress("ReturnCount")
    private suspend fun saveGender(screenFinishing: Boolean) {
        // Nothing is chosen, so the call is a no-op and no state is emitted.
        if (chosenGender == null && chosenGenderIdentities.isEmpty()) {
            return
        }

        updateState(CaptureGenderState.Loading(isSensitiveDataEnabled(), isOnboardingTextEnabled()))

        Logger.log("SwipeApplication", "Updated user")

        // Use the selected gender, or fall back to the show-my-profile-to gender
        val genderValue = chosenGender?.value ?: showMyProfileToGender?.value
        val realGender = Gender.fromValue(genderValue)
        GenderStore.setGender(realGender)
        accountRegistrationUseCase.updateRegistrationDetails(selfGender = realGender)
        val genderSaved = updateUserGenderUseCase.submitValue(realGender)

        // False when no identities are chosen, so a save of only a base gender reports the
        // attribute result as false.
        val profileAttributesSuccess =
            if (chosenGenderIdentities.isNotEmpty()) {
                val selections =
                    chosenGenderIdentities
                        .mapNotNull { it.value }
                        .map { ProfileSettingSelectionDTO(value = it) }

                val setting =
                    ProfileSettingDTO(
                        id = 256,
                        showOnProfile = showOnProfile.value,
                        responses = selections,
                    )

                registerProfileAttributesUseCase.cacheAndFlush(setting)
            } else {
                false
            }

        updateState(
            CaptureGenderState.GenderSaved(
                genderSaved,
                profileAttributesSuccess,
                screenFinishing,
                isSensitiveDataEnabled(),
                isOnboardingTextEnabled(),
            ),
        )
    }

    /**
     * Replaces the identity selection with the returned values. If none resolve to a name, it
     * restores the last checked base gender through `onGenderIdentityChecked` (which clears
     * identities again). If no base gender was ever checked, it emits
     * `NoGenderIdentitiesSelected`.
     */
    fun onSpecificIdentitiesSelected(genderIdentityValues: List<Int>) {
        chosenGenderIdentities.clear()

        val selectedNames = joinSelectedGenderNames(genderIdentityValues)
        if (selectedNames.isNotEmpty()) {
            updateState(
                CaptureGenderState.GenderIdentitiesReturned(
                    selectedNames = selectedNames,
                    showMyProfileToGender = showMyProfileToGender,
                    isSensitiveData = isSensitiveDataEnabled(),
                    isOnboardingTextUpdate = isOnboardingTextEnabled(),
                ),
            )
        } else {
            lastChosenGenderId?.let {
                onGenderIdentityChecked(it)
            } ?: run {
                updateState(
                    CaptureGenderState.NoGenderIdentitiesSelected(
                        isSensitiveData = isSensitiveDataEnabled(),
                        isOnboardingTextUpdate = isOnboardingTextEnabled(),
                    ),
                )
            }
        }
    }

    fun onGenderIdentityChecked(checkedId: Int) {
        // -224 only clears the chosen gender
        if (checkedId == -224) {
            // Leaves the identities and the show-my-profile-to choice untouched.
            chosenGender = null
            return
        }

        // A base gender and specific identities are mutually exclusive, so checking a base gender
        // drops the identities and the show-my-profile-to choice.
        chosenGenderIdentities.clear()
        showMyProfileToGender = null

        chosenGender =
            commonGenderIdentities
                .find {
                    it.value == checkedId
                }

        // Compared against the option captured during loading, so re-checking the original gender
        // resets the flag.
        hasUserUpdatedGender = chosenGender != initialSelectedGender

        // An id matching neither option leaves `chosenGender` null and emits nothing.
        // `lastChosenGenderId` keeps its previous value.
        chosenGender?.let {
            lastChosenGenderId = it.id
            // The show-on-profile toggle is reset when a base gender is chosen.
            showOnProfile.setValueOnMain(false)
            updateState(
                CaptureGenderState.GenderSelected(
                    checkedId = checkedId,
                    isSensitiveData = isSensitiveDataEnabled(),
                    isOnboardingTextUpdate = isOnboardingTextEnabled(),
                ),
            )
        }
    }

    /**
     * Values other than male or female pass null to `Gender.fromValue`.
     */
    fun onShowMyProfileToGenderChecked(value: Int) {
        val selected =
            commonGenderIdentities
                .find {
                    it.value == value
                }

        showMyProfileToGender = Gender.fromValue(selected?.value)

        hasUserUpdatedGender = showMyProfileToGender != initialShowMyProfileGender
    }

    private suspend fun submitBeMoreSpecific() {
        // Cleared before navigating, even when `profileSetting` is null and no command is sent.
        chosenGender = null
        profileSetting?.let {
            dispatchCommand(
                CaptureGenderCommand.BeMoreSpecific(
                    profileSetting = it,
                    chosenGenderIdentities = chosenGenderIdentities,
                ),
            )
        }
    }

    /**
     * Actions not listed here are ignored.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CaptureGenderAction.SaveGender -> saveGender(action.screenFinishing)
            is CaptureGenderAction.OnBeMoreSpecificTapped -> submitBeMoreSpecific()
            is CaptureGenderAction.OnGenderIdentityOptionChecked -> {
                onGenderIdentityChecked(action.value)
            }
            is CaptureGenderAction.SpecificGenderIdentityOptionsSelected -> {
                onSpecificIdentitiesSelected(action.genderIdentityValues)
            }
            is CaptureGenderAction.OnShowMyProfileToGenderOptionChecked -> {
                onShowMyProfileToGenderChecked(action.value)
            }
            else -> {
            }
        }
    }
}
