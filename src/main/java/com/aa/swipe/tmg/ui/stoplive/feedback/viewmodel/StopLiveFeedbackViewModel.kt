/*
 * Holds the feedback text and, when send is tapped, posts it to the feedback repository on the io
 * scope while telling the activity to close at once.
 */
package com.aa.swipe.tmg.ui.stoplive.feedback.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.user.repo.UserFeedbackRepository
import com.aa.swipe.util.setValueOnMain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

@HiltViewModel
class StopLiveFeedbackViewModel
@Inject
constructor(
    private val scopeManager: CoroutineScopeManager,
    private val userFeedbackRepository: UserFeedbackRepository,
) : ViewModel() {

    // Starts at Default so the first observation does nothing.
    private val _sideEffect = MutableLiveData<StopLiveFeedbackSideEffect?>(StopLiveFeedbackSideEffect.Default)
    val sideEffect: LiveData<StopLiveFeedbackSideEffect?> = _sideEffect

    val feedback = MutableLiveData<String>()

    companion object {
        private const val feedbackSource: String = "Live Streaming Opt-Out"
    }

    fun closePage() {
        _sideEffect.setValueOnMain(StopLiveFeedbackSideEffect.ClosePage)
    }

    // With null feedback nothing is sent, but the page still closes.
    fun onSendClicked() {
        feedback.value?.let {
            // Launched rather than awaited, so closing does not wait on the send.
            scopeManager.io.launch {
                supervisorScope {
                    // Send failures are ignored; the page closes regardless.
                    runCatching {
                        userFeedbackRepository.sendUserFeedback(it, feedbackSource)
                    }
                }
            }
        }
        // Set right after launching, so ClosePage is emitted whether the send succeeds, fails or
        // never starts.
        _sideEffect.setValueOnMain(StopLiveFeedbackSideEffect.ClosePage)
    }
}
