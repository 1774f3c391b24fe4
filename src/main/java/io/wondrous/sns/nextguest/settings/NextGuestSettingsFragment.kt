/*
 * Bottom sheet where the host edits next-guest game settings: round time and who may repeat as a
 * guest. The current settings arrive as a parcelable argument; onViewCreated reveals only the
 * option groups whose enabled flag is set, preselects the stored values, then copies each radio
 * change into a local settings object and enables save. Save shows a progress view and hands that
 * object to the view model, and the observed update result hides progress and either dismisses the
 * sheet or shows an error toast.
 */
package io.wondrous.sns.nextguest.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.fragment.app.FragmentManager

import com.meetme.util.android.ToastUtils
import com.meetme.util.android.Views
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.NextGuestHostSettings
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsBottomSheetDialogDaggerFragment
import io.wondrous.sns.nextdate.streamer.RoundTime
import io.wondrous.sns.nextguest.NextGuestViewModel

import javax.inject.Inject

import com.aa.swipe.R

import app.ui.res.ViewUtils

class NextGuestSettingsFragment : SnsBottomSheetDialogDaggerFragment<NextGuestSettingsFragment>() {

    @Inject
    @field:ViewModel
    lateinit var viewModel: NextGuestViewModel

    /**
     * Injection goes through the fragment component's settings subcomponent, which fills the
     * annotated viewModel field.
     */
    override fun createInjector(): SnsInjector<NextGuestSettingsFragment> = SnsInjector<NextGuestSettingsFragment> {
        fragmentComponent().nextGuestSettingsComponent().inject(it)
    }

    companion object {
        private const val TAG = "NextGuestSettingsFr"
        /**
         * The key is prefixed with TAG so it cannot collide with other argument keys in the
         * bundle.
         */
        private const val ARG_GAME_SETTINGS = "$TAG:args:gameSettings"

        @JvmStatic
        fun newInstance(settings: NextGuestHostSettings) = NextGuestSettingsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_GAME_SETTINGS, settings)
            }
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, gameSettings: NextGuestHostSettings) {
            // If a fragment with this tag is already attached, nothing happens, so repeated calls
            // never stack two sheets.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance(gameSettings).show(fragmentManager, TAG)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_next_guest_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val loadingView = view.findViewById<View>(R.id.sns_next_guest_settings_progress_bar)!!
        val allowRepeatsTitle = view.findViewById<View>(R.id.sns_next_guest_settings_allow_repeats_title)
        val allowRepeatsGroup = view.findViewById<RadioGroup>(R.id.sns_next_guest_settings_allow_repeats_group)!!
        val roundTimeTitle = view.findViewById<View>(R.id.sns_next_guest_settings_round_time_title)
        val roundTimeGroup = view.findViewById<RadioGroup>(R.id.sns_next_guest_settings_round_time_group)!!
        val saveBtn = view.findViewById<View>(R.id.sns_next_guest_settings_save)!!
        // Starts as a default object and is replaced by the argument when present; because it is
        // then the same instance as the argument, the listeners below edit that instance directly.
        var gameSettings = NextGuestHostSettings()

        viewModel.broadcasterUpdateGameResult.observe(viewLifecycleOwner) {
            loadingView.setVisibility(View.GONE)
            if (it.isSuccess) {
                // Only a data value of true produces the success toast; false or null still
                // dismisses, just silently.
                if (it.data == true) {
                    ToastUtils.show(context, R.string.sns_next_guest_settings_success_update_toast)
                }
                dismiss()
            } else {
                // On failure the sheet stays open with progress hidden, so the host can press save
                // again.
                ToastUtils.show(activity, R.string.sns_blocked_users_snack_bar_error)
            }
        }

        // Without an argument the progress view stays visible and both groups keep their layout
        // visibility.
        arguments?.getParcelable<NextGuestHostSettings>(ARG_GAME_SETTINGS)?.let { args ->
            loadingView.setVisibility(View.GONE)
            gameSettings = args
            // Preselection runs before the change listeners are attached, so checking the stored
            // button does not fire a listener or enable save.
            if (args.roundTimeEnabled) {
                Views.setVisibilityFromBoolean(true, roundTimeTitle, roundTimeGroup)
                selectRoundTime(roundTimeGroup, args.roundTimeInSec)
            }
            if (args.allowRepeatsEnabled) {
                Views.setVisibilityFromBoolean(true, allowRepeatsTitle, allowRepeatsGroup)
                selectAllowRepeats(allowRepeatsGroup, args.allowRepeats)
            }
        }

        roundTimeGroup.setOnCheckedChangeListener { _, checkedId ->
            gameSettings.roundTimeInSec = when (checkedId) {
                R.id.sns_next_guest_round_time_one_min_btn -> RoundTime.ONE_MIN.timeInSec
                R.id.sns_next_guest_round_time_two_mins_btn -> RoundTime.TWO_MINS.timeInSec
                R.id.sns_next_guest_round_time_three_mins_btn -> RoundTime.THREE_MINS.timeInSec
                R.id.sns_next_guest_round_time_five_mins_btn -> RoundTime.FIVE_MINS.timeInSec
                else -> RoundTime.ONE_AND_HALF_MIN.timeInSec
            }
            saveBtn.isEnabled = true
        }

        allowRepeatsGroup.setOnCheckedChangeListener { _, checkedId ->
            gameSettings.allowRepeats = when (checkedId) {
                R.id.sns_guest_allow_repeat_all_btn -> NextGuestAllowRepeats.ALL.apiValue
                R.id.sns_guest_allow_repeat_favorites_btn -> NextGuestAllowRepeats.FAVORITES.apiValue
                else -> NextGuestAllowRepeats.NOBODY.apiValue
            }
            saveBtn.isEnabled = true
        }

        ViewUtils.setOnClickListener(saveBtn) {
            // Progress stays visible until broadcasterUpdateGameResult emits, which hides it
            // again.
            loadingView.setVisibility(View.VISIBLE)
            viewModel.saveSettingsChanges(gameSettings)
        }

        allowRepeatsGroup.isFocusable = false
        roundTimeGroup.isFocusable = false
    }

    /**
     * Maps the API string to a button: any value other than ALL or FAVORITES, including an unknown
     * string, checks the nobody button.
     */
    fun selectAllowRepeats(allowRepeatsGroup: RadioGroup, allowRepeats: String) {
        when (allowRepeats) {
            NextGuestAllowRepeats.ALL.apiValue -> allowRepeatsGroup.check(R.id.sns_guest_allow_repeat_all_btn)
            NextGuestAllowRepeats.FAVORITES.apiValue -> allowRepeatsGroup.check(R.id.sns_guest_allow_repeat_favorites_btn)
            else -> allowRepeatsGroup.check(R.id.sns_guest_allow_repeat_nobody_btn)
        }
    }

    /**
     * Any seconds value not listed, for example 45, checks the ninety-second button, so a later
     * change event would store ONE_AND_HALF_MIN rather than 45.
     */
    fun selectRoundTime(roundsTimeGroup: RadioGroup, roundTimeInSec: Int) {
        when (roundTimeInSec) {
            RoundTime.ONE_MIN.timeInSec -> roundsTimeGroup.check(R.id.sns_next_guest_round_time_one_min_btn)
            RoundTime.TWO_MINS.timeInSec -> roundsTimeGroup.check(R.id.sns_next_guest_round_time_two_mins_btn)
            RoundTime.THREE_MINS.timeInSec -> roundsTimeGroup.check(R.id.sns_next_guest_round_time_three_mins_btn)
            RoundTime.FIVE_MINS.timeInSec -> roundsTimeGroup.check(R.id.sns_next_guest_round_time_five_mins_btn)
            else -> roundsTimeGroup.check(R.id.sns_next_guest_round_time_one_and_half_min_btn)
        }
    }
}
