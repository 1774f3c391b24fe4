/*
 * Holds the state of a settings screen: search criteria, notification and site preferences,
 * visibility, sound effects and terms-of-service status. Construction posts the stored
 * sound-effects flag and calls refresh. Each of refresh's two repository callbacks keeps a server
 * snapshot (the original fields) beside a separately built working copy, which the screen's update
 * methods then change. hasSearchCriteriaChanged and hasPreferencesChanged compare each snapshot
 * with its working copy, and the clear flag makes hasSearchCriteriaChanged report false and
 * saveSoundEffects skip its write. Visibility changes go to the server at once, distance limits
 * are derived on every read from the feature-config increment list, and createTermsIntent needs
 * refreshTosStatus to have run first.
 */
package com.aa.swipe.settings.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.data.request.NotificationPreferences
import com.aa.swipe.data.request.SitePreferences
import com.aa.swipe.main.FeatureConfigManager
import com.aa.swipe.model.SearchCriteria
import com.aa.swipe.model.VersionInfo
import com.aa.swipe.onboarding.gender.model.Gender
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.settings.StopLiveSettingsOption
import com.aa.swipe.termsofservice.model.TermsOfService
import com.aa.swipe.util.GenderValidator
import com.aa.swipe.util.postValueIfNotNull
import com.aa.swipe.util.setValueOnMain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import registry.AppRegistry

@HiltViewModel
class SettingsViewModel @Inject constructor(
    versionRepository: VersionRepository,
    private var coroutineScopeManager: CoroutineScopeManager,
    var stopLiveSettingsOption: StopLiveSettingsOption? = null,
) : ViewModel() {
    // When set, pending changes are discarded instead of sent
    var clear = false
    /**
     * Read once when the view model is built, so later repository changes are not reflected here.
     */
    val versionInfo: VersionInfo = versionRepository.versionInfo

    /**
     * The working copy that updateGender, updateMinAge, updateMaxAge and updateSearchDistance edit
     * in place; those writes change the held object without notifying observers.
     */
    val searchCriteria = MutableLiveData<SearchCriteria>()
    /**
     * Built in refresh as a separate instance from the same fields, so in-place edits to
     * searchCriteria never reach it and the comparison in hasSearchCriteriaChanged can detect
     * them.
     */
    var originalSearchCriteria: SearchCriteria? = null

    /**
     * Stays null until refreshTosStatus finds accepted terms; createTermsIntent and the stop-live
     * visibility both depend on it.
     */
    var acceptedTermsOfService: TermsOfService? = null

    // Search criteria display
    val minAge = MutableLiveData<Int>()
    val maxAge = MutableLiveData<Int>()
    val seekingGender = MutableLiveData<Gender>()

    val searchDisplayDistance = MutableLiveData<Float>()
    val userProfileSettingsViews = MutableLiveData<List<ProfileAttributeView>?>()

    /**
     * Server snapshot kept by reference; sitePreferences is a new object built from its fields, so
     * edits to the working copy leave this unchanged.
     */
    private var originalSitePreferences: SitePreferences? = null
    var sitePreferences: SitePreferences? = null
    private var originalNotificationPreferences: NotificationPreferences? = null
    var notificationPreferences: NotificationPreferences? = null
    /**
     * refresh sets this to true only when the loaded site preferences have ads enabled.
     */
    var ignoreAdsChange = true

    // Notifications
    val newMatches = MutableLiveData<Boolean>()
    val messages = MutableLiveData<Boolean>()
    val galteRex = MutableLiveData<Boolean>()
    val boost = MutableLiveData<Boolean>()
    val cmpSettingsVisible: StateFlow<Boolean> = FeatureConfigManager.cmpSettingsEnabled

    /**
     * Starts false and becomes true only after refreshTosStatus finds accepted terms.
     */
    private val mStopLiveSettingVisible = MutableLiveData<Boolean>(false)
    val stopLiveSettingVisible: LiveData<Boolean> = mStopLiveSettingVisible

    // Account details
    val userVisibility = MutableLiveData<Boolean>()
    /**
     * When true, the next updateUserVisibility call is swallowed once instead of sending a
     * request.
     */
    var ignoreNextVisibilityChange = false
    val adsEnabled = MutableLiveData<Boolean>()
    // Other
    val soundEffectsEnabled = MutableLiveData<Boolean>()
    val lastSix = MutableLiveData<String>()
    /**
     * Read once from the app configuration at construction.
     */
    val displaySeekingGenderBothOption: Boolean =
        AppRegistry.instance().component().config().displaySeekingGenderBothOption()


    /**
     * Calls refresh right away, so both repository requests start as soon as the view model is
     * created.
     */
    init {
        soundEffectsEnabled.postValue(SettingsRepository.isSoundEffectsEnabled())
        refresh()
    }

    fun createTermsIntent(activity: Activity): Intent? {
        // Returns null when no terms are accepted, the terms have no url, or no stop-live option
        // was injected.
        return acceptedTermsOfService?.url?.let { tosUrl ->
            stopLiveSettingsOption?.getIntent(activity, tosUrl)
        }
    }

    /**
     * Does the search criteria we currently have differ from the search criteria
     * that is stored on the server?
     */
    fun hasSearchCriteriaChanged(): Boolean {
        // Before refresh delivers criteria, both sides are null and compare equal, so no change is
        // reported.
        val isEquals = originalSearchCriteria == searchCriteria.value
        return !clear && !isEquals
    }

    /**
     * Have the user preferences been changed?
     */
    fun hasPreferencesChanged(): Boolean {
        // Each field is compared on its own. Before refresh loads, every side is null, so the
        // result is false.
        val areUnequal = originalNotificationPreferences?.newMatches != notificationPreferences?.newMatches ||
            originalNotificationPreferences?.messages != notificationPreferences?.messages ||
            originalNotificationPreferences?.galteRex != notificationPreferences?.galteRex ||
            originalNotificationPreferences?.boost != notificationPreferences?.boost ||
            originalSitePreferences?.adsSetting != sitePreferences?.adsSetting

        return areUnequal
    }

    fun refresh() {
        // Retrieve user preferences
        SettingsRepository.receiveUserPreferences { response ->
            if (response.isSuccess) {
                val userPrefs = response.data!!
                originalSitePreferences = userPrefs.sitePreferences
                // A fresh SitePreferences, so that later edits to sitePreferences can be detected
                // against originalSitePreferences.
                sitePreferences = SitePreferences(
                    userPrefs.sitePreferences.adsSetting,
                    userPrefs.sitePreferences.secondarySetting
                )
                originalNotificationPreferences = userPrefs.notificationPreferences
                // Missing fields default to false in the working copy, while the
                // postValueIfNotNull calls below skip null values entirely.
                notificationPreferences = NotificationPreferences(
                    originalNotificationPreferences?.newMatches ?: false,
                    originalNotificationPreferences?.messages ?: false,
                    originalNotificationPreferences?.galteRex ?: false,
                    originalNotificationPreferences?.boost ?: false
                )
                postValueIfNotNull(newMatches, originalNotificationPreferences?.newMatches)
                postValueIfNotNull(messages, originalNotificationPreferences?.messages)
                postValueIfNotNull(galteRex, originalNotificationPreferences?.galteRex)
                postValueIfNotNull(boost, originalNotificationPreferences?.boost)
                postValueIfNotNull(adsEnabled, sitePreferences?.isAdsEnabled)

                ignoreAdsChange = sitePreferences?.isAdsEnabled == true

                setValueOnMain(userProfileSettingsViews, userPrefs.profileAttributeViews)
            }
        }

        // Search criteria and visibility
        SettingsRepository.receiveSelfUser { response ->
            if (response.isSuccess) {
                val selfUser = response.data!!

                // The seeking gender is resolved against the user's own gender before both copies
                // are made, so the resolution itself never counts as a change.
                selfUser.searchCriteria?.gender = GenderValidator.resolveSeekingGender(
                    selfUser.gender,
                    selfUser.searchCriteria?.gender
                )

                // Matches the value posted next: when visibility arrives as true, the first
                // updateUserVisibility call after it is ignored rather than sent back to the
                // server.
                ignoreNextVisibilityChange = selfUser.isVisible
                userVisibility.postValue(selfUser.isVisible)
                lastSix.postValue(takeLastSix(selfUser.id))
                // Two distinct SearchCriteria objects are built so the snapshot and the working
                // copy never share state.
                selfUser.searchCriteria?.let { criteria ->
                    originalSearchCriteria = SearchCriteria(
                        criteria.distance,
                        criteria.gender,
                        criteria.minAge,
                        criteria.maxAge,
                        criteria.searchDisplayDistance
                    )
                    searchCriteria.postValue(
                        SearchCriteria(
                            criteria.distance,
                            criteria.gender,
                            criteria.minAge,
                            criteria.maxAge,
                            criteria.searchDisplayDistance
                        )
                    )
                    seekingGender.postValue(criteria.gender ?: Gender.UNDEFINED)
                }
                // A missing display distance falls back to "max", which updateSearchDistance
                // clamps to maxDistance.
                updateSearchDistance(selfUser.searchCriteria?.searchDisplayDistance ?: "max")
            }
        }
    }

    fun refreshTosStatus() {
        // Runs on the io scope; the visibility LiveData is written on the main thread through
        // setValueOnMain.
        coroutineScopeManager.io.launch {
            acceptedTermsOfService = stopLiveSettingsOption?.getAcceptedTerms()
            setValueOnMain(mStopLiveSettingVisible, acceptedTermsOfService != null)
        }
    }

    /**
     * On screen gender change
     */
    fun updateGender(gender: Gender) {
        // Genders rejected by GenderValidator.isSeekingValid are dropped, and the criteria stay
        // unchanged.
        if (!GenderValidator.isSeekingValid(gender)) {
            return
        }
        // Edits the existing object without posting, so observers of searchCriteria are not
        // notified and seekingGender is not updated here.
        searchCriteria.value?.gender = gender
    }

    /**
     * On screen age changed
     */
    fun updateMaxAge(newMaxAge: Int) {
        // Update search criteria model
        searchCriteria.value?.maxAge = newMaxAge
        // Update UI
        maxAge.postValue(newMaxAge)
    }

    /**
     * On screen age changed
     */
    fun updateMinAge(newMinAge: Int) {
        // Update search criteria model
        searchCriteria.value?.minAge = newMinAge
        // Update UI
        minAge.postValue(newMinAge)
    }

    /**
     * Update the search location.
     */
    fun updateSearchDistance(newSearchDistance: String?) {
        // Null or empty input leaves both the display distance and the criteria untouched.
        if (newSearchDistance.isNullOrEmpty()) {
            return
        }

        val minLocal = minDistance
        val maxLocal = maxDistance
        // maxDistance is 0 when there are fewer than two increments, and then nothing is stored.
        // Strings other than "max" are parsed with toFloat, which throws on non-numeric text.
        // Example with increments [5, 10, 25, 50, 100]: the range is 5 to 55, so "100" shows 55
        // and stores 55, while "12.7" shows 12.7 and stores 12 because toInt truncates.
        if (maxLocal > 0f) {
            // Store the display distance as a float, this maybe may be integer or decimal formatted
            // for miles
            if (newSearchDistance == "max" ||
                newSearchDistance.toFloat() !in minLocal .. maxLocal
            ) {
                // default to the max
                searchDisplayDistance.postValue(maxLocal)
                searchCriteria.value?.distance = maxLocal.toInt()
            } else {
                // Actual value as str
                searchDisplayDistance.postValue(
                    newSearchDistance.toFloat()
                )
                // Store as integer
                searchCriteria.value?.distance = newSearchDistance.toFloat().toInt()
            }
        }
    }

    /**
     * On screen sound effects preference changed
     */
    fun saveSoundEffects(enabled: Boolean) {
        // When clear is set, the preference is not written at all.
        if (!clear) {
            SettingsRepository.setSoundEffectsEnabled(enabled)
        }
    }

    /**
     * On screen visibility changed
     */
    fun updateUserVisibility(visible: Boolean) {
        // To prevent an endless loop
        if (ignoreNextVisibilityChange) {
            // The flag is used up on first use, so only one call is skipped.
            ignoreNextVisibilityChange = false
            return
        }

        // Sent to the server straight away rather than held with the other settings.
        SettingsRepository.updateUserVisibility(visible) { isSuccess ->
            if (!isSuccess) {
                // If we failed to save the change, reset the button
                ignoreNextVisibilityChange = true
                // Posting the opposite value reverts the switch. Because of the flag set above, if
                // the revert comes back through updateUserVisibility, that call returns early
                // instead of sending another request.
                userVisibility.postValue(!visible)
            } else {
                userVisibility.postValue(visible)
            }
        }
    }

    val isDistanceFilterEnabled: Boolean
        get() {
            // True only when there is more than one increment and the distance feature flag is on.
            return FeatureConfigManager.distanceIncrements.value.size > 1 && FeatureConfigManager.distanceEnabled.value
        }

    /**
     * Determines if distance filters are to be enabled based on if there are 2 or more increments
     */
    fun hasDistanceIncrements(): Boolean {
        // A null list, or one with fewer than two entries, gives false; maxDistance and
        // minDistance check this before indexing with !!.
        return FeatureConfigManager.distanceIncrements.value != null && (
            (
                FeatureConfigManager.distanceIncrements.value?.size
                    ?: 0
                ) > 1
            )
    }

    fun takeLastSix(id: String): String {
        if (id.length >= 6) {
            // For "abc123456" this returns "123456"; ids shorter than six characters give an empty
            // string.
            return id.substring(id.length - 6, id.length)
        }
        return ""
    }

    val maxDistance: Float
        get() {
            // Example: increments [5, 10, 25, 50, 100] give firstStep 10 - 5 = 5 and a result of
            // 50 + 5 = 55, so the last increment is not the maximum. Two increments [5, 10] give 5
            // + 5 = 10.
            return if (hasDistanceIncrements()) {
                val minLocal = minDistance
                // Width of the first increment, added on top of the second to last increment
                val firstStep = FeatureConfigManager.distanceIncrements.value!![1].toFloat() - minLocal
                FeatureConfigManager.distanceIncrements.value!![FeatureConfigManager.distanceIncrements.value!!.size - 2].toFloat() + firstStep
            } else {
                0f
            }
        }

    val minDistance: Float
        get() {
            return if (hasDistanceIncrements()) {
                // The first increment is the lower bound; without enough increments both bounds
                // are 0, which disables updateSearchDistance.
                FeatureConfigManager.distanceIncrements.value!![0].toFloat()
            } else {
                0.0f
            }
        }
}
