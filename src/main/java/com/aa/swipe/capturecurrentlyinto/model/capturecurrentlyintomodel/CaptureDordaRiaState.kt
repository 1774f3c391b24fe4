/*
 * The capture screen's four states, which the layout reads through the derived properties declared
 * on the base class. Loading carries only the onboarding flag, and Loaded carries the categories
 * and the saved selection. AddNewSelection and RemoveSelection each carry the item just changed
 * together with the whole current list, the count text and whether the minimum is reached. Each
 * derived property is an exhaustive when over the four subclasses, so a new state needs a branch
 * in every one of them.
 */
package com.aa.swipe.capturecurrentlyinto.model.capturecurrentlyintomodel

import android.view.View
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.dordaria.model.DordaRiaCategories
import com.aa.swipe.v3.onboarding.presentation.dordaria.CurrentInterestSelection

sealed class CaptureDordaRiaState : MviState() {
    // The flat values the data binding reads: the progress shows only while loading.
    val loadingVisibility: Int get() = if (this is Loading) View.VISIBLE else View.GONE
    /**
     * Null while loading; otherwise the state's preformatted count text, passed through unchanged.
     */
    val selectedInterestCountText: String? get() = when (this) {
        is Loading -> null
        is Loaded -> interestCount
        is AddNewSelection -> interestCount
        is RemoveSelection -> interestCount
    }
    /**
     * For the add and remove states this is the full list the state carries, not the single
     * changed item.
     */
    val dordaRiaSelectionList: List<CurrentInterestSelection>? get() = when (this) {
        is Loading -> null
        is Loaded -> selectedInterests
        is AddNewSelection -> currentSelectedInterestsItemList
        is RemoveSelection -> currentSelectedInterestsItemList
    }
    // Loaded carries no minimum check; it counts as reached once something is selected.
    val continueCtaEnabled: Boolean get() = when (this) {
        is Loading -> false
        is Loaded -> selectedInterests.isNotEmpty()
        is AddNewSelection -> isMinimumInterestReached
        is RemoveSelection -> isMinimumInterestReached
    }
    val isFromOnboarding: Boolean get() = when (this) {
        is Loading -> isOnBoarding
        is Loaded -> isOnBoarding
        is AddNewSelection -> isOnBoarding
        is RemoveSelection -> isOnBoarding
    }
    /**
     * Skip stays hidden while loading, whatever the next state will say.
     */
    val skipVisible: Boolean get() = when (this) {
        is Loading -> false
        is Loaded -> isProfileQualityButtonVisible
        is AddNewSelection -> isProfileQualityButtonVisible
        is RemoveSelection -> isProfileQualityButtonVisible
    }
    // No state names another skip text, so the layout's own text stays.
    val skipTextResId: Int? get() = null

    /**
     * Defaults to not onboarding when created without arguments.
     */
    data class Loading(val isOnBoarding: Boolean = false) : CaptureDordaRiaState()

    data class Loaded(
        val dordaRiaCategories: List<DordaRiaCategories>,
        val selectedInterests: List<CurrentInterestSelection>,
        val interestCount: String,
        val isOnBoarding: Boolean,
        val isProfileQualityButtonVisible: Boolean,
        val titleResId: Int,
    ) : CaptureDordaRiaState()

    /**
     * Three of the four states carry titleResId, but none of the derived properties above reads
     * it.
     */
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
