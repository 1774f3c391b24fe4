package com.aa.swipe.swiper.viewmodel

import androidx.lifecycle.viewModelScope
import app.dordaria.DordaRiaRepository
import ratecard.RateCardType
import app.ratecard.SourceEvent
import app.ratecard.SourceOrigin
import app.swipe.updates.LayoutTypes
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.model.LoadingState
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.network.domains.dordaria.model.SelfCurrentInterestResponse
import com.aa.swipe.swiper.model.SwiperCommand
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.elvodex.util.ClickDebouncer
import com.app.swipe.main.AppPreferences
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class SwiperViewModel(
    private val appConfiguration: AppPreferences,
    private val dordaRiaRepo: DordaRiaRepository,
    private val _currentLayoutId: MutableStateFlow<Int>
) : MviViewModel<SwiperState>() {

    /**
     * Must be set before showDordaRiaSheet or fetchDordaRiaAndLaunch reads it, or access
     * throws.
     */
    lateinit var selfUser: User

    fun loadSingleUser(user: User, searchModeOverride: SearchMode?) {
        viewModelScope.launch {
            val response = profileRepo.fetchSelfUser()
            val selfUser : User? = response.data

            // A failed or empty response dispatches an Error and leaves selfUser unchanged.
            if (response.isSuccessful && selfUser != null) {
                this@SwiperViewModel.selfUser = selfUser
                refreshSelfProfile()
                // An explicit override wins; otherwise the mode comes from the intent this user
                // received, which may be null.
                setSearchModeWithDefaults(searchModeOverride ?: SearchMode.findByInteractionIntent(user.interactionHistory?.receivedIntent))
                dispatchState(
                    SwiperState.SingleUserLoaded(
                        user,
                        isBlurredViewEnabled(),
                        getCurrentLayoutId(),
                        getSpotlight(),
                        isSocialEnabled(),
                        notesSpotlightConfigRepository.isNotesAvailable(),
                        getChallengeTabIndex(),
                        isDordaRiaEnabled(),
                        isAboutMeV2Enabled(),
                        isSocialProfileBadgeEnabled(),
                        isBoostAvailable(),
                        isProfileEnhancementsEnabled(),
                        getSearchMode()
                    )
                )
            } else {
                dispatchCommand(SwiperCommand.Error())
            }
        }
    }

    /**
     * Update Layout - based on Configuration and First User - Currently Selected by User
     */
    fun updateLayoutId(sentIntent: Int?) {
        // Layout two needs both the app behavior flag and the stored preference; if either is off,
        // the legacy version is used whatever the intent.
        if (AppBehaviorAccessor.getAppBehavior().isLayoutTwoEnabled()
            && appConfiguration.layoutTwoEnabled.value as Boolean
        ) {
            // Current Two with default One gives layout Two only for a social intent, while
            // current Two with default Two gives it for every intent.
            val isFreshRainAndDefaultEnabled: Boolean =
                appConfiguration.currentLayoutVersion.value as Int ==
                        LayoutTypes.LayoutVersionTwo.value &&
                        appConfiguration.defaultLayoutVersion.value as Int ==
                        LayoutTypes.LayoutVersionOne.value

            val isFreshRainEnabled : Boolean =
            appConfiguration.currentLayoutVersion.value as Int ==
                    LayoutTypes.LayoutVersionTwo.value  &&
                    appConfiguration.defaultLayoutVersion.value as Int ==
                    LayoutTypes.LayoutVersionTwo.value

            val isSocial : Boolean =
                sentIntent != null && sentIntent == SearchMode.Social.value

            if ((isFreshRainAndDefaultEnabled && isSocial)
                || isFreshRainEnabled
                ) {
                _currentLayoutId.value = LayoutTypes.LayoutVersionTwo.value
            } else if (
                isSocial &&
                appConfiguration.showSocialLayoutFlag.value as Boolean
            ) {
                // A social intent with the social layout flag set takes the current version even
                // when that is not Two.
                _currentLayoutId.value = appConfiguration.currentLayoutVersion.value as Int
            } else {
                // Every other case, including a null intent, falls back to the default version.
                _currentLayoutId.value = appConfiguration.defaultLayoutVersion.value as Int
            }
        } else {
            _currentLayoutId.value = appConfiguration.legacyLayoutVersion.value as Int
        }
    }

    suspend fun fetchDordaRiaAndLaunch(isFromChallenge: Boolean, isFromBlurredView: Boolean) {
        if (!::selfUser.isInitialized) {
            refreshSelfUser()
        }

        val response = dordaRiaRepo.getCurrentInterestsForUsers(arrayListOf(selfUser.id))
        // No data, no items or an empty first entry all launch the capture screen with an empty
        // list.
        val res = response.data as SelfCurrentInterestResponse?
        val currentInterests = res?.items?.firstOrNull()?.currentInterestItems

        dispatchCommand(SwiperCommand.LaunchCaptureDordaRia(
            currentInterests ?: emptyList(),
            isFromChallenge,
            isFromBlurredView)
        )
    }


    suspend fun showRateCard() {
        dispatchCommand(
            SwiperCommand.ShowRateCard(
                RateCardType.Boost,
                SourceOrigin.MAIN,
                SourceEvent.BOOST_CTA,
                null
            )
        )
    }



    fun onMemberInfoLoaded(info: MemberInfo) {
        // Only server-loaded info refreshes state; other loading states are ignored.
        if (info.loadingStatus == LoadingState.FROM_SERVER) {
            refreshState(true)
            // Zero remaining time counts as expired.
            if (info.boostTimeRemaining <= 0L) {
                // Boost has expired, so open boost summary
                launchBoostSummary()
            }
        }
    }

    suspend fun showDordaRiaSheet(currentInterest: CurrentInterest) {
        dispatchCommand(SwiperCommand.LaunchDordaRiaBottomSheet(currentInterest, selfUser))

    }

    suspend fun reportUser(user: User) {
        // Shares the "bottomButtons" key, so a click refused here dispatches nothing.
        val shouldReport = ClickDebouncer.isClickAllowed("bottomButtons")
        if (shouldReport.not()) return
        dispatchCommand(SwiperCommand.ReportUser(user))
    }

    companion object
}
