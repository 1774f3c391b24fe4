/*
 * Lists survey answers and tracks which one the user tapped. A click updates selectedIndex and
 * redraws either just the old and new rows or every row, and binding passes each holder its answer
 * and whether it is the selected one. Holders also get the shared survey state LiveData, and stop
 * observing it when recycled.
 */
package com.aa.swipe.onboarding.survey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import com.aa.swipe.model.survey.SurveyAnswer
import com.aa.swipe.util.GenericDiffUtil
import com.aa.swipe.widget.recyclerview.RecyclerAdapter
import com.aa.swipe.widget.recyclerview.RecyclerViewHolder
import com.aa.swipe.widget.recyclerview.RecyclerViewItemClicked
import com.aa.swipe.R
import com.aa.swipe.databinding.BrandSurveyBinding

class BrandSurveyListAdapter(private val surveyState: LiveData<BrandSurveyState>) :
    RecyclerAdapter<SurveyAnswer, BrandSurveyViewHolder>(GenericDiffUtil<SurveyAnswer>()) {

    /**
     * -1 until the first click; only the click listener changes it.
     */
    var selectedIndex = DEFAULT_INDEX
        private set

    companion object {
        private const val DEFAULT_INDEX = -1
    }

    init {
        // Ids come from getItemId, so answers need distinct ids for stable ids to hold.
        setHasStableIds(true)
        addItemOnClickListener(object : RecyclerViewItemClicked<SurveyAnswer> {
            override fun itemClicked(
                model: SurveyAnswer?,
                holder: RecyclerViewHolder<SurveyAnswer, *>,
            ) {
                val oldSelectedIndex = selectedIndex
                val newSelectedIndex = holder.bindingAdapterPosition
                if (oldSelectedIndex == newSelectedIndex) {
                    return
                } else if (newSelectedIndex > -1 &&
                    getItem(newSelectedIndex)?.askForAdditionalInfo?.not() == true &&
                    getItem(oldSelectedIndex)?.askForAdditionalInfo?.not() == true
                ) {
                    if (oldSelectedIndex > -1) {
                        notifyItemChanged(oldSelectedIndex)
                    }
                    notifyItemChanged(newSelectedIndex)
                } else {
                    notifyDataSetChanged() // Refresh every row when no plain answer pair is involved
                }
                selectedIndex = newSelectedIndex

            }
        })
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BrandSurveyViewHolder {
        val binding = DataBindingUtil.inflate<BrandSurveyBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_brand_survey_option,
            parent,
            false
        )
        return BrandSurveyViewHolder(binding, surveyState)
    }

    /**
     * Lets the listener pass -1 for no selection without an index error.
     */
    override fun getItem(position: Int): SurveyAnswer? {
        return if (position < 0) {
            null
        } else {
            super.getItem(position)
        }
    }

    override fun getItemId(position: Int): Long {
        // Falls back to -1 when the item or its id is null.
        return getItem(position)?.id?.toLong() ?: -1
    }

    override fun onBindViewHolder(holder: BrandSurveyViewHolder, position: Int) {
        holder.bind(getItem(position), selectedIndex == position)
    }

    override fun onViewRecycled(holder: BrandSurveyViewHolder) {
        super.onViewRecycled(holder)
        holder.stopObserving()
    }
}
