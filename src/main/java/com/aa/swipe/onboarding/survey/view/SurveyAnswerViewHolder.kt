/*
 * Binds one survey answer into its row and drives the keyboard for answers that take typed text.
 * bind sets the model and selection, and shows the response field only when the row is selected
 * and its answer needs text. It then posts a task to the item view: focus the field and show the
 * keyboard, or clear the response and hide the keyboard. The holder also observes the shared
 * survey state so a text row can flag an input error. Because that observer has no lifecycle
 * owner, callers must call unobserveState to detach it.
 */
package com.aa.swipe.onboarding.survey.view

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.aa.swipe.databinding.BrandSurveyResponseBinding
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer
import com.aa.swipe.onboarding.survey.vm.BrandSurveyState
import com.aa.swipe.widget.recyclerview.BaseViewHolder

/**
 * ViewHolder for individual survey answer items
 * Manages keyboard interactions for text-input answers
 */
class SurveyAnswerViewHolder(
    binding: BrandSurveyResponseBinding,
    private val surveyState: LiveData<BrandSurveyState>
) : BaseViewHolder<SurveyAnswer, BrandSurveyResponseBinding>(binding) {

    /**
     * The helpers are extensions on the holder so the posted lambdas can reach its binding without
     * the holder exposing them.
     */
    companion object {
        /**
         * Focuses the response field and shows the keyboard
         */
        private fun SurveyAnswerViewHolder.focusResponseField(inputMethodManager: InputMethodManager?) {
            binding.brandSurveyResponse.requestFocus()
            inputMethodManager?.showSoftInput(binding.brandSurveyResponse, 0)
        }

        /**
         * Clears the response and hides the keyboard
         */
        private fun SurveyAnswerViewHolder.clearResponseField(inputMethodManager: InputMethodManager?) {
            // Deselecting a text answer empties its typed response, so reselecting it starts blank
            // and fails validation until the user types again.
            binding.model?.response?.value = ""
            inputMethodManager?.hideSoftInputFromWindow(binding.brandSurveyResponse.windowToken, 0)
        }

        private fun updateErrorState(binding: BrandSurveyResponseBinding, state: BrandSurveyState) {
            // Only rows whose model needs text show the error, so an InputError state leaves
            // plain-choice rows unflagged.
            binding.error = state is BrandSurveyState.InputError && binding.model?.requiresTextInput == true
        }
    }

    /**
     * The observer is held in a field so unobserveState removes the exact instance that bind
     * registered.
     */
    private val stateObserver = Observer<BrandSurveyState> { state ->
        updateErrorState(binding, state)
    }

    init {
        binding.brandSurveyResponse.showSoftInputOnFocus = true
    }

    fun unobserveState() {
        surveyState.removeObserver(stateObserver)
    }

    override fun bind(newEntity: SurveyAnswer?, newSelected: Boolean) {
        // observeForever ties the observer to no lifecycle, so it stays active until
        // unobserveState removes it.
        surveyState.observeForever(stateObserver)

        binding.model = newEntity
        binding.selected = newSelected
        // For example, a selected answer that needs text shows the field, while a selected plain
        // answer keeps it hidden.
        binding.responseVisible = newSelected && newEntity?.requiresTextInput == true

        // The safe cast yields null if the service is not an InputMethodManager, and both helpers
        // skip the keyboard call on null.
        val inputMethodManager = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        // Handle keyboard for text-input answers
        if (newEntity?.requiresTextInput == true) {
            if (newSelected) {
                showKeyboardLater(inputMethodManager)
            } else {
                hideKeyboardLater(inputMethodManager)
            }
        }

        // The bindings are applied now, so the field's visibility is current before the posted
        // focus or clear task runs.
        binding.executePendingBindings()
    }

    /**
     * Posting defers the focus until after the current pass, when the field made visible above can
     * take focus.
     */
    fun showKeyboardLater(inputMethodManager: InputMethodManager?) = itemView.post { focusResponseField(inputMethodManager) }

    fun hideKeyboardLater(inputMethodManager: InputMethodManager?) = itemView.post { clearResponseField(inputMethodManager) }
}
