/*
 * Shows AppFeatureFlag values in a RecyclerView through a ListAdapter that works out list changes
 * with GenericDiffUtil. Each row inflates the viewholder_feature_flags data-binding layout, and
 * binding a row just hands its flag to FeatureFlagsViewHolder, which handles the checkbox.
 */
package com.aa.swipe.settings.dev

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import com.aa.swipe.core.configuration.featureflag.AppFeatureFlag
import com.aa.swipe.util.GenericDiffUtil
import com.aa.swipe.R

class FeatureFlagsListAdapter : ListAdapter<AppFeatureFlag, FeatureFlagsViewHolder>(GenericDiffUtil()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureFlagsViewHolder {
        // The row is not attached to the parent here; the RecyclerView adds it itself.
        return FeatureFlagsViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_feature_flags,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FeatureFlagsViewHolder, position: Int) {
        holder.bindFeature(getItem(position))
    }
}
