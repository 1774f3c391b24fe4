/*
 * Shows a two-thumb slider for one profile setting read from the fragment arguments, and keeps the
 * activity's shared ProfileSettingViewModel in step with it. onViewCreated sets the track bounds
 * from the setting's options and works out the starting thumbs from its selections. It seeds the
 * view model with those values and then assigns them to the slider. From then on,
 * RangeSliderChangeListener reformats both thumbs on each change, writes them to the two labels
 * and pushes the integers and strings to the view model.
 */
package com.aa.swipe.profile.setting.view.slider.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.aa.swipe.databinding.HeightRangeSliderBinding
import com.aa.swipe.network.domains.profile.model.MeasurementSystem
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.profile.setting.view.slider.SliderSettingActivity
import com.aa.swipe.profile.setting.viewmodel.ProfileSettingViewModel
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.LabelFormatter

class RangeSliderSettingFragment : SliderSettingFragmentBase() {
    override val TAG: String = "RangeSliderSettingFragment"

    private lateinit var binding: HeightRangeSliderBinding
    private lateinit var profileSetting: ProfileSetting
    val selectProfileSettingViewModel: ProfileSettingViewModel by activityViewModels()
    /**
     * This reads the lateinit profileSetting when it is invoked, so it must not run before
     * onViewCreated assigns that field. The listener that uses it is attached only after the
     * assignment.
     */
    private val formatter: LabelFormatter = LabelFormatter { value ->
        formatSliderValue(value)
    }

    companion object {
        const val FRAG_TAG = "RangeSliderSettingFragment"
        const val PROFILE_SETTING = "PROFILE_SETTING"

        fun newInstance(profileSetting: ProfileSetting): RangeSliderSettingFragment {
            val fragment = RangeSliderSettingFragment()
            val bundle = Bundle()
            bundle.putParcelable(PROFILE_SETTING, profileSetting)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Gives the same text as SliderSettingActivity.formatSliderValue, but reads this fragment's
     * stored setting.
     */
    private fun formatSliderValue(value: Float): String {
        if (profileSetting.measurementSystem == MeasurementSystem.METRIC) {
            return "${value.toInt()} cm"
        }

        val inchesValue = value.toInt()
        return "${inchesValue / 12}\' ${inchesValue % 12}\""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HeightRangeSliderBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(selectProfileSettingViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        arguments?.let { args ->
            val profileSetting = args[PROFILE_SETTING] as ProfileSetting?
            profileSetting?.let { setting ->
                this.profileSetting = setting

                // Only the first and last options are used, as the start and end of the track. An
                // option with a null value falls back to the companion bound for the measurement
                // system.
                if (setting.options.isNotEmpty()) {
                    val valueFrom = setting.options.first().value?.toFloat()
                        ?: SliderSettingActivity.getMinValue(this.profileSetting)
                    val valueTo = setting.options.last().value?.toFloat()
                        ?: SliderSettingActivity.getMaxValue(this.profileSetting)
                    binding.heightSlider.valueFrom = valueFrom
                    binding.heightSlider.valueTo = valueTo
                }

                binding.heightSlider.addOnChangeListener(
                    RangeSliderChangeListener(
                        binding.rangeSliderLowValue,
                        binding.rangeSliderHighValue,
                        selectProfileSettingViewModel,
                        formatter
                    )
                )

                val minValue = SliderSettingActivity.getMinValue(this.profileSetting)
                val maxValue = SliderSettingActivity.getMaxValue(this.profileSetting)

                // Exactly two selections are read as low and high; any other count starts at the
                // full companion range. The low thumb is only raised to minValue and the high
                // thumb only lowered to maxValue. For example, metric selections 100 and 250
                // become 122 and 241.
                val sliderValues = if (setting.selections.size == 2) {
                    val sliderLowValue =
                        setting.selections[0].value?.toFloat()?.coerceAtLeast(minValue) ?: minValue
                    val sliderHighValue =
                        setting.selections[1].value?.toFloat()?.coerceAtMost(maxValue) ?: maxValue
                    listOf(sliderLowValue, sliderHighValue)
                } else {
                    listOf(minValue, maxValue)
                }

                // The view model is seeded before the slider values are assigned. The floats are
                // truncated to ints, so 170.6 becomes 170.
                selectProfileSettingViewModel.initialize(
                    setting.id,
                    sliderValues.map { it.toInt() }.toIntArray(),
                    showOnProfile = setting.showOnMyProfile
                )
                // The values are assigned after the change listener is registered, so the
                // listener's callback fills the labels with the starting values.
                binding.heightSlider.values = sliderValues
            }
        }
    }

    class RangeSliderChangeListener(
        private val lowValueTextView: TextView,
        private val highValueTextView: TextView,
        private val selectProfileSettingViewModel: ProfileSettingViewModel,
        private val formatter: LabelFormatter
    ) : RangeSlider.OnChangeListener {

        /**
         * This ignores value and fromUser and always reads both thumbs, so the labels and the view
         * model get the full pair whichever thumb moved. It expects the slider to hold at least
         * two values.
         */
        override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {

            val minValueString = formatter.getFormattedValue(slider.values[0])
            val maxValueString = formatter.getFormattedValue(slider.values[1])

            lowValueTextView.text = minValueString
            highValueTextView.text = maxValueString

            selectProfileSettingViewModel.setRangeValues(
                slider.values[0].toInt(),
                slider.values[1].toInt(),
                minValueString,
                maxValueString
            )
        }
    }
}
