/*
 * Shows one profile setting as a single-value slider and writes every slider move into the
 * activity-scoped ProfileSettingViewModel. newInstance packs the ProfileSetting into the arguments
 * bundle. onViewCreated unpacks it, seeds the view model with the stored value as the baseline for
 * change detection, sets the slider range from the setting's options, and only then attaches the
 * change listener. Because the view model comes from activityViewModels, the host activity reads
 * the same draft response this fragment writes.
 */
package com.aa.swipe.profile.setting.view.slider.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.aa.swipe.databinding.FragmentSliderSettingBinding
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.profile.setting.view.slider.SliderSettingActivity
import com.aa.swipe.profile.setting.view.slider.util.SliderLabelUtil
import com.aa.swipe.profile.setting.viewmodel.ProfileSettingViewModel
import com.google.android.material.slider.Slider

class SliderSettingFragment : SliderSettingGroupFragmentBase() {

    override val TAG: String = "SliderSettingFragment"

    private lateinit var binding: FragmentSliderSettingBinding
    private lateinit var profileSetting: ProfileSetting
    /**
     * Scoped to the host activity, so the draft written here outlives this fragment's view.
     */
    private val selectAttributeViewModel: ProfileSettingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSliderSettingBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = selectAttributeViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // Without arguments or without a PROFILE_SETTING entry nothing is configured, and the
        // slider keeps its layout defaults.
        arguments?.let { bundle ->

            bundle.get(PROFILE_SETTING)?.let { profileSettingRaw ->

                profileSetting = (profileSettingRaw as ProfileSetting)

                // Falls back to the setting's minimum when there is no stored selection value
                val currentSliderValue = if (profileSetting.selections.isNotEmpty()) {
                    profileSetting.selections.firstOrNull()?.value?.toFloat()
                        ?: SliderSettingActivity.getMinValue(profileSetting)
                } else {
                    SliderSettingActivity.getMinValue(profileSetting)
                }
                // The float is truncated to an Int, e.g. 170.0 becomes 170, and wrapped as the
                // one-element baseline that hasChanges later compares against.
                val currentAttrOptions = listOf(currentSliderValue.toInt()).toIntArray()

                selectAttributeViewModel.initialize(
                    profileSetting.id,
                    currentAttrOptions,
                    profileSetting.showOnMyProfile
                )

                // The first and last options give the bounds, each falling back to the activity's
                // min or max when its value is null; with no options the layout's range stays.
                if (profileSetting.options.isNotEmpty()) {
                    val min = profileSetting.options[0].value?.toFloat()
                        ?: SliderSettingActivity.getMinValue(profileSetting)

                    val max = profileSetting.options[profileSetting.options.size - 1].value?.toFloat()
                        ?: SliderSettingActivity.getMaxValue(profileSetting)

                    binding.heightSlider.valueFrom = min
                    binding.heightSlider.valueTo = max
                }

                val formatter = SliderSettingActivity.createValueFormatter(profileSetting)
                // Each move stores the truncated value together with the same label text the
                // slider shows.
                val listener = Slider.OnChangeListener { _, value, _ ->
                    selectAttributeViewModel.setSingleValue(
                        value.toInt(),
                        formatter.getFormattedValue(value)
                    )
                }

                // The value is assigned before the listener is attached, so seeding the slider
                // does not write a response into the view model.
                binding.heightSlider.value = currentSliderValue
                binding.heightSlider.addOnChangeListener(listener)
                binding.heightSlider.setLabelFormatter(formatter)
                SliderLabelUtil.bindSlider(binding.heightSlider)
            }
        }
    }

    companion object {

        fun newInstance(
            profileSetting: ProfileSetting
        ): SliderSettingFragment {
            return SliderSettingFragment().apply {
                val args = Bundle()
                args.putParcelable(PROFILE_SETTING, profileSetting)
                arguments = args
            }
        }

        const val FRAG_TAG = "SliderSettingFragment"
        const val PROFILE_SETTING = "PROFILE_SETTING"
    }
}
