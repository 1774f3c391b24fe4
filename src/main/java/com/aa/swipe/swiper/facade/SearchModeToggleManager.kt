/*
 * Tracks which swiper search mode is shown and which supported modes are locked, and exposes both
 * as state flows. On construction it starts an IO coroutine that runs selectSearchMode with
 * default arguments each time the preferences' loaded flow emits. selectSearchMode works out the
 * unlocked modes from the intention responses on the user's own profile and rebuilds the lock list
 * when the count of unlocked modes changes. It then picks a mode through a chain of fallbacks,
 * reports it through the callback and stores it as the last known toggle. When Drameren or Phoenix
 * is enabled, selection is cut short and Dating is chosen.
 */
package com.aa.swipe.swiper.facade

import app.coroutine.scope.CoroutineScopeProvider
import app.similarity.IntentionType
import attribute.value.SettingKey
import attribute.value.UserKeyValueAttribute
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.app.swipe.main.AppPreferences
import app.featureflags.DramerenFeatureProvider
import app.featureflags.PhoenixFeatureProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import searchmode.state.SearchModeState

class SearchModeToggleManager(
    private val userSettingsManager: UserSettingsManager,
    private val configManager: ConfigurationHolder,
    private val profileRepo: AffinityProfileRepo,
    private val appConfiguration: AppPreferences,
    scope: CoroutineScopeProvider,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
) {
    /**
     * Null until the first selection; it is written only when the chosen state differs from the
     * current one.
     */
    private val _currentSearchMode = MutableStateFlow<SearchModeState?>(null)
    val currentSearchMode = _currentSearchMode.asStateFlow()

    /**
     * Empty until the first rebuild; after that it holds one entry per supported mode, in
     * supportedSearchModes order.
     */
    private val _allSearchModeStates =
        MutableStateFlow<List<SearchModeState>>(listOf())
    val allToggleStates = _allSearchModeStates.asStateFlow()

    /**
     * Evaluated on first access, so it copies the preferences value at that moment and later
     * updates are not seen.
     */
    val supportedSearchModes: MutableList<SearchMode> by lazy { appConfiguration.supportedSearchModes.value.toMutableList() }

    init {
        // collect suspends until the flow completes, so this coroutine lives as long as the flow
        // keeps emitting.
        scope.ioScope.launch {
            appConfiguration.loaded.collect(SearchModeFlowCollector())
        }
    }

    companion object {
        /**
         * Built once when the companion object initializes, as an unlocked state; it is the last
         * resort of the selection chain.
         */
        private val DEFAULT_SEARCH_TYPE =
            SearchModeState(AppBehaviorAccessor.appBehavior.defaultSearchModeOverride ?: SearchMode.Social, false)
    }

    /**
     * Selects the search mode to show and refreshes the lock state of every supported mode
     * from the user's search intention.
     */
    suspend fun selectSearchMode(
        newSearchMode: SearchMode? = null,
        pushNotificationUserSearchMode: SearchMode? = null,
        allowLocked: Boolean = false,
        callback: (SearchMode) -> Unit = {},
    ): SearchModeState? {
        // Drameren and Phoenix users are always shown the Dating mode
        if (dramerenFeatureProvider.isAnyDramerenEnabled() || phoenixFeatureProvider.isPhoenixEnabled() || dramerenFeatureProvider.isDramerenModeEnabled()) {
            // This early return skips the lock computation and persistence, so
            // _allSearchModeStates and the stored last toggle stay untouched.
            val defaultMode = SearchModeState(SearchMode.Dating, false)
            val currentMode = _currentSearchMode.value
            _currentSearchMode.value = defaultMode
            /*** check the previous value, if we were already on dating, the change is not reported**/
            return if (currentMode?.type != SearchMode.Dating) {
                callback(SearchMode.Dating)
                defaultMode
            } else {
                null
            }
        }

        // With no supported modes there is nothing to lock or select, and the current state is
        // kept.
        if (supportedSearchModes.isEmpty()) {
            return null
        }

        // A profile fetch without data ends the call with null and changes no state.
        val user = profileRepo.fetchSelfUser().data ?: return null
        // newSearchMode is only used when it matches one of the known search mode states
        val selectSearchModeForPushNotification =
            _allSearchModeStates.value.find { it.type.value == newSearchMode?.value }

        // A missing attribute gives an empty list, which takes the no-response branch below.
        val selectedIntent = user.userProfileAttributes.find {
            it.id == 414
        }?.responses.orEmpty()

        // For example, a SocialAndDating response unlocks Social and Dating, and no response
        // unlocks only SearchMode.getDefault().
        val intentSearchModes: List<SearchMode> = if (selectedIntent.isEmpty()) {
            listOf(SearchMode.getDefault())
        } else if (selectedIntent.any { it.value == IntentionType.SocialAndDating.value }) {
            listOf(SearchMode.Social, SearchMode.Dating)
        } else if (selectedIntent.any { it.value == IntentionType.Social.value }) {
            listOf(SearchMode.Social)
        } else {
            // IntentionType.Dating.value is excluded
            listOf()
        }
        val allowedSearchMode = intentSearchModes.ifEmpty { listOf(SearchMode.Dating) }

        // Collects modes that are new or whose lock state flipped; when it is non-empty, the
        // stored last toggle can be restored below.
        val toggleForThisSession = mutableListOf<SearchMode>()
        // On the first call the list is empty, so 0 unlocked never equals allowedSearchMode.size,
        // which is at least 1. The list is therefore always built once.
        val updatedToggles = if (_allSearchModeStates.value.count { !it.locked } != allowedSearchMode.size) {
            supportedSearchModes.map { mode ->
                val oldToggle = _allSearchModeStates.value.find { it.type == mode }
                // A Dating-only intent gives an empty intentSearchModes, so allowedSearchMode
                // falls back to Dating and only Dating stays unlocked.
                val newLockState = mode !in allowedSearchMode
                if (oldToggle == null || newLockState != oldToggle.locked) {
                    toggleForThisSession.add(mode)
                }
                SearchModeState(mode, newLockState)
            }
        } else {
            null
        }

        // A missing or non-Boolean setting counts as false.
        val isNewUserFromCompleteOnboarding: Boolean =
            (userSettingsManager.getUserKeyValue(SettingKey.IsNewUserFromCompleteOnboarding)?.attribute() as? Boolean) ?: false

        // The new-user flag is read once and then cleared
        userSettingsManager.putUserKeyValue(SettingKey.IsNewUserFromCompleteOnboarding, false)

        val lastKnownSearchMode =
            userSettingsManager.getUserKeyValue(SettingKey.LastKnowUserSelectedSwiperToggle)?.attribute() as? Int
        // A missing setting gives null, which makes this false.
        val notLockedSelectedIntent = (lastKnownSearchMode == 0) && AppBehaviorAccessor.appBehavior.isSearchModeAutoSelectEnabled

        // This is only a preference. It is used below only if the list holds a mode of that type,
        // and a null here matches nothing.
        val defaultToggle =
            if (isNewUserFromCompleteOnboarding && supportedSearchModes.contains(SearchMode.Social) && configManager.config.featureFlags.isSocialAndDatingEnabled) {
                SearchMode.Social
            } else if (toggleForThisSession.isNotEmpty() && !notLockedSelectedIntent) {
                val storedValue =
                    userSettingsManager.getUserKeyValue(SettingKey.LastKnowUserSelectedSwiperToggle)?.attribute() as? Int
                SearchMode.fromValue(storedValue)
            } else if (!notLockedSelectedIntent) {
                null
            } else {
                AppBehaviorAccessor.appBehavior.defaultSearchModeOverride
            }

        // When nothing was rebuilt, the current states are reused.
        val updatedList = updatedToggles ?: _allSearchModeStates.value
        /**
         * If only one mode is unlocked, it is selected unless locked modes are allowed
         * while the last known toggle was cleared.
         */
        val selectedSearchMode =
            updatedList.find { it.type == pushNotificationUserSearchMode }
                ?: updatedList.filter { !it.locked }.singleOrNull()
                ?.takeIf { !(allowLocked && notLockedSelectedIntent) }
                ?: updatedList.find { it.type == defaultToggle }
                ?: updatedList.find { it.type == _currentSearchMode.value?.type }
                ?: pickDefaultToggle(isNewUserFromCompleteOnboarding, updatedToggles, selectedIntent)
                ?: updatedList.firstOrNull()
                ?: DEFAULT_SEARCH_TYPE

        // A newSearchMode matching a known state wins over the whole chain, even if that mode is
        // locked. For example, with [Social locked, Dating unlocked], no push mode and allowLocked
        // false, the single-unlocked step picks Dating.
        val mode = selectSearchModeForPushNotification ?: selectedSearchMode

        // Runs on every call that gets this far, even when nothing changes and null is returned.
        callback.invoke(mode.type)

        if (updatedToggles != null) {
            // The lock list is published only after the callback has run.
            _allSearchModeStates.value = updatedToggles
        }

        // A different state is published, persisted as its type value and returned. An unchanged
        // state returns null and writes nothing.
        return if (_currentSearchMode.value != mode) {
            _currentSearchMode.value = mode
            userSettingsManager.putUserKeyValue(
                SettingKey.LastKnowUserSelectedSwiperToggle,
                mode.type.value
            )
            mode
        } else {
            null
        }
    }

    /**
     * Gives a result only for new onboarding users while isDatingDefaultForNewUsers is on, and
     * reads only the first intention response. SocialAndDating gives the Dating state and Social
     * gives the Social state. allModes is null when the toggles were not rebuilt, and then the
     * result is null.
     */
    fun pickDefaultToggle(
        isNewUserFromCompleteOnboarding: Boolean,
        allModes: List<SearchModeState>?,
        selectedIntent: List<ProfileAttributeSelectionView>
    ): SearchModeState? {
        val promotion = when (selectedIntent.firstOrNull()?.value) {
            IntentionType.SocialAndDating.value -> allModes?.find { it.type == SearchMode.Dating }
            IntentionType.Social.value -> allModes?.find { it.type == SearchMode.Social }
            else -> null
        }

        return if (
            isNewUserFromCompleteOnboarding &&
            configManager.config.featureFlags.isDatingDefaultForNewUsers
        ) {
            promotion
        } else {
            null
        }
    }

    /**
     * Returns the element only for a one-element list; an empty list or one with several elements
     * gives null.
     */
    fun <T> List<T>.singleOrNull(): T? = if (size == 1) {
        firstOrNull()
    } else {
        null
    }

    // Parses the stored setting according to its value type
    private fun UserKeyValueAttribute.attribute(): Any? = when (valueType) {
        // Type 0 is true only for the text "true", ignoring case. Unparsable numbers give null,
        // and type 3 or unknown codes return the raw value.
        0 -> value.toBoolean()
        1 -> value.toLongOrNull()
        2 -> value.toIntOrNull()
        4 -> value.toDoubleOrNull()
        5 -> value.toFloatOrNull()
        else -> value
    }

    /**
     * Whether the currently selected search mode is locked
     */
    fun isCurrentModeLocked(): Boolean {
        val modeType = currentSearchMode.value?.type
        // False when there is no current mode or the lock list has no entry with its type value.
        return _allSearchModeStates.value.firstOrNull { it.type.value == modeType?.value && currentSearchMode.value!=null }?.locked?:false
    }

    /**
     * Refreshes the search modes each time the app configuration flow emits
     */
    private inner class SearchModeFlowCollector :
        kotlinx.coroutines.flow.FlowCollector<Boolean> {
        /**
         * The emitted Boolean is ignored; every emission triggers a full reselection with default
         * arguments.
         */
        override suspend fun emit(value: Boolean) {
            refreshSearchModes(value)
        }

        suspend fun refreshSearchModes(value: Boolean) {
            selectSearchMode()
        }
    }
}
