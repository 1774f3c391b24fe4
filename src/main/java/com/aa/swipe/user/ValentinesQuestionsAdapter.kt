/*
 * Shows a fixed list of question prompts, one row each, with the prompt's option text and a heart
 * icon. Prompts with mutualAnswer get the circle heart and bold text, and all others get the plain
 * heart and regular text. The list is never changed after construction.
 */
package com.aa.swipe.user

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.model.QuestionPrompt
import com.aa.swipe.R
import com.aa.swipe.databinding.ItemValentinesQuestionBinding

class ValentinesQuestionsAdapter(private val items: List<QuestionPrompt>) :
    RecyclerView.Adapter<ValentinesQuestionsAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    /**
     * The row is inflated without a parent, so the layout_ attributes on the layout's root are not
     * applied and RecyclerView supplies the row's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemValentinesQuestionBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(private val binding: ItemValentinesQuestionBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindItem(item: QuestionPrompt) {
            binding.vDayQuestionTxt.setText(item.optionText)
            // Both branches set the icon and the typeface, so a recycled row never keeps the
            // styling of the prompt it showed before.
            if (item.mutualAnswer) {
                binding.heartImg.setImageResource(R.drawable.ic_v_day_circle_heart)
                binding.vDayQuestionTxt.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                binding.heartImg.setImageResource(R.drawable.ic_v_day_heart)
                binding.vDayQuestionTxt.setTypeface(Typeface.DEFAULT)
            }
        }
    }
}
