/*
 * Binds one survey answer row, showing whether it is selected and, for answers that take extra
 * text, a continue control plus a text field whose keyboard is shown or hidden after the bind.
 * Every bind registers an observer on the shared survey state, so a row can show an input error
 * without being bound again. That observer is attached with observeForever, so stopObserving has
 * to be called before the holder is thrown away.
 */
package com.aa.swipe.onboarding.survey

import android.content.Context
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.aa.swipe.model.survey.SurveyAnswer
import com.aa.swipe.util.setValueOnMain
import com.aa.swipe.widget.recyclerview.RecyclerViewHolder

import com.aa.swipe.databinding.BrandSurveyBinding

class BrandSurveyViewHolder(binding: BrandSurveyBinding, private val surveyState: LiveData<BrandSurveyState>) :
    RecyclerViewHolder<SurveyAnswer, BrandSurveyBinding>(binding) {
    /**
     * The error is shown only when the state is InputError and this row's answer takes extra text,
     * so every other row clears its error on each state change.
     */
    private val stateObserver = Observer<BrandSurveyState> { state ->
        val showError = state == BrandSurveyState.InputError && binding.answer?.askForAdditionalInfo == true
        binding.selectErrorVisible = showError
    }

    init {
        binding.brandSurveyResponse.setShowSoftInputOnFocus(true)
    }

    /**
     * Posted to the view's queue so it runs after the current bind. It clears the typed response
     * and hides the keyboard, and returns whether the task was queued.
     */
    fun hideKeyboardDeferred(imm: InputMethodManager?): Boolean = itemView.post {
        binding.answer?.response?.setValueOnMain("")
        imm?.hideSoftInputFromWindow(binding.brandSurveyResponse.windowToken, 0)
    }

    fun stopObserving() {
        surveyState.removeObserver(stateObserver)
    }

    /**
     * Posted so that focus is requested and the keyboard is shown only after the bind has been
     * applied.
     */
    fun showKeyboardDeferred(imm: InputMethodManager?): Boolean = itemView.post {
        binding.brandSurveyResponse.requestFocus()
        imm?.showSoftInput(binding.brandSurveyResponse, 0)
    }

    override fun onBind(entity: SurveyAnswer?, isSelected: Boolean) {
        binding.answer = entity
        // Removing before re-adding keeps a recycled holder registered only once, because
        // observeForever ties the observer to no lifecycle.
        surveyState.removeObserver(stateObserver)
        surveyState.observeForever(stateObserver)
        binding.selected = isSelected
        binding.continueVisible = isSelected && entity?.askForAdditionalInfo == true
        val imm = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Only rows with a text field move the keyboard. A row that is bound as unselected also
        // has its typed text wiped.
        if (entity?.askForAdditionalInfo == true) {
            if (isSelected) {
                showKeyboardDeferred(imm)
            } else {
                hideKeyboardDeferred(imm)
            }
        }
        binding.executePendingBindings()
    }
}
