/*
 * Shows one row per voting prompt. The activity fills the list through setResponses. Tapping an
 * unselected row marks it Yes and sets every other prompt to No through selectResponse. It then
 * redraws the row that was selected before and sends the chosen prompt id to the view model as a
 * ToggleAnswerAction. Answers are written onto the response objects the adapter was given, so they
 * change in place.
 */
package com.aa.swipe.voting.questions.view

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.model.game.GamePromptResponse
import com.elvodex.util.ClickDebouncer
import com.aa.swipe.voting.questions.model.VotingQuestionResponse
import com.aa.swipe.voting.questions.model.VotingQuestionsAction
import com.aa.swipe.voting.questions.viewmodel.VotingQuestionsViewModel
import com.aa.swipe.R
import com.aa.swipe.databinding.ItemVotingQuestionPromptBinding
import app.ui.res.ViewUtils

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class, kotlinx.coroutines.FlowPreview::class)
class VotingQuestionsAdapter(
    private val votingQuestionsViewModel: VotingQuestionsViewModel,
    private val votingQuestionResponses: ArrayList<VotingQuestionResponse> = arrayListOf<VotingQuestionResponse>(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaces the whole list with the given entries, keeping the same objects, and rebinds every
     * row.
     */
    fun setResponses(items: List<VotingQuestionResponse>) {
        votingQuestionResponses.clear()
        votingQuestionResponses.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Sets Yes on each entry whose promptId matches and No on every other entry. Only the given
     * index is redrawn, since the tapped row has already updated its own view. A null index skips
     * the redraw.
     */
    fun selectResponse(response: VotingQuestionResponse, index: Int?) {
        votingQuestionResponses.forEach {
            if (it.promptId == response.promptId) {
                it.promptResponse = GamePromptResponse.Yes
            } else {
                it.promptResponse = GamePromptResponse.No
            }
        }
        index?.run {
            notifyItemChanged(this)
        }
    }

    override fun getItemCount(): Int {
        return votingQuestionResponses.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates this holder type, so the check always passes. The
        // response is stored on the binding first because bindData reads it back from there.
        if (holder is VotingQuestionsAdapter.VotingQuestionPromptViewHolder) {
            holder.binding.setResponse(votingQuestionResponses[position])
            holder.bindData()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemVotingQuestionPromptBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_voting_question_prompt,
            parent,
            false,
        )
        return VotingQuestionPromptViewHolder(binding)
    }

    inner class VotingQuestionPromptViewHolder(
        private val itemVotingQuestionPromptBinding: ItemVotingQuestionPromptBinding,
    ) : RecyclerView.ViewHolder(itemVotingQuestionPromptBinding.root) {
        val binding: ItemVotingQuestionPromptBinding
            get() = itemVotingQuestionPromptBinding

        fun bindData() {
            // Nothing is bound when no response has been set on the binding.
            itemVotingQuestionPromptBinding.response?.let { votingQuestionResponse ->

                binding.promptText.setText(Html.fromHtml(votingQuestionResponse.promptText, Html.FROM_HTML_MODE_COMPACT))

                // A row shows as selected only when its answer is Yes.
                binding.promptRoot.isSelected = (votingQuestionResponse.promptResponse == GamePromptResponse.Yes)

                bindToggleClick(votingQuestionResponse)
            }
        }

        private fun bindToggleClick(votingQuestionResponse: VotingQuestionResponse) {
            ViewUtils.setClickListener(itemVotingQuestionPromptBinding.promptRoot) {
                // Ignore repeated taps and taps on the prompt that is already selected
                if (ClickDebouncer.isClickAllowed(TOGGLE_ID) &&
                    !itemVotingQuestionPromptBinding.promptRoot.isSelected
                ) {
                    // Finds the row answered Yes before this tap. find gives null when no row is
                    // Yes, and indexOf then returns -1. Example: with rows [No, Yes, No], tapping
                    // row 0 gives oldIndex 1.
                    val oldIndex = votingQuestionResponses.indexOf(votingQuestionResponses.find { it.promptResponse == GamePromptResponse.Yes })
                    // The tapped row is marked selected directly, so it looks chosen without
                    // waiting for a rebind.
                    itemVotingQuestionPromptBinding.promptRoot.isSelected = true
                    votingQuestionResponse.promptResponse = GamePromptResponse.Yes
                    selectResponse(votingQuestionResponse, oldIndex)

                    // The view model hears of the choice only after the adapter's rows already
                    // show it.
                    votingQuestionsViewModel.dispatchAction(
                        VotingQuestionsAction.ToggleAnswerAction(
                            selectedPromptId = votingQuestionResponse.promptId,
                        ),
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Every row passes this same key to the ClickDebouncer check.
         */
        const val TOGGLE_ID = "TOGGLE_ID"
    }
}
