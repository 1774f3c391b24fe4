package com.aa.swipe.capturecurrentlyinto.model.capturecurrentlyintomodel

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.dordaria.model.DordaRiaCategories
import com.aa.swipe.v3.onboarding.presentation.dordaria.CurrentInterestSelection

sealed class CaptureDordaRiaState : MviState() {
    data class Loading(val isOnBoarding: Boolean = false) : CaptureDordaRiaState()

    data class Loaded(
        val dordaRiaCategories: List<DordaRiaCategories>,
        val selectedInterests: List<CurrentInterestSelection>,
        val interestCount: String,
        val isOnBoarding: Boolean,
        val isProfileQualityButtonVisible: Boolean,
        val titleResId: Int,
    ) : CaptureDordaRiaState()

    data class AddNewSelection(
        val currentInterestSelection: CurrentInterestSelection,
        val currentSelectedInterestsItemList: List<CurrentInterestSelection>,
        val interestCount: String,
        val isMinimumInterestReached: Boolean,
        val isOnBoarding: Boolean,
        val isProfileQualityButtonVisible: Boolean,
        val titleResId: Int,
    ) : CaptureDordaRiaState()

    data class RemoveSelection(
        val currentInterestSelection: CurrentInterestSelection,
        val currentSelectedInterestsItemList: List<CurrentInterestSelection>,
        val interestCount: String,
        val isMinimumInterestReached: Boolean,
        val isOnBoarding: Boolean,
        val isProfileQualityButtonVisible: Boolean,
        val titleResId: Int,
    ) : CaptureDordaRiaState()
}
