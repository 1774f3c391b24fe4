/*
 * Binds one voice-prompt entry: it sets the prompt and two view models on the binding, draws the
 * waveform, and wires play, pause and add-prompt clicks that dispatch SwiperAction values to the
 * stored SwiperViewModel. The playback position lives in currentProgress, which the seek bar
 * updates and the next PlayPrompt sends as its start position, so pausing and then playing
 * resumes. A coroutine on the view model's main scope polls the MediaPlayer to move the waveform
 * until stopPlayback cancels it. bind must run before any click, since the listeners and the
 * polling scope read viewModel.
 */
package com.aa.swipe.swiper.view.viewholder

import android.media.MediaPlayer
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.databinding.ReactionDrawerVoicePromptBinding
import com.aa.swipe.model.User
import com.aa.swipe.prompts.model.EditUserPromptResponse
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.swipe.SessionPrefs
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.elvodex.network.id.SessionStore
import com.elvodex.util.ClickDebouncer
import app.fullscreen.VoicePromptItem
import com.masoudss.lib.WaveformSeekBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import abtest.AbTest
import com.masoudss.lib.utils.SeekBarOnProgressChanged

class UserVoicePromptViewHolder(
    private val itemUserVoicePromptBinding: ReactionDrawerVoicePromptBinding,
    private val userIdProvider: SessionStore,
) : RecyclerView.ViewHolder(itemUserVoicePromptBinding.root) {
    /**
     * Null until bind runs; every dispatch and the polling scope go through it with safe calls, so
     * before bind they do nothing.
     */
    private var viewModel: SwiperViewModel? = null
    /**
     * Position in milliseconds, the same unit as MediaPlayer.getCurrentPosition and the seek bar
     * max set in setupWaveform.
     */
    private var currentProgress: Int = 0
    private var progressJob: Job? = null

    fun bind(
        voicePromptItem: VoicePromptItem,
        swiperViewModel: SwiperViewModel,
        mediaPlayer: MediaPlayer,
        otherUser: User,
        reactionDrawerViewModel: ReactionDrawerViewModel,
    ) {
        // View holders are recycled, so a newly bound prompt must not resume from the previous
        // item's position.
        currentProgress = 0
        viewModel = swiperViewModel
        itemUserVoicePromptBinding.setVoicePrompt(voicePromptItem)
        itemUserVoicePromptBinding.setSwiperViewModel(swiperViewModel)
        itemUserVoicePromptBinding.setReactionDrawerViewModel(reactionDrawerViewModel)
        setupWaveform(voicePromptItem)
        bindClickListeners(voicePromptItem, mediaPlayer)
        updateTryVoicePromptBanner(otherUser)
    }

    /**
     * Called by the pause button and by the completion callback. currentProgress is left unchanged
     * here.
     */
    fun stopPlayback() {
        viewModel?.dispatchAction(SwiperAction.ResetVoicePrompt)
        itemUserVoicePromptBinding.pauseBtn.setVisibility(View.GONE)
        itemUserVoicePromptBinding.playBtn.setVisibility(View.VISIBLE)
        // Ends the endless polling loop; without this the waveform would keep tracking the player
        // after a pause.
        progressJob?.cancel()
    }

    fun hideTryVoicePromptBanner() {
        itemUserVoicePromptBinding.tryVoicePromptBanner.setVisibility(View.GONE)
    }

    fun updateTryVoicePromptBanner(otherUser: User) {
        val view: View = itemUserVoicePromptBinding.tryVoicePromptBanner
        // Visible only when the PromptsBanner test is on for the current user id, voice prompts
        // are on in SessionPrefs, and the other user has at least one voice prompt response; a
        // null or empty list hides it.
        view.setVisibility(
            if (AbTest.PromptsBanner.isEnabledFor(userIdProvider.getUserId()) &&
                SessionPrefs.isVoicePromptEnabled()
            ) {
                val userPrompts: EditUserPromptResponse? = otherUser.userPrompts
                val editUserVoicePromptResponse: Collection<*>? =
                    userPrompts?.editUserVoicePromptResponse
                if (!editUserVoicePromptResponse.isNullOrEmpty()) View.VISIBLE else View.GONE
            } else {
                View.GONE
            },
        )
    }

    fun bindClickListeners(
        voicePromptItem: VoicePromptItem,
        mediaPlayer: MediaPlayer,
    ) {
        itemUserVoicePromptBinding.playBtn.setOnClickListener {
            // Play and pause pass the same key, "mediaPlayer", to ClickDebouncer.isClickAllowed.
            if (ClickDebouncer.isClickAllowed("mediaPlayer")) {
                startProgressUpdates(mediaPlayer)
                // onComplete resets currentProgress to 0 so the next play starts from the
                // beginning, then restores the play button.
                viewModel?.dispatchAction(
                    SwiperAction.PlayPrompt(
                        source = voicePromptItem.source,
                        startPosition = currentProgress,
                        onComplete = {
                            currentProgress = 0
                            stopPlayback()
                            itemUserVoicePromptBinding.playBtn.setVisibility(VISIBLE)
                            itemUserVoicePromptBinding.pauseBtn.setVisibility(GONE)
                        },
                    ),
                )
                itemUserVoicePromptBinding.playBtn.setVisibility(GONE)
                itemUserVoicePromptBinding.pauseBtn.setVisibility(VISIBLE)
            }
        }
        itemUserVoicePromptBinding.pauseBtn.setOnClickListener {
            if (ClickDebouncer.isClickAllowed("mediaPlayer")) {
                // stopPlayback dispatches ResetVoicePrompt and cancels polling before PausePrompt
                // is dispatched; currentProgress keeps the last position for resuming.
                stopPlayback()
                viewModel?.dispatchAction(SwiperAction.PausePrompt)
                itemUserVoicePromptBinding.pauseBtn.setVisibility(GONE)
                itemUserVoicePromptBinding.playBtn.setVisibility(VISIBLE)
            }
        }
        itemUserVoicePromptBinding.addYourOwnPromptContainer.setOnClickListener {
            viewModel?.dispatchAction(SwiperAction.AddYourOwnPrompt)
        }
    }

    fun setupWaveform(voicePromptItem: VoicePromptItem) {
        val intArray: IntArray? =
            voicePromptItem.waveforms
                ?.map { it.toInt() }
                ?.toIntArray()
        // Without waveform data the seek bar keeps whatever samples it already had.
        if (intArray != null) {
            itemUserVoicePromptBinding.waveFormSeekBar.setSampleFrom(intArray)
        }
        // Disabled so the user cannot drag it; progress only comes from the polling loop.
        itemUserVoicePromptBinding.waveFormSeekBar.setEnabled(false)
        itemUserVoicePromptBinding.waveFormSeekBar.setOnProgressChanged(
            object : SeekBarOnProgressChanged {
                override fun onProgressChanged(waveformSeekBar: WaveformSeekBar, progress: Float, fromUser: Boolean) {
                    // The progress value is in milliseconds, so truncating it to Int gives the
                    // resume position, e.g. 3450.7 becomes 3450.
                    currentProgress = progress.toInt() // Update current progress
                }
            },
        )
        voicePromptItem.durationInSec?.let {
            // Converts seconds to milliseconds to match getCurrentPosition, e.g. a 12 second
            // prompt gives a max of 12000.
            itemUserVoicePromptBinding.waveFormSeekBar.setMaxProgress((it * 1000).toFloat())
        }
        itemUserVoicePromptBinding.waveFormSeekBar.setProgress(0f)
    }

    fun startProgressUpdates(mediaPlayer: MediaPlayer) {
        // If bind has not run, the scope is null, no loop starts and progressJob becomes null.
        val coroutineScope: CoroutineScope? = viewModel?.coroutineScopeManager?.mainScope
        progressJob =
            coroutineScope?.launch {
                // Runs until cancelled, writing the player position to the waveform about 20 times
                // a second.
                while (true) {
                    itemUserVoicePromptBinding.waveFormSeekBar.setProgress(mediaPlayer.getCurrentPosition().toFloat())
                    delay(50L) // Update progress every 50ms
                }
            }
    }
}
