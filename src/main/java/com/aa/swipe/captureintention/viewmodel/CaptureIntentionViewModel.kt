/*
 * Drives the screen where a user picks an intention (social, or social and dating) and saves that
 * answer. loadIntentOptions runs on the IO context, preselects any intention already saved in the
 * app configuration, and fetches the server's options for the intent attribute to decide which of
 * two fixed options comes first, then emits Loaded. Radio-button actions overwrite intentionId and
 * re-emit Loaded from the cached fields. ContinueTapped records analytics, writes the choice to
 * the registration details and the profile-attribute cache, then emits IntentionSelected. Loaded
 * and IntentionSelected are rebuilt each time from intentionId, intentOptions, logoVisibility and
 * headerGravity.
 */
package com.aa.swipe.captureintention.viewmodel

import analytics.AnalyticsEventBuilder
import android.view.Gravity
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.captureintention.model.CaptureIntentionAction
import com.aa.swipe.captureintention.model.CaptureIntentionState
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.app.swipe.main.AppConfiguration
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingResponse
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.network.retrofit.BaseAPIResponse
import com.aa.swipe.registeruser.usecase.ProfileAttributesUseCase
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import com.aa.swipe.util.AppPreferences
import app.featureflags.FeatureFlags
import app.similarity.IntentionType
import kotlinx.coroutines.launch
import settings.ProfileSettingLogger
import intent.option.IntentOption
import app.coroutine.scope.CoroutineScopeProvider

class CaptureIntentionViewModel(
        private val eventTrackingManager: EventTrackingManager,
        private val registrationUseCase: RegisterUserUseCase,
        private val profileAttributesUseCase: ProfileAttributesUseCase,
        private val profileRepo: AffinityProfileRepo,
        private val prefs: AppPreferences,
        private val appConfiguration: AppConfiguration,
        private val scopeManager: CoroutineScopeProvider
) : MviViewModel<CaptureIntentionState>(CaptureIntentionState.Loading(
        FeatureFlags.DockerSensitiveData.isEnabled() && appConfiguration.reduceTuneLogoVisible().value
)) {

    /**
     * -1 means no intention chosen; it is also what findIntentionAttribute returns when nothing is
     * saved, and submitIntention sends whatever is held here as the answerType.
     */
    var intentionId: Int = -1
    private var logoVisibility: Boolean = false
    /**
     * CENTER until loadIntentOptions runs, which switches it to START when the app behavior hides
     * the logo.
     */
    private var headerGravity: Int = Gravity.CENTER
    /**
     * Stays empty until a successful fetch fills it; radio-button updates reuse this cached list.
     */
    private var intentOptions: List<IntentOption> = emptyList()

    companion object {
        // Category id used as the key into saved attribute selections, for the settings fetch, and
        // as the category of the saved answer.
        private const val INTENT_ATTRIBUTE = 414
        // Compared with list equality, so it matches only these two server option values in this
        // exact order; reversed or extra entries do not match.
        private val IS_SOCIAL_ONLY_FIRST = listOf(1587, 1588)
    }

    override suspend fun handleAction(action: MviAction) {
        // Any other action is ignored.
        when (action) {
            is CaptureIntentionAction.ContinueTapped -> submitIntention()
            is CaptureIntentionAction.RadioButtonSelected -> handleRadioButtonSelected(action.checkedId)
        }
    }

    private suspend fun submitIntention() {
        // Set before anything else, so it is already stored if a later call throws.
        prefs.setUserAnsweredIntentFromOnboarding(true)

        // Any value other than the Social one, including -1, is tracked as a dating selection.
        if (intentionId == IntentionType.Social.value){
            eventTrackingManager.trackEvent(AnalyticsEventBuilder().name("INTENT_SOCIAL_SELECTED").build())

        } else {
            eventTrackingManager.trackEvent(AnalyticsEventBuilder().name("INTENT_DATING_SELECTED").build())
        }

        registrationUseCase.updateRegistrationDetails(intentionId = intentionId)
        val dto = ProfileSettingDTO(
            category = INTENT_ATTRIBUTE,
            serviceProfileSettings = listOf(ProfileSettingSelectionDTO(answerType = intentionId,)),
        )
        // The same answer is sent as profile attribute INTENT_ATTRIBUTE, with intentionId as the
        // answerType.
        profileAttributesUseCase.cacheAndFlush(dto)
        // Emitted only after the calls above return; the fragment reacts to this state by
        // advancing the create-user flow.
        updateState(CaptureIntentionState.IntentionSelected(
                loading = true,
                headerGravity = headerGravity,
                isLogoShown = logoVisibility,
                isReduceTuneLogoVisible = isReduceTuneLogoVisible(),
        ))
    }
    private fun isReduceTuneLogoVisible() : Boolean{
        return FeatureFlags.DockerSensitiveData.isEnabled() && appConfiguration.reduceTuneLogoVisible().value
    }
    fun loadIntentOptions() {
        // Runs in viewModelScope on the provider's IO context, so the work is cancelled along with
        // the view model.
        viewModelScope.launch(context = scopeManager.ioContext) {
            // Reads the configuration twice; a saved value replaces the default. Example:
            // selections {414: [1588]} preselect 1588.
            if (findIntentionAttribute() != 0) {
                intentionId = findIntentionAttribute()
            }
            val profileSettingResponse: BaseAPIResponse<ProfileSettingResponse>
            profileSettingResponse = profileRepo.fetchProfileSettingsByIdList(listOf(INTENT_ATTRIBUTE))
            // On a failed or empty response the options list keeps its previous value, but Loaded
            // is still emitted below.
            if (profileSettingResponse.isSuccessful() && profileSettingResponse.body() != null) {
                profileSettingResponse.body()?.profileSettingCategories.let { categories ->
                    if (!categories.isNullOrEmpty()) {

                        // Only the first category's first attribute is used; if there is none,
                        // intentOptions is left untouched.
                        val intentProfileSettings: ProfileSetting? = profileSettingResponse.body()?.profileSettingCategories?.get(0)?.userProfileAttributes?.firstOrNull()
                        intentProfileSettings?.let { intentOptionsResponse ->
                            ProfileSettingLogger.log(intentOptionsResponse)
                            val profileSettingsObjects: List<ProfileSettingOption> = intentOptionsResponse.options

                            // The server values only choose the order; the emitted options carry
                            // IntentionType values and fixed string resources. Example: [1587,
                            // 1588] puts Social first, while [1588, 1587] falls to the else branch
                            // and puts SocialAndDating first.
                            val optionValues = profileSettingsObjects.map { it.value }
                            intentOptions = if (optionValues == IS_SOCIAL_ONLY_FIRST) {
                                listOf(
                                        IntentOption(
                                                intentOptionValue = IntentionType.Social.value,
                                                headerTextId = R.string.capture_intention_social_header,
                                                subHeaderTextId = R.string.capture_intention_social_subheader,
                                        ),
                                        IntentOption(
                                                intentOptionValue = IntentionType.SocialAndDating.value,
                                                headerTextId = R.string.capture_intention_dating_header,
                                                subHeaderTextId = R.string.capture_intention_dating_and_social_subheader,
                                        )
                                )
                            } else {
                                listOf(
                                        IntentOption(
                                                intentOptionValue = IntentionType.SocialAndDating.value,
                                                headerTextId = R.string.capture_intention_dating_header,
                                                subHeaderTextId = R.string.capture_intention_dating_and_social_subheader,
                                        ),
                                        IntentOption(
                                                intentOptionValue = IntentionType.Social.value,
                                                headerTextId = R.string.capture_intention_social_header,
                                                subHeaderTextId = R.string.capture_intention_social_subheader,
                                        )
                                )
                            }

                        }
                    }
                }
            }
            if (AppBehaviorAccessor.appBehavior.isLogoVisible()){
                logoVisibility = true
                headerGravity = Gravity.CENTER
            } else {
                logoVisibility = false
                headerGravity = Gravity.START
            }

            // Emitted whether or not the fetch succeeded, with loading still true.
            updateState(CaptureIntentionState.Loaded(
                    intentOptions = intentOptions,
                    intentionId = intentionId,
                    showBanner = AppBehaviorAccessor.appBehavior.isBannerVisible(),
                    crossPromoVisibility = AppBehaviorAccessor.appBehavior.isCrossPromoVisible(),
                    loading = true,
                    headerGravity = headerGravity,
                    isLogoShown = logoVisibility,
                    isReduceTuneLogoVisible = isReduceTuneLogoVisible(),
            ))
        }

    }

    private suspend fun handleRadioButtonSelected(checkedId: Int) {
        // The checked id is stored unchanged and is what submitIntention later sends as the
        // answerType.
        intentionId = checkedId
        // Rebuilt from the cached options, gravity and logo fields, so it reflects whatever
        // loadIntentOptions last set.
        updateState(CaptureIntentionState.Loaded(
                intentOptions = intentOptions,
                intentionId = intentionId,
                showBanner = AppBehaviorAccessor.appBehavior.isBannerVisible(),
                loading = true,
                crossPromoVisibility = AppBehaviorAccessor.appBehavior.isCrossPromoVisible(),
                headerGravity = headerGravity,
                isLogoShown = logoVisibility,
                isReduceTuneLogoVisible = isReduceTuneLogoVisible(),
        ))
    }


    /**
     * Returns the first saved selection for the intent attribute, or -1 when the key is missing or
     * its list is empty. Example: {414: [1587, 1588]} gives 1587; {414: []} gives -1.
     */
    fun findIntentionAttribute(): Int {
        val attributeToSelection: Map<Int, List<Int>> = appConfiguration.attributeSelections().value
        var savedIntentValue: Int = -1
        attributeToSelection[INTENT_ATTRIBUTE]?.let { savedIntents ->
            if (savedIntents.isNotEmpty()) {
                savedIntentValue = savedIntents.first()
            }
        }
        return savedIntentValue
    }
}
