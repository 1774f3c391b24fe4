package com.aa.swipe.tmg.ui.container.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.tmg.domain.SnsLiveInitializer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LiveStreamContainerViewModel @Inject constructor(
    private val snsLiveInitializer: SnsLiveInitializer,
) : ViewModel() {
    /**
     * Written only inside viewModelScope, which runs on the main thread as setValue requires.
     */
    private val mutableState = MutableLiveData<LiveStreamContainerState>(LiveStreamContainerState.Loading)
    val state: LiveData<LiveStreamContainerState> = mutableState

    /**
     * No replay or buffer: an effect emitted while nothing collects is dropped, and emit suspends
     * until collectors take it.
     */
    private val mutableSideEffect = MutableSharedFlow<LiveStreamContainerSideEffect>()
    val sideEffect: SharedFlow<LiveStreamContainerSideEffect> =
        mutableSideEffect.asSharedFlow()

    fun dispatchAction(action: LiveStreamContainerAction) {
        viewModelScope.launch {
            when (action) {
                is LiveStreamContainerAction.ReturnToDatingTapped ->
                    dispatchSideEffect(LiveStreamContainerSideEffect.CloseScreen)
            }
        }
    }

    /**
     * Emits in its own coroutine so callers need not suspend.
     */
    fun dispatchSideEffect(se: LiveStreamContainerSideEffect) {
        viewModelScope.launch { mutableSideEffect.emit(se) }
    }

    fun startLoading(broadcastId: String?, broadcasterId: String?, source: String?) {
        viewModelScope.launch {
            // Either id being non-null means a specific stream, so navigate there instead of
            // showing the live stream view.
            if (snsLiveInitializer.isSnsLiveAvailable()) {
                // SNS Live is already initialized
                if (broadcastId == null && broadcasterId == null) {
                    // if there is no stream, switch to live stream view
                    if (mutableState.value != LiveStreamContainerState.ShowLiveStream) {
                        // The guard skips setValue when already showing, since LiveData notifies
                        // observers even for an equal value.
                        mutableState.value = LiveStreamContainerState.ShowLiveStream
                    }
                } else {
                    // we have a stream, we need to redirect directly to the stream view page
                    dispatchSideEffect(
                        LiveStreamContainerSideEffect.NavigateToBroadcasterStream(broadcastId, broadcasterId, source)
                    )
                }
            } else {
                // SNS Live is not initialized yet
                if (mutableState.value != LiveStreamContainerState.Loading) {
                    mutableState.value = LiveStreamContainerState.Loading
                }

                // Availability is rechecked after this update; if it is still unavailable the
                // state becomes ShowError, and calling startLoading again retries.
                snsLiveInitializer.updateSnsLiveInitialization()

                if (snsLiveInitializer.isSnsLiveAvailable()) {
                    // SNS Live is now initialized
                    if (broadcastId == null && broadcasterId == null) {
                        // if there is no stream, switch to live stream view
                        mutableState.value = LiveStreamContainerState.ShowLiveStream
                    } else {
                        // we have a stream, we need to redirect directly to the stream view page
                        dispatchSideEffect(
                            LiveStreamContainerSideEffect.NavigateToBroadcasterStream(broadcastId, broadcasterId, source)
                        )
                    }
                } else {
                    // SNS Live is still not initialized, show error
                    mutableState.value = LiveStreamContainerState.ShowError
                }
            }
        }
    }
}
