/*
 * Hosts a slider screen for one profile setting that arrives as an intent extra. It sets the
 * toolbar title and back handler from that setting, then adds either a two-thumb or a single-value
 * slider fragment. The fragment edits the activity-scoped ProfileSettingViewModel, and this
 * activity reads that view model when it closes to return the change flag and the resulting DTO to
 * the caller. The companion supplies slider bounds and label formatting to the fragments, and
 * builds the launching intent.
 */
package com.aa.swipe.profile.setting.view.slider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.aa.swipe.databinding.ToolbarContentBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.MeasurementSystem
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingInputType
import com.aa.swipe.profile.setting.view.slider.fragment.RangeSliderSettingFragment
import com.aa.swipe.profile.setting.view.slider.fragment.SliderSettingFragment
import com.aa.swipe.profile.setting.viewmodel.ProfileSettingViewModel
import com.elvodex.util.setDebouncedClickListener
import com.google.android.material.slider.LabelFormatter

class SliderSettingActivity : SliderSettingActivityBase() {

    override val TAG: String = "SliderSettingActivity"
    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()
    override val isLightModeOnly: Boolean = true

    override fun handleState(state: MviState) {}

    override fun handleCommand(command: MviCommand) {}

    /**
     * Activity-scoped, so a fragment that requests activityViewModels of the same class gets this
     * same instance; that shared instance is how edits made in the fragment reach
     * finishWithResult.
     */
    private val viewModel: ProfileSettingViewModel by viewModels()

    /**
     * The first access inflates the layout and installs it as the content view, so onCreate
     * touches it after super.onCreate and before any view is used.
     */
    val binding: ToolbarContentBinding by lazy {
        DataBindingUtil.setContentView<ToolbarContentBinding>(this, R.layout.sliders_layout)
    }

    /**
     * Every exit path passes viewModel.hasResponses(). Only when that is true does the caller get
     * RESULT_OK with the change flag and DTO; otherwise it gets RESULT_CANCELED with no data.
     */
    private fun finishWithResult(resultOk: Boolean) {
        if (resultOk) {
            val intent = Intent().apply {
                putExtra(CHANGES_WERE_MADE, viewModel.hasChanges())
                putExtra(PROFILE_SETTING_DTO, viewModel.profileSettingDTO)
            }
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    private fun showSliderFragment(profileSetting: ProfileSetting) {
        // MultiRangeSlider gets the two-thumb fragment; every other input type falls through to
        // the single-value slider.
        if (profileSetting.inputType == ProfileSettingInputType.MultiRangeSlider) {
            supportFragmentManager.beginTransaction().add(
                R.id.fragmentContainer,
                RangeSliderSettingFragment.newInstance(profileSetting),
                RangeSliderSettingFragment.FRAG_TAG
            ).commit()
        } else {
            supportFragmentManager.beginTransaction().add(
                R.id.fragmentContainer,
                SliderSettingFragment.newInstance(profileSetting),
                "SliderSettingFragment"
            ).commit()
        }
    }

    private fun setToolbarTitle(title: String) {
        binding.toolbarHeader.text = title
        // The header back button is wired only here, so it gets a click handler only when the
        // setting has non-null text.
        binding.headerBack.setDebouncedClickListener {
            finishWithResult(viewModel.hasResponses())
        }
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish so the exit animation applies to this closing screen; 0
        // means no enter animation for the screen underneath.
        overridePendingTransition(0, R.anim.scale_down_end)
    }

    override fun onBackPressed() {
        finishWithResult(viewModel.hasResponses())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this

        intent.extras?.let {
            val profileSetting = it[PROFILE_SETTING] as ProfileSetting?
            profileSetting?.let {
                profileSetting.text?.let {
                    setToolbarTitle(it)
                }
                // This is skipped on recreation because the fragment manager restores the fragment
                // it already holds; adding it again would stack a second copy.
                if (savedInstanceState == null) showSliderFragment(it)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finishWithResult(viewModel.hasResponses())
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    companion object {
        const val MIN_SLIDER_VALUE = 48f
        const val MAX_SLIDER_VALUE = 95f
        const val MIN_METRIC_SLIDER_VALUE = 122f
        const val MAX_METRIC_SLIDER_VALUE = 241f
        const val PROFILE_SETTING_REQUEST_CODE = 93
        const val CHANGES_WERE_MADE = "WERE_CHANGES_MADE"
        const val PROFILE_SETTING_DTO = "PROFILE_SETTING_DTO"
        const val PROFILE_SETTING = "PROFILE_SETTING"

        /**
         * Any measurement system other than METRIC, including null, gets the non-metric bounds.
         */
        fun getMaxValue(profileSetting: ProfileSetting): Float {
            return if (profileSetting.measurementSystem == MeasurementSystem.METRIC) MAX_METRIC_SLIDER_VALUE else MAX_SLIDER_VALUE
        }

        fun getMinValue(profileSetting: ProfileSetting): Float {
            return if (profileSetting.measurementSystem == MeasurementSystem.METRIC) MIN_METRIC_SLIDER_VALUE else MIN_SLIDER_VALUE
        }

        fun formatSliderValue(profileSetting: ProfileSetting, value: Float): String {
            if (profileSetting.measurementSystem == MeasurementSystem.METRIC) {
                return "${value.toInt()} cm"
            }

            // Non-metric values are truncated to whole inches and split into feet and inches. For
            // example, 70.9 becomes 70, and 70 / 12 = 5 and 70 % 12 = 10, which is shown as 5'
            // 10".
            val inchesValue = value.toInt()
            return "${inchesValue / 12}\' ${inchesValue % 12}\""
        }

        fun createIntent(context: Context, profileSetting: ProfileSetting): Intent {
            val intent = Intent(context, SliderSettingActivity::class.java)
            intent.putExtra(PROFILE_SETTING, profileSetting)
            return intent
        }

        /**
         * A slider's thumb label shows the same cm or feet-and-inches text that formatSliderValue
         * returns for this setting.
         */
        fun createValueFormatter(profileSetting: ProfileSetting): LabelFormatter {
            return LabelFormatter { value ->
                formatSliderValue(profileSetting, value)
            }
        }
    }
}
