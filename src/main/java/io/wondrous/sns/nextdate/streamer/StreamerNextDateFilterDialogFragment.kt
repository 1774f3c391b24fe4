/*
 * Shows a bottom-sheet dialog where a streamer edits next-date game filters: game mode, gender,
 * round time, and the near-me and close-in-age switches. The filter from
 * StreamerNextDateFilterPreference fills the controls first, then the listeners are attached, and
 * each change writes straight into that same filter object and enables the save button. The view
 * model sends the filters config that decides which sections show and builds the round-time
 * buttons. Saving sends the filter to the view model, which replies with success, error, loading
 * or a restart-game prompt. Confirming that prompt comes back through onActivityResult and closes
 * the dialog with a restart flag.
 */
package io.wondrous.sns.nextdate.streamer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meetme.util.android.FragmentContainers
import com.meetme.util.android.ToastUtils
import com.meetme.util.android.Views
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.model.nextdate.SnsNextDateFiltersConfig
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsBottomSheetDialogDaggerFragment
import io.wondrous.sns.fragment.modalDialog
import javax.inject.Inject
import com.aa.swipe.R

class StreamerNextDateFilterDialogFragment : SnsBottomSheetDialogDaggerFragment<StreamerNextDateFilterDialogFragment>() {

    companion object {

        @JvmStatic
        fun newInstance() = StreamerNextDateFilterDialogFragment()

        @JvmStatic
        @JvmName("showForGame")
        fun show(fragmentManager: FragmentManager, gameId: String) {
            // A dialog is shown only when no fragment with TAG is already in the manager, so
            // repeated calls do not stack copies.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().run {
                    setTargetFragment(targetFragment, R.id.sns_request_next_date_filter_dialog)
                    // gameId is set before show so it is in place by the time save can be pressed.
                    this.gameId = gameId
                    show(fragmentManager, TAG)
                }
            }
        }

        /**
         * This does nothing when no fragment with TAG is found, because the cast is nullable and
         * run is reached through a safe call.
         */
        @JvmStatic
        fun dismiss(activity: AppCompatActivity) {
            (FragmentContainers.findFragmentByTag(activity, TAG) as StreamerNextDateFilterDialogFragment?)?.run { dismiss() }
        }

        private const val TAG = "StreamerGameFilterDF"
    }

    @Inject
    internal lateinit var nextDateFilterPreference: StreamerNextDateFilterPreference
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    internal lateinit var appSpecifics: SnsAppSpecifics

    private lateinit var loadingView: View
    private lateinit var gameModeTitle: View
    private lateinit var gameModeGroup: RadioGroup
    private lateinit var filterGenderTitle: View
    private lateinit var filterGenderGroup: RadioGroup
    private lateinit var roundsTimeTitle: View
    private lateinit var roundsTimeRadioGroup: RadioGroup
    private lateinit var filterPeopleNearMe: Switch
    private lateinit var filterPeopleCloseInAge: Switch
    private lateinit var saveBtn: Button
    /**
     * Read by the save listener; if it was never set, the first save that reaches the view model
     * throws because it is lateinit.
     */
    lateinit var gameId: String
    /**
     * Button index of the round time given by the config; stays null until a config with round
     * time enabled arrives, and is used to tell the automatic selection apart from a user choice.
     */
    private var roundTimeIndex: Int? = null

    private val viewModel by viewModels<StreamerNextDateFilterViewModel> { viewModelFactory }

    override fun createInjector() = object : SnsInjector<StreamerNextDateFilterDialogFragment> {
        override fun inject(fragment: StreamerNextDateFilterDialogFragment) = snsComponent().nextDateComponent().inject(fragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.sns_fragment_next_date_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingView = view.findViewById<View>(R.id.sns_next_date_filter_progress_bar)!!
        gameModeTitle = view.findViewById<View>(R.id.sns_next_date_mode_title)!!
        gameModeGroup = view.findViewById<RadioGroup>(R.id.sns_next_date_filter_game_mode_group)!!
        filterGenderTitle = view.findViewById<View>(R.id.sns_next_date_filter_want_to_date)!!
        filterGenderGroup = view.findViewById<RadioGroup>(R.id.sns_next_date_filter_gender_group)!!
        roundsTimeTitle = view.findViewById<View>(R.id.sns_next_date_filter_round_time_title)!!
        roundsTimeRadioGroup = view.findViewById<RadioGroup>(R.id.sns_next_date_filter_round_time_group)!!
        filterPeopleNearMe = view.findViewById<Switch>(R.id.sns_next_date_filter_people_near_me)!!
        filterPeopleCloseInAge = view.findViewById<Switch>(R.id.sns_next_date_filter_people_close_in_age)!!
        saveBtn = view.findViewById<Button>(R.id.sns_next_date_filter_save)!!

        // The filter is bound before any change listener is attached, so the checks made by
        // bindFilterData do not enable the save button.
        setGroupsNotImportantForAccessibility()
        val filter = nextDateFilterPreference.getFilterData()
        bindFilterData(filter)

        // Success shows a toast and finishes with RESULT_OK, an error hides the spinner and shows
        // a snackbar, a reset shows the spinner again, and navigation opens the restart
        // confirmation.
        viewModel.restart.observe(viewLifecycleOwner, Observer { onFilterSavedSuccess() })
        viewModel.errors.observe(viewLifecycleOwner, Observer { onFiltersLoadError() })
        viewModel.reset.observe(viewLifecycleOwner, Observer { loadingView.visibility = View.VISIBLE })
        viewModel.navigation.observe(viewLifecycleOwner, Observer { showRestartGameDialog() })
        viewModel.filtersConfig.run {
            // Only the first non-null config is used to populate the filters
            observe(viewLifecycleOwner, object : Observer<SnsNextDateFiltersConfig> {
                override fun onChanged(result: SnsNextDateFiltersConfig) {
                    // The LiveData's current value is read rather than the callback argument, and
                    // the observer removes itself on the first non-null value, so round buttons
                    // are added only once even if the config is emitted again.
                    value?.let { config ->
                        removeObserver(this)
                        populateFilters(config)
                    }
                }
            })
        }
        gameModeGroup.setOnCheckedChangeListener { group, id ->
            filter.isBlindDateEnabled = id == R.id.sns_next_date_filter_game_mode_blind_date
            enableSaveButton()
        }
        filterGenderGroup.setOnCheckedChangeListener { group, id ->
            when (id) {
                R.id.sns_next_date_filter_male -> filter.gender = Gender.MALE.name
                R.id.sns_next_date_filter_female -> filter.gender = Gender.FEMALE.name
                R.id.sns_next_date_filter_both -> filter.gender = Gender.BOTH.name
            }
            enableSaveButton()
        }
        filterPeopleCloseInAge.setOnCheckedChangeListener { _, isChecked ->
            filter.peopleCloseInAge = isChecked
            enableSaveButton()
        }
        filterPeopleNearMe.setOnCheckedChangeListener { _, isChecked ->
            filter.peopleNearMe = isChecked
            enableSaveButton()
        }
        roundsTimeRadioGroup.setOnCheckedChangeListener { radioGroup, id ->
            val childId = radioGroup.findViewById<View>(id)
            val idx = radioGroup.indexOfChild(childId)
            filter.run { this.roundTime = RoundTime.values()[idx].timeInSec }
            // When the checked index matches the config's index, as it does on the automatic check
            // in populateFilters, the save button stays as it is.
            if (roundTimeIndex == null || roundTimeIndex != idx) {
                enableSaveButton()
            }
        }
        saveBtn.setOnClickListener {
            // An unchanged filter, compared with whatever getFilterData() returns at that moment,
            // only closes the dialog; otherwise the view model receives it together with the game
            // id.
            if (filter == nextDateFilterPreference.getFilterData()) {
                dismiss()
            } else {
                viewModel.onFilterChanged(gameId, filter)
            }
        }

    }

    private fun onFiltersLoadError() {
        loadingView.visibility = View.GONE
        ToastUtils.showSnackBar(activity, R.string.sns_blocked_users_snack_bar_error)
    }

    private fun populateFilters(data: SnsNextDateFiltersConfig) {
        if (appSpecifics.isDebugEnabled) {
            Log.v(TAG, "get filters config: $data")
        }
        loadingView.visibility = View.GONE

        // Each flag shows or hides a section's title and its group together.
        Views.setVisibilityFromBoolean(data.isBlindModeEnabled, gameModeTitle, gameModeGroup)
        Views.setVisibilityFromBoolean(data.isRoundTimeEnabled, roundsTimeTitle, roundsTimeRadioGroup)
        Views.setVisibilityFromBoolean(data.isGenderEnabled, filterGenderTitle, filterGenderGroup)

        // Round buttons exist only when the config enables round time; while it is off, the group
        // has no children and its listener never fires.
        if (data.isRoundTimeEnabled) {
            val groupCount = RoundTime.values().size
            roundsTimeRadioGroup.apply {
                // The weight sum equals the number of buttons, and each button has weight 1, so
                // they share the width evenly; for example, three values give a weightSum of 3f
                // and a third of the width each.
                weightSum = groupCount.toFloat()
                val rbLayoutParam = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.MATCH_PARENT, 1f
                )

                RoundTime.values().forEach {
                    addView(createRoundButton(it.buttonResId), rbLayoutParam)
                }
            }
            // roundTimeIndex is stored before the button is checked, because checking it fires the
            // group listener, and that listener compares the index to decide whether to enable
            // save.
            roundTimeIndex = data.roundTimeButtonIndex
            roundsTimeRadioGroup.getChildAt(data.roundTimeButtonIndex)
                .run { (this as RadioButton).isChecked = true }
        }
    }

    private fun enableSaveButton() {
        saveBtn.isEnabled = true
    }

    /**
     * Only controls that exist in the layout are set here; the round-time buttons are selected
     * later in populateFilters, since they are created from the config.
     */
    private fun bindFilterData(filters: FilterData) {
        gameModeGroup.run {
            if (filters.isBlindDateEnabled) {
                check(R.id.sns_next_date_filter_game_mode_blind_date)
            } else {
                check(R.id.sns_next_date_filter_game_mode_standard)
            }
        }
        filterGenderGroup.run {
            // A gender string that matches none of the enum names leaves the group unchecked.
            when (filters.gender) {
                Gender.BOTH.name -> check(R.id.sns_next_date_filter_both)
                Gender.FEMALE.name -> check(R.id.sns_next_date_filter_female)
                Gender.MALE.name -> check(R.id.sns_next_date_filter_male)
            }
        }
        filterPeopleCloseInAge.isChecked = filters.peopleCloseInAge
        filterPeopleNearMe.isChecked = filters.peopleNearMe
    }

    private fun onFilterSavedSuccess() {
        ToastUtils.showToast(activity, R.string.sns_next_date_success_on_change_filters_popup, Toast.LENGTH_LONG)
        setResultAndFinish(Activity.RESULT_OK, Intent())
    }

    /**
     * Removing the groups themselves from accessibility leaves the individual buttons as the items
     * that get focus.
     */
    private fun setGroupsNotImportantForAccessibility() {
        ViewCompat.setImportantForAccessibility(gameModeGroup, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO)
        ViewCompat.setImportantForAccessibility(filterGenderGroup, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO)
        ViewCompat.setImportantForAccessibility(roundsTimeRadioGroup, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO)
    }

    private fun createRoundButton(@StringRes roundTitleResId: Int): RadioButton {
        // Each button uses the theme attribute style, so all round buttons share the gender filter
        // button look.
        val btnBckp = RadioButton(requireContext(), null, R.attr.snsNextDateGenderFilterButtonStyle).apply {
            text = getString(roundTitleResId)
        }
        return btnBckp
    }

    private fun showRestartGameDialog() {
        requireContext().run {
            this.modalDialog {
                title = getString(R.string.sns_next_date_restart_game_dialog_title)
                body = getString(R.string.sns_next_date_restart_game_dialog_body)
                primaryButtonText = getString(R.string.btn_okay)
                footnote = getString(R.string.sns_cancel)
            }
        }.showForResult(childFragmentManager, "restart_game_dialog", R.id.sns_request_reset_next_date_game_dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet is expanded once the dialog is shown, since the design_bottom_sheet view is
        // only looked up at that point.
        dialog.setOnShowListener { dialogInterface ->
            val sheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = sheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed restart prompt is handled; a cancel or any other request code leaves
        // the dialog open.
        if (requestCode == R.id.sns_request_reset_next_date_game_dialog && resultCode == Activity.RESULT_OK) {
            if (appSpecifics.isDebugEnabled) {
                Log.v(TAG, "restarting of a game was confirmed")
            }
            // The last filter is persisted before finishing, and the extra tells the receiver that
            // the game should restart.
            viewModel.persistLastFilter()
            Intent().also { intent ->
                intent.putExtra("filters_restart_game", true)
                setResultAndFinish(Activity.RESULT_OK, intent)
            }

        }
    }

}
