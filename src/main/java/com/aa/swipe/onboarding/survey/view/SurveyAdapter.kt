/*
 * Backs the survey answer list and tracks a single selected position, with -1 meaning none. Every
 * holder gets the shared survey state LiveData when it is created and stops observing it when
 * recycled. The click listener set in init moves the selection, and it refreshes either just the
 * old and new rows or the whole list. Item ids come from answerId so that ids stay stable across
 * list updates.
 */
package com.aa.swipe.onboarding.survey.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.databinding.BrandSurveyResponseBinding
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer
import com.aa.swipe.onboarding.survey.vm.BrandSurveyState
import com.elvodex.util.CountryDiffCallback
import com.aa.swipe.widget.recyclerview.BaseListAdapter
import com.aa.swipe.widget.recyclerview.BaseViewHolder
import com.aa.swipe.widget.recyclerview.ItemClickListener

class SurveyAdapter(
    private val surveyState: LiveData<BrandSurveyState>
) : BaseListAdapter<SurveyAnswer, SurveyAnswerViewHolder>(CountryDiffCallback()) {

    companion object {
        private const val DEFAULT_INDEX = -1
    }

    /**
     * DEFAULT_INDEX means no answer is selected.
     */
    var selectedIndex: Int = DEFAULT_INDEX
        /**
         * Changed only by the click listener in init; the fragment reads it to decide whether to
         * scroll.
         */
        private set

    init {
        setHasStableIds(true)
        setOnItemClickListener(object : ItemClickListener<SurveyAnswer> {
            override fun onItemClick(
                model: SurveyAnswer?,
                holder: BaseViewHolder<SurveyAnswer, *>) {
                val lastSelectedIndex = selectedIndex
                val selectedIndex = holder.bindingAdapterPosition
                // A tap on the already selected row changes nothing.
                if (selectedIndex == lastSelectedIndex) {
                    return
                }
                // A position of -1 or lower (no bound position) refreshes every row and then
                // stores that position as the selection.
                if (selectedIndex <= DEFAULT_INDEX) {
                    notifyDataSetChanged()
                } else {
                    val lastSelected = getItem(selectedIndex)
                    // Only two rows are redrawn when both the new and the previous item exist and
                    // neither needs text input. Example: moving from 1 to 3 redraws rows 1 and 3.
                    // On the first selection the previous index is -1, getItem returns null, and
                    // the whole list is refreshed.
                    if (lastSelected?.requiresTextInput == false && getItem(lastSelectedIndex)?.requiresTextInput == false) {
                        if (lastSelectedIndex > DEFAULT_INDEX) {
                            notifyItemChanged(lastSelectedIndex)
                        }
                        notifyItemChanged(selectedIndex)
                    } else {
                        notifyDataSetChanged()
                    }
                }
                this@SurveyAdapter.selectedIndex = selectedIndex
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SurveyAnswerViewHolder {
        return SurveyAnswerViewHolder(
            DataBindingUtil.inflate<BrandSurveyResponseBinding>(
                LayoutInflater.from(parent.context),
                R.layout.brand_survey_response,
                parent,
                false
            ), surveyState
        )
    }

    override fun getItem(position: Int): SurveyAnswer? {
        // Negative positions such as -1 return null instead of reaching the list lookup.
        return if (position < 0) null else super.getItem(position)
    }

    override fun onBindViewHolder(
        holder: SurveyAnswerViewHolder,
        position: Int
    ) {
        // Each row learns whether it is the selected one, which is why a change of selection needs
        // those rows rebound.
        holder.bind(getItem(position), selectedIndex == position)
    }

    override fun onViewRecycled(holder: SurveyAnswerViewHolder) {
        super.onViewRecycled(holder)
        // Stops the holder observing the shared state, so a recycled view does not keep reacting
        // to state changes.
        holder.unobserveState()
    }

    override fun getItemId(position: Int): Long {
        // Uses answerId as the stable id; a missing item or answerId gives NO_ID.
        return getItem(position)?.answerId?.toLong() ?: RecyclerView.NO_ID
    }
}
