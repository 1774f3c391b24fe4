/*
 * Holds the COVID prompt question, up to five answer texts and the selected answer index as
 * LiveData for a bound layout. populateFromResponse fills these from a CommunityXpResponse, and
 * selectAnswer records the user's choice.
 */
package com.aa.swipe.user

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.data.response.CommunityXpResponse

class CovidViewModel : ViewModel() {
    val covidQuestion = MutableLiveData<String>()
    val covidAnswerOptionOne = MutableLiveData<String>()
    val covidAnswerOptionTwo = MutableLiveData<String>()
    val covidAnswerOptionThree = MutableLiveData<String>()
    val covidAnswerOptionFour = MutableLiveData<String>()
    val covidAnswerOptionFive = MutableLiveData<String>()
    val covidSelectedAnswer = MutableLiveData<Int>()

    fun populateFromResponse(communityXpResponse: CommunityXpResponse?) {
        // The selection is reset to 0 on every call, even when the response is null.
        covidSelectedAnswer.value = 0
        communityXpResponse?.let {
            if (!TextUtils.isEmpty(it.promptText)) {
                covidQuestion.value = it.promptText
            }
            // A slot is filled only when its option exists and has non-empty text; otherwise it
            // keeps its earlier value, which is null if it was never set. For example, three
            // options fill slots one to three and leave four and five untouched, and any option
            // past the fifth is ignored.
            if (it.options.isNotEmpty() && !TextUtils.isEmpty(it.options[0].optionText)) {
                    covidAnswerOptionOne.value = it.options[0].optionText.orEmpty()
            }
            if (it.options.size > 1 && !TextUtils.isEmpty(it.options[1].optionText)) {
                covidAnswerOptionTwo.value = it.options[1].optionText.orEmpty()
            }

            if (it.options.size > 2 && !TextUtils.isEmpty(it.options[2].optionText)) {
                covidAnswerOptionThree.value = it.options[2].optionText.orEmpty()
            }

            if (it.options.size > 3 && !TextUtils.isEmpty(it.options[3].optionText)) {
                covidAnswerOptionFour.value = it.options[3].optionText.orEmpty()
            }
            if (it.options.size > 4 && !TextUtils.isEmpty(it.options[4].optionText)) {
                covidAnswerOptionFive.value = it.options[4].optionText.orEmpty()
            }
        }
    }

    fun selectAnswer(answer: Int) {
        // Stores whatever index it is given, with no range check.
        covidSelectedAnswer.value = answer
    }
}
