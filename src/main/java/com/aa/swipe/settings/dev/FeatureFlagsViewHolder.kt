/*
 * Binds one AppFeatureFlag to a checkbox row: bindFeature stores the flag in the binding, and each
 * checkbox change writes the new state back through the flag's writeSetting.
 */
package com.aa.swipe.settings.dev

import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.core.configuration.featureflag.AppFeatureFlag

import databinding.ViewholderFeatureFlagsBinding

class FeatureFlagsViewHolder(private val binding: ViewholderFeatureFlagsBinding) :
    RecyclerView.ViewHolder(binding.root),
    CompoundButton.OnCheckedChangeListener {

    /**
     * The listener is set once per holder and uses whichever flag is bound when the change
     * happens.
     */
    init {
        binding.viewholderFeatureFlagCheckbox.setOnCheckedChangeListener(this)
    }

    fun bindFeature(feature: AppFeatureFlag) {
        binding.feature = feature
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Safe call: a change made before any flag is bound writes nothing.
        binding.feature?.writeSetting(isChecked)
        binding.B()
    }
}
