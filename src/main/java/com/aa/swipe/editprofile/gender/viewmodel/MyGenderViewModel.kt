/*
 * Backs the edit-gender screen: on creation it loads identity options into identityMap and the
 * show-on-profile setting. Chosen ids resolve through identityMap into names and a state, and
 * emitGenderSelection turns the stored choice into a one-shot command. Radio checks map straight
 * to states. updateShowGenderOnProfile saves the toggle only when it differs from its loaded
 * value. Ids chosen before the options load resolve to nothing.
 */
package com.aa.swipe.editprofile.gender.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.editprofile.gender.model.MyGenderCommand
import com.aa.swipe.editprofile.gender.model.MyGenderState
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.onboarding.gender.model.GenderIdentity
import com.aa.swipe.onboarding.gender.repo.GenderRepo
import com.aa.swipe.settings.SettingsRepo
import com.aa.swipe.settings.viewmodel.SettingsRepository
import com.aa.swipe.util.setValueOnMain
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import config.AppRegistry
import logging.Logger

@FlowPreview
@ExperimentalCoroutinesApi
@HiltViewModel
class MyGenderViewModel
@Inject constructor(
    private val genderRepo: GenderRepo,
    private val settingsRepo: SettingsRepo
) : ViewModel() {

    private val mMyGenderState: DefaultMutableLiveData<MyGenderState> = DefaultMutableLiveData(MyGenderState.Default())
    val myGenderState: LiveData<MyGenderState>
        get() = mMyGenderState

    private val mMyGenderCommand: DefaultMutableLiveData<MyGenderCommand> = DefaultMutableLiveData(MyGenderCommand.Default())
    val myGenderCommand: LiveData<MyGenderCommand>
        get() = mMyGenderCommand

    // Filled only by createGenderIdentityString; onIdentitiesChosen clears it first, so it holds
    // just the latest choice.
    private val chosenGenderIdentities = ArrayList<GenderIdentity>()

    // Keyed by identity id and filled asynchronously by fetchGenderIdentities, so it stays empty
    // until that call succeeds.
    val identityMap by lazy { HashMap<Int, GenderIdentity>() }

    val showOnProfile: DefaultMutableLiveData<Boolean> = DefaultMutableLiveData(false)
    // Baseline that showOnProfile is compared with to decide whether a save is needed; reset
    // whenever preferences load.
    private var showOnProfileInitialValue: Boolean = showOnProfile.value

    // Read once at construction, so later flag changes are not seen by this instance.
    val isLGBTQEnabled = AppRegistry.instance().features().lgbtq().isEnabled()

    init {
        fetchGenderIdentities()
        fetchUserPreferences()
    }

    // Also appends the resolved identities to chosenGenderIdentities. Unknown ids are skipped: ids
    // [1, 9] with only 1 mapped give just that name, and all-unknown ids give an empty string.
    fun createGenderIdentityString(genderIdentityIds: List<Int>): String {

        val genderIdentityString = if (genderIdentityIds.isNotEmpty()) {
            val ids = genderIdentityIds.mapNotNull { identityMap[it] }
            chosenGenderIdentities.addAll(ids)
            ids.joinToString(", ") { it.name }
        } else ""

        return genderIdentityString
    }

    fun fetchGenderIdentities() {
        viewModelScope.launch {
            val result = genderRepo.getGenderOptions()
            when {
                result.isSuccess -> {
                    // Each returned identity replaces any entry with the same id; a null body
                    // leaves the map unchanged.
                    result.data?.identities?.forEach {
                        identityMap[it.id] = it
                    }
                }
                else -> {
                    Logger.error("Failed fetching gender")
                }
            }
        }
    }

  fun fetchUserPreferences() {
    SettingsRepository.receiveUserPreferences {
      // Only a successful response with data updates the toggle and its baseline; otherwise both
      // keep their values.
      it.data?.takeIf { _ -> it.isSuccess }?.let {
        showOnProfile.value = it.displaySettings().showGenderOnProfile()
        showOnProfileInitialValue = showOnProfile.value
      }
    }
  }

    fun onIdentitiesChosen(genderIdentityIds: List<Int>) {
        chosenGenderIdentities.clear()

        val genderIdentityString = createGenderIdentityString(genderIdentityIds)

        // Empty also when ids were given but none resolved, which still reports
        // NoGenderIdentitiesSelected.
        when (genderIdentityString.isNotEmpty()) {
            true -> mMyGenderState.setValueOnMain(MyGenderState.GenderIdentitiesReturned(genderIdentityIds, genderIdentityString))
            false -> mMyGenderState.setValueOnMain(MyGenderState.NoGenderIdentitiesSelected())
        }
    }

    // Any other id leaves the state unchanged.
    fun onGenderRadioChecked(checkedId: Int) {
        when (checkedId) {
            R.id.my_gender_man_radio_button -> mMyGenderState.setValueOnMain(MyGenderState.MyGenderMan())
            R.id.my_gender_woman_radio_button -> mMyGenderState.setValueOnMain(MyGenderState.MyGenderWoman())
            R.id.show_profile_men_radio_button -> mMyGenderState.setValueOnMain(MyGenderState.ShowMyProfileMen())
            R.id.show_profile_women_radio_button -> mMyGenderState.setValueOnMain(MyGenderState.ShowMyProfileWomen())
        }
    }

    fun emitGenderSelection() {
        val selectedGenderIdentities = chosenGenderIdentities.map { it.name }
        mMyGenderCommand.setValueOnMain(MyGenderCommand.GenderSelection(selectedGenderIdentities, identityMap.values.toList()))
        // Resetting to Default leaves the command's latest value as Default, so the selection acts
        // as a one-shot.
        mMyGenderCommand.setValueOnMain(MyGenderCommand.Default())
    }

  // Returns true and starts a background save when the toggle moved. The baseline is never updated
  // here, so each later call saves again.
  fun updateShowGenderOnProfile(): Boolean {
    return if (showOnProfileInitialValue != showOnProfile.value) {
      viewModelScope.launch {
        try {
          settingsRepo.saveNotificationPref(showOnProfile.value)
        } catch (e: Exception) {
          Logger.error("Show On Profile Update").log(e)
        }
      }
      true
    } else {
      false
    }
  }
}
