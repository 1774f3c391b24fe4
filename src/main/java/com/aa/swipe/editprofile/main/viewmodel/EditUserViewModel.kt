/*
 * Backs the profile edit screen: it loads the user's birthdate, essay length config and self
 * profile, keeps the editable text fields in memory, and saves the changed ones as essays.
 * loadProfile fills the fields and emits a Loaded state. Each update action changes one field,
 * marks it dirty and re-emits the state so the remaining-character counts follow the text.
 * UpdateUser makes saveChanges launch one ioScope save per dirty field, then a forced self-user
 * refetch that waits for those saves. Limits come from app preferences, feature flags, the loaded
 * essay config, or the fallback of 50.
 */
package com.aa.swipe.editprofile.main.viewmodel

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.editprofile.main.model.EditUserAction
import com.aa.swipe.editprofile.main.model.EditUserCommand
import com.aa.swipe.editprofile.main.model.EditUserState
import com.app.swipe.main.AppPreferences
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.onboarding.ProfileEditSelfEssayDTO
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.setting.ProfileEssay
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.app.swipe.settings.SwipeSettingsMarkerTwo
import com.aa.swipe.v3.dimensions.domain.GetDimensionsUseCase
import app.dimension.tiles.toTileState
import app.featureflags.PhoenixFeatureProvider
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import logging.Logger
import app.coroutine.scope.CoroutineScopeProvider

/**
 * Starts in EditUserState.Loading and stays there until loadProfile emits Loaded or Error.
 */
class EditUserViewModel
    constructor(
        private val profileRepo: AffinityProfileRepo,
        private val resources: Resources,
        private val scopeManager: CoroutineScopeProvider,
        private val appConfiguration: AppPreferences,
        stopLiveSettingsOption: SwipeSettingsMarkerTwo?,
        private val phoenixFeatureProvider: PhoenixFeatureProvider,
        private val getDimensions: GetDimensionsUseCase,
    ) : MviViewModel<EditUserState>(initialState = EditUserState.Loading) {
        // Both labels are resolved once, at construction, and are reused by every getGenderOptions
        // call.
        private val menName = resources.getString(R.string.onboarding2_men)
        private val womenName = resources.getString(R.string.onboarding2_women)
        // Per-essay limit config from fetchProfileEssay. It stays empty until loadProfile
        // succeeds, so until then findEssayMaxCharacters returns its fallback.
        private var profileEssays: List<ProfileEssay> = emptyList()

        // Current text of each editable field. It is seeded from the self user in loadProfile and
        // then replaced by update actions; null means no value yet.
        private var aboutMe: String? = null
        private var occupation: String? = null
        private var education: String? = null
        private var company: String? = null
        private var faithStatement: String? = null
        private var birthDate: String? = null
        private var hometown: String? = null

        // Dirty flags, set by handleAction when a value actually changes. saveChanges sends only
        // the fields whose flag is set, and hasUnsavedChanges ORs them together.
        private var aboutMeUpdated: Boolean = false
        private var occupationUpdated: Boolean = false
        private var educationUpdated: Boolean = false
        private var faithStatementUpdated: Boolean = false
        private var coreValuesExplanationUpdated: Boolean = false
        private var coreValuesExplanation: String? = null
        private var companyUpdated: Boolean = false
        private var hometownUpdated: Boolean = false

        private var stopLiveSettingsOption: SwipeSettingsMarkerTwo? = null

        // Jobs started by saveEssay since the last saveChanges call. saveChanges snapshots and
        // clears the list so each refetch waits only on its own batch.
        private val pendingSaves = mutableListOf<Job>()

        /** Drops the cached self user so the reload reads the profile as edited, then reloads it. */
        fun refreshUser() {
            profileRepo.clearCachedSelfUser()
            // This runs after the cache clear, so fetchSelfUser inside loadProfile cannot return
            // the dropped copy.
            loadProfile()
        }

        fun loadProfile() {
            // The three fetches run one after another in this coroutine, so birthDate and
            // profileEssays are already set when emitLoadedState builds the limits and birthday
            // text.
            viewModelScope.launch {
                val birthdateResp = profileRepo.fetchBirthdate()
                // A failed or empty birthdate response is ignored and leaves the previous
                // birthDate, so the screen still loads.
                if (birthdateResp.isSuccessful) {
                    birthdateResp.data?.let {
                        birthDate = it.birthdate
                    }
                }

                val essaysResponse = profileRepo.fetchProfileEssay()
                // As with the birthdate, a failure here keeps the old essay config; a null essays
                // list becomes empty.
                if (essaysResponse.isSuccessful) {
                    essaysResponse.data?.let { profileEssaysResponse ->
                        profileEssays = profileEssaysResponse.essays ?: emptyList()
                    }
                }

                val response = profileRepo.fetchSelfUser()
                val user = response.data

                // Only a failed or null self-user fetch ends in Error; the two earlier fetches
                // cannot cause it.
                if (!response.isSuccessful || user == null) {
                    updateState(EditUserState.Error)
                } else {
                    aboutMe = user.aboutMe
                    occupation = user.occupation
                    education = user.education
                    faithStatement = user.faithStatement
                    // Company and hometown are read from the user's essays by attribute type. The
                    // same numbers, 157 and 1764, are used to save them and to look up their
                    // limits.
                    company = user.essays?.find { it.attributeType == 157 }?.text
                    hometown = user.essays?.find { it.attributeType == 1764 }?.text

                    // The Loaded state is emitted before the other-items command and the
                    // dimensions fetch, so the text fields show without waiting for dimensions.
                    emitLoadedState()

                    dispatchCommand(EditUserCommand.LoadOtherUserItems(user))

                    fetchDimensions()
                }
            }
        }

        private suspend fun fetchDimensions() {
            // When the use case returns null, no dimensions command is sent and the screen keeps
            // whatever it showed before.
            val entry = getDimensions.loadDimensions() ?: return
            dispatchCommand(EditUserCommand.ShowDimensions(entry.toTileState()))
        }

        // The dirty flags are left as they are after saving, so a later call sends those fields
        // again.
        private fun saveChanges() {
            if (aboutMeUpdated) {
                saveEssay(38, aboutMe)
            }

            if (occupationUpdated) {
                saveEssay(204, occupation)
            }

            if (educationUpdated) {
                saveEssay(58, education)
            }

            if (faithStatementUpdated) {
                saveEssay(53, faithStatement)
            }

            if (coreValuesExplanationUpdated) {
                saveEssay(1823, coreValuesExplanation)
            }

            if (companyUpdated) {
                saveEssay(157, company)
            }

            if (hometownUpdated) {
                saveEssay(1764, hometown)
            }

            // The saves above run on ioScope, and this refresh waits for all of them to complete.
            val saves = pendingSaves.toList()
            pendingSaves.clear()
            scopeManager.ioScope.launch {
                // joinAll waits for every save, whether it succeeded or failed, so the refetch
                // always runs after the last update request has ended.
                saves.joinAll()
                profileRepo.fetchSelfUser(forceRefetch = true)
            }
        }

        private fun saveEssay(
            attributeType: Int,
            essay: String?,
        ) {
            // A null essay launches nothing and adds no job, so that field is skipped without any
            // log.
            essay?.let {
                pendingSaves += scopeManager.ioScope.launch {
                    val response =
                        profileRepo.updateSelfEssay(
                            ProfileEditSelfEssayDTO(
                                attributeType = attributeType,
                                text = it,
                            ),
                        )

                    // The outcome is only logged. A failed save does not change state or the dirty
                    // flags.
                    if (response.isSuccessful) {
                        Logger.log("EditUserActivity", "EditProfile Essays successfully updated.")
                    } else {
                        Logger.logError(
                            "EditUserActivity",
                            Exception("EditProfile Essays failed to update."),
                            "${response.code}",
                        )
                    }
                }
            }
        }

        // Rebuilds the whole Loaded state from the current fields. Null text shows as empty, and
        // remaining counts are recomputed on each call.
        private fun emitLoadedState() {
            updateState(
                EditUserState.Loaded(
                    birthday = formattedBirthDate,

                    aboutMe = aboutMe.orEmpty(),
                    aboutMeRemainingCharacters = getRemainingCharacters(ABOUT_ME_FIELD),
                    aboutMeMaxCharacterLength = getMaxCharacters(ABOUT_ME_FIELD),

                    occupation = occupation.orEmpty(),
                    occupationRemainingCharacters = getRemainingCharacters(OCCUPATION_FIELD),
                    occupationMaxCharacterLength = getMaxCharacters(OCCUPATION_FIELD),

                    education = education.orEmpty(),
                    educationRemainingCharacters = getRemainingCharacters(EDUCATION_FIELD),
                    educationMaxCharacterLength = getMaxCharacters(EDUCATION_FIELD),

                    faithStatement = faithStatement.orEmpty(),
                    faithStatementRemainingCharacters = getRemainingCharacters(FAITH_STATEMENT_FIELD),
                    faithStatementMaxCharacterLength = getMaxCharacters(FAITH_STATEMENT_FIELD),
                    faithStatementVisibility = defaultVisibility,

                    company = company.orEmpty(),
                    companyRemainingCharacters = getRemainingCharacters(COMPANY_FIELD),
                    companyMaxCharacterLength = getMaxCharacters(COMPANY_FIELD),
                    companyVisibility = defaultVisibility,

                    hometownVisibility = defaultVisibility,
                    hometown = hometown.orEmpty(),
                    hometownRemainingCharacters = getRemainingCharacters(HOMETOWN_FIELD),
                    hometownMaxCharacterLength = getMaxCharacters(HOMETOWN_FIELD),
                ),
            )
        }

        override suspend fun handleAction(action: MviAction) {
            when (action) {
                is EditUserAction.UpdateAboutMe -> {
                    // Equal text is a no-op, so repeating the same value neither marks the field
                    // dirty nor emits a state.
                    if (aboutMe != action.aboutMe) {
                        aboutMe = action.aboutMe
                        aboutMeUpdated = true
                        emitLoadedState()
                    }
                }

                is EditUserAction.UpdateFaithStatement -> {
                    if (faithStatement != action.faithStatement) {
                        faithStatement = action.faithStatement
                        faithStatementUpdated = true
                        emitLoadedState()
                    }
                }

                is EditUserAction.UpdateEducation -> {
                    if (education != action.education) {
                        education = action.education
                        educationUpdated = true
                        emitLoadedState()
                    }
                }

                is EditUserAction.UpdateOccupation -> {
                    if (occupation != action.occupation) {
                        occupation = action.occupation
                        occupationUpdated = true
                        emitLoadedState()
                    }
                }

                is EditUserAction.UpdateCoreValuesExplanation -> {
                    // This records the value and sets its flag for saving, but it emits no new
                    // state.
                    if (coreValuesExplanation != action.coreValuesExplanation) {
                        coreValuesExplanation = action.coreValuesExplanation
                        coreValuesExplanationUpdated = true
                    }
                }

                is EditUserAction.UpdateCompany -> {
                    if (company != action.company) {
                        company = action.company
                        companyUpdated = true
                        emitLoadedState()
                    }
                }

                is EditUserAction.UpdateHometown -> {
                    if (hometown != action.hometown) {
                        hometown = action.hometown
                        hometownUpdated = true
                        emitLoadedState()
                    }
                }

                is EditUserAction.UpdateUser -> {
                    // Saving runs in other scopes, so handleAction returns without waiting for the
                    // requests.
                    saveChanges()
                }

                is EditUserAction.GenderSaved -> {
                    action.identitiesUpdated
                    // The refetched user is not used here.
                    profileRepo.fetchSelfUser(forceRefetch = true)
                }

                is EditUserAction.DismissKeyboard -> {
                    dispatchCommand(EditUserCommand.DismissKeyboardCommand)
                }

                is EditUserAction.DimensionTapped -> {
                    dispatchCommand(EditUserCommand.GoToDimensionsSetup(action.entry))
                }

                is EditUserAction.DimensionsUpdated -> {
                    // Re-runs the same load as loadProfile's last step, so tiles update without
                    // reloading the whole profile.
                    fetchDimensions()
                }
            }
        }

        // Result is the limit minus the current length, with null text counting as 0. For example,
        // a limit of 50 and occupation "Nurse" gives 45. Text longer than the limit gives a
        // negative number, and an unknown field gives 0.
        fun getRemainingCharacters(field: String): Int {
            // All four limits are read up front, but only the one for the requested field is used.
            val faithMax = getMaxCharacters(FAITH_STATEMENT_FIELD)
            val aboutMax = getMaxCharacters(ABOUT_ME_FIELD)
            val educationMax = getMaxCharacters(EDUCATION_FIELD)
            val occupationMax = getMaxCharacters(OCCUPATION_FIELD)

            val remainingCharacters =
                when (field) {
                    FAITH_STATEMENT_FIELD -> faithMax - (faithStatement?.length ?: 0)
                    ABOUT_ME_FIELD -> aboutMax - (aboutMe?.length ?: 0)
                    EDUCATION_FIELD -> educationMax - (education?.length ?: 0)
                    OCCUPATION_FIELD -> occupationMax - (occupation?.length ?: 0)
                    COMPANY_FIELD -> getMaxCharacters(COMPANY_FIELD) - (company?.length ?: 0)
                    HOMETOWN_FIELD -> getMaxCharacters(HOMETOWN_FIELD) - (hometown?.length ?: 0)
                    else -> 0
                }
            return remainingCharacters
        }

        // Each field has its own source for the limit. An unknown field name gets MAX_CHARACTERS
        // (50).
        fun getMaxCharacters(field: String): Int =
            when (field) {
                ABOUT_ME_FIELD -> {
                    appConfiguration.aboutMeMaxChars.value.toInt()
                }

                OCCUPATION_FIELD -> {
                    // The preference limit applies only when both the app behavior switch and the
                    // preference are on. Otherwise occupation falls back to 50.
                    if (AppBehaviorAccessor.appBehavior.isDynamicLimitsEnabled &&
                        appConfiguration.dynamicEssayLimitsEnabled.value
                    ) {
                        appConfiguration.occupationMaxChars.value.toInt()
                    } else {
                        MAX_CHARACTERS
                    }
                }

                EDUCATION_FIELD -> {
                    // Essay config for attribute 58 wins when it is loaded. If not, the limit is
                    // the preference value when dynamic limits are on, or else 50.
                    findEssayMaxCharacters(
                        58,
                        if (AppBehaviorAccessor.appBehavior.isDynamicLimitsEnabled &&
                            appConfiguration.dynamicEssayLimitsEnabled.value
                        ) {
                            appConfiguration.educationMaxChars.value.toInt()
                        } else {
                            MAX_CHARACTERS
                        },
                    )
                }

                FAITH_STATEMENT_FIELD -> {
                    appConfiguration.faithStatementMaxChars.value.toInt()
                }

                COMPANY_FIELD -> {
                    // Company and hometown use the essay config entry, or 50 when there is none.
                    findEssayMaxCharacters(157, MAX_CHARACTERS)
                }

                HOMETOWN_FIELD -> {
                    findEssayMaxCharacters(1764, MAX_CHARACTERS)
                }

                else -> MAX_CHARACTERS
            }

        // Limit from the loaded essay config for this attribute, or the fallback when it has none.
        private fun findEssayMaxCharacters(
            attributeType: Int,
            defaultCharacters: Int,
        ): Int = profileEssays.find { it.essayId == attributeType }?.maxCharacters ?: defaultCharacters

        fun getGenderOptions(): List<ProfileSettingOption> {
            // Returns two options, and each one uses the Gender value for both value and id.
            return listOf(
                ProfileSettingOption(
                    name = menName,
                    value = Gender.MALE.value,
                    id = Gender.MALE.value,
                ),
                ProfileSettingOption(
                    name = womenName,
                    value = Gender.FEMALE.value,
                    id = Gender.FEMALE.value,
                ),
            )
        }

        // Views of the current fields with null shown as empty. They reflect edits made before
        // saving.
        val aboutMeOrEmpty get() = aboutMe.orEmpty()
        val hometownOrEmpty get() = hometown.orEmpty()
        val occupationOrEmpty get() = occupation.orEmpty()
        val educationOrEmpty get() = education.orEmpty()
        val faithStatementOrEmpty get() = faithStatement.orEmpty()
        val companyOrEmpty get() = company.orEmpty()

        // True while any field has been changed since load. The flags are not cleared by saving.
        val hasUnsavedChanges: Boolean
            get() =
                aboutMeUpdated ||
                    occupationUpdated ||
                    educationUpdated ||
                    faithStatementUpdated ||
                    coreValuesExplanationUpdated ||
                    companyUpdated ||
                    hometownUpdated

        val educationVisibility: Int
            get() =
                if (AppBehaviorAccessor.appBehavior.isEducationVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

        // Faith statement, company and hometown all share this visibility, set by the feature
        // provider's flag.
        val defaultVisibility: Int
            get() =
                if (phoenixFeatureProvider.isEnabled()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

        val formattedBirthDate: String
            get() {
                // The stored date must be in yyyy-MM-dd form, or LocalDate.parse throws. With an
                // English locale, "1990-03-05" shows as "Mar 05, 1990".
                birthDate?.let {
                    val date = LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    return DateTimeFormatter.ofPattern("MMM dd, yyyy").format(date)
                }

                // No birthdate loaded yet shows as an empty string.
                return ""
            }

        companion object {
            /**
             * These keys are only matched against each other in the when branches. Their text is
             * not otherwise read.
             */
            const val ABOUT_ME_FIELD = "ABOUT_ME_FIELD"
            const val OCCUPATION_FIELD = "OCCUPATION_FIELD"
            const val EDUCATION_FIELD = "EDUCATION_FIELD"
            const val FAITH_STATEMENT_FIELD = "FAITH_STATEMENT_FIELD"
            const val COMPANY_FIELD = "COMPANY_FIELD"
            const val HOMETOWN_FIELD = "HOMETOWN_FIELD"
            /**
             * Fallback limit for fields without a configured or dynamic value.
             */
            const val MAX_CHARACTERS = 50
        }
    }
