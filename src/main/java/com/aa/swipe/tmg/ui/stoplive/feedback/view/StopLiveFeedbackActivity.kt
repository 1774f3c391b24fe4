/*
 * Hosts the stop-live feedback screen: it inflates the data-bound layout, gives it the view model,
 * and finishes itself when the view model emits ClosePage. The feedback text is handled in the
 * view model, and the activity only reacts to sideEffect.
 */
package com.aa.swipe.tmg.ui.stoplive.feedback.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.aa.swipe.tmg.ui.stoplive.feedback.viewmodel.StopLiveFeedbackSideEffect
import com.aa.swipe.tmg.ui.stoplive.feedback.viewmodel.StopLiveFeedbackViewModel
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import com.aa.swipe.databinding.ActivityStopLiveFeedbackBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class StopLiveFeedbackActivity : Hilt_StopLiveFeedbackActivity() {
    private val TAG: String = "StopLiveFeedbackActivity"

    override val screenName: String
        get() = TAG

    companion object {
        fun createIntent(context: Context) = Intent(context, StopLiveFeedbackActivity::class.java)
    }

    /**
     * Lazy, so setContentView runs on first access, which is the viewModel assignment in onCreate
     * after super.onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityStopLiveFeedbackBinding>(this, R.layout.activity_stop_live_feedback)
    }

    private val viewModel: StopLiveFeedbackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // Lets bound LiveData values update the layout while this activity is active.
        binding.lifecycleOwner = this

        viewModel.sideEffect.observe(
            this,
            { handleSideEffect(it) }
        )
    }

    private fun handleSideEffect(sideEffect: StopLiveFeedbackSideEffect?) {
        // The initial Default value arrives on first observe and must not close the page.
        if (sideEffect == null || sideEffect == StopLiveFeedbackSideEffect.Default) return
        when (sideEffect) {
            StopLiveFeedbackSideEffect.ClosePage -> {
                this.finish()
            }
            else -> Unit
        }
    }
}
