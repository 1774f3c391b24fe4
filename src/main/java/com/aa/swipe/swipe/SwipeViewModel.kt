/*
 * Holds the swipe screen's UI state as LiveData, fed by the user's visibility setting, swipe
 * counters and the calling screen. Most setters use postValue, so values reach the main thread
 * later and a read of visible.value can still see the previous state. The loading and no-results
 * flags are gated on visible, so they show only while the user is visible.
 */
package com.aa.swipe.swipe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.onboarding.gender.model.Gender
import com.aa.swipe.settings.DeveloperSettingsManager
import com.aa.swipe.settings.viewmodel.SettingsRepository
import com.aa.swipe.util.setValueOnMain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SwipeViewModel @Inject constructor(
    private val swipeCountManager: SwipeCountManager
) : ViewModel() {

    val gender: MutableLiveData<Gender> = MutableLiveData()
    val visible: MutableLiveData<Boolean> = MutableLiveData(false)
    val profilePausedVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val uiNeedsToUpdate: MutableLiveData<Boolean> = MutableLiveData()
    val displayNoResults: MutableLiveData<Boolean> = MutableLiveData()
    val displayLoadingIndicator: MutableLiveData<Boolean> = MutableLiveData()
    val displayBottomBar: MutableLiveData<Boolean> = MutableLiveData()
    val showCountIndicator: MutableLiveData<Boolean> = MutableLiveData()
    val swipeCount: MutableLiveData<Long> = MutableLiveData()
    val swipeTotal: MutableLiveData<Int> = MutableLiveData()

    /**
     * Reposts the starting values: visible and profilePausedVisible already start at false, while
     * uiNeedsToUpdate has no value until this post lands.
     */
    init {
        visible.postValue(false)
        profilePausedVisible.postValue(false)
        setUiNeedsToUpdate(false)
    }

    fun makeUserVisible() {
        // The callback's value, not the requested true, sets both visible and whether the UI must
        // refresh.
        SettingsRepository.updateUserVisibility(true) {
            visible.postValue(it)
            setUiNeedsToUpdate(it)
        }
    }

    fun refreshSwipeCounts() {
        swipeCount.postValue(swipeCountManager.getAdvertisementCount())
        swipeTotal.postValue(DeveloperSettingsManager.getSwipesCount())
        showCountIndicator.postValue(DeveloperSettingsManager.isShowIndicator())
    }

    fun setBottomBarVisible(visible: Boolean) = displayBottomBar.setValueOnMain(visible)

    fun setGender(gender: Gender) {
        this.gender.postValue(gender)
    }

    fun updateLoadingIndicator(loading : Boolean) {
        // Example: visible false and loading true posts false, while a null visible counts as
        // visible, so the flag then follows loading.
        displayLoadingIndicator.postValue((visible.value ?: true) && loading)
    }

    fun updateNoResults(noResults : Boolean) {
        displayNoResults.postValue((visible.value ?: true) && noResults)
    }

    fun setUiNeedsToUpdate(needUpdate: Boolean) {
        uiNeedsToUpdate.postValue(needUpdate)
    }

    /**
     * profilePausedVisible always receives the opposite of isVisible, and the branches differ only
     * in which of the two is posted first.
     */
    fun setVisibleAndPaused(isVisible: Boolean) {
        if (isVisible) {
            visible.postValue(isVisible)
            profilePausedVisible.postValue(!isVisible)
        } else {
            profilePausedVisible.postValue(!isVisible)
            visible.postValue(isVisible)
        }
    }
}
