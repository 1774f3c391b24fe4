/*
 * Runs the pronoun step of user creation: it binds the pronouns view model to the layout, opens a
 * multi-select picker activity when asked, and sends the picker's result back as a new selection.
 * Both view models are activity-scoped, so the host activity and its other fragments see the same
 * instances. The pronouns model's commands and states drive this fragment. Moving on is always
 * done by sending LoadNextStep to the create-user model, either on skip or after a save succeeds.
 */
package com.aa.swipe.capturePronouns.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.aa.swipe.R
import com.aa.swipe.capturePronouns.model.CapturePronounsAction
import com.aa.swipe.capturePronouns.model.CapturePronounsCommand
import com.aa.swipe.capturePronouns.model.CapturePronounsState
import com.aa.swipe.capturePronouns.vm.CapturePronounsViewModel
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.CapturePronounsBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.profile.setting.view.select.SelectProfileSettingActivity

class CapturePronounsFragment : BaseHiltPronounsFragment() {

    private val TAG = "CapturePronounsFragment"

    private lateinit var binding: CapturePronounsBinding

    /**
     * Activity-scoped, so the loaded settings and chosen pronouns outlive a single fragment view.
     */
    val pronounsViewModel: CapturePronounsViewModel by activityViewModels()
    /**
     * Used here only to ask the create-user flow to advance.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch starts before the view exists so the settings are likely ready when the user
        // opens the picker; until the fetch finishes, showPronounsList does nothing.
        pronounsViewModel.loadSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.capture_pronouns, container, false)
        // Ties bound layout values to the view lifecycle, so updates stop once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = pronounsViewModel
        return binding.root
    }
    //endregion

    //region MVI
    override fun getViewModels(): List<MviViewModel<out MviState>> {
        // Both models are listed, but handleCommand and handleState below act only on pronoun
        // types, so anything else falls through unhandled.
        return listOf(pronounsViewModel, createUserViewModel)
    }

    override fun handleCommand(command: MviCommand) {
        if (command is CapturePronounsCommand.ShowPronounsList) {
            // Names of the options already chosen go to the picker as addedOptions; an option with
            // a null name is dropped, e.g. [she/her, null] gives ["she/her"].
            val selectedItems = command.selectedPronouns.mapNotNull { pronoun ->
                pronoun.name // Extract non-null names into a new list of strings
            }
            val pickerIntent = SelectProfileSettingActivity.createIntent(
                context = requireContext(),
                false,
                settingObj = command.profileSetting,
                preselected = command.profileSetting.options,
                addedOptions = selectedItems,
                headerText = resources.getString(R.string.c_profile_settings_pick_multiple_pronouns),
                multiSelection = true,
                directTraitSelection = true,
                fromStart = "CapturePronounsFragment"
            )

            // The picker's answer arrives in the selectResult callback.
            selectResult.launch(pickerIntent)
            // Called right after the launch so the slide-up applies to the picker opening, with no
            // exit animation for this screen.
            requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
        } else if (command is CapturePronounsCommand.SkipPronouns) {
            // Skipping advances without saving anything.
            navigateToNextStep()
        }
    }
    override fun handleState(state: MviState) {
        // Saving hides the keyboard first.
        if (state is CapturePronounsState.SavingPronouns) {
            (activity as? BaseSwipeActivity)?.dismissKeyboard(binding.root.windowToken)
        } else if (state is CapturePronounsState.Success) {
            navigateToNextStep()
        }
    }
    //endregion

    override fun getLogTag() = TAG

    /**
     * Registered as a property initializer, so it is set up during fragment construction, before
     * the fragment starts, as the result API requires.
     */
    private val selectResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled picker or a result without data leaves the current selection untouched.
            result.data?.let { data ->
                val returnedList: ArrayList<ProfileSettingOption>? =
                    data.getParcelableArrayListExtra("PICKER_LIST")
                // A missing list becomes empty, which still clears the selection in the view
                // model; e.g. chosen [A, B] and no list returned gives [].
                val selectedPronouns = returnedList ?: emptyList()

                pronounsViewModel.dispatchAction(
                    CapturePronounsAction.NewPronounSelected(
                        selectedPronouns
                    )
                )
            }
        }
    }

    /**
     * Shared by the skip command and the success state.
     */
    fun navigateToNextStep() {
        createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
    }

    companion object
}
