/*
 * Collects free-text feedback for a community experience prompt. createIntent puts the response
 * into the intent extras. onCreate reads it back, passes it to the view model for the prompt text,
 * and caps input at 500 characters in both the counter and an input filter. Done sends the text
 * through CommunityXpRepository when the checks pass and closes only on the success branch of the
 * callback. If a check fails, it closes at once. Close, back, and the whole app going to the
 * background each log the close event and finish. The activity observes the process lifecycle from
 * onCreate until onDestroy.
 */
package com.aa.swipe.experience.blkvoice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.data.repo.CommunityXpRepository
import com.aa.swipe.data.request.CommunityXpVoteRequest
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.main.MemberManager
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.Prefs
import app.ui.res.ViewUtils
import analytics.events.AnalyticsEvent
import com.aa.swipe.databinding.ActivityBlkVoiceFeedbackBinding
import timber.log.Timber

class BlkVoiceFeedbackActivity : BaseActivity(), LifecycleObserver {
    private val TAG = "BlkVoiceFeedbackActivity"

    /**
     * Lazy, so the layout is inflated and set as content the first time binding is touched, which
     * is the lifecycleOwner line in onCreate.
     */
    private val binding: ActivityBlkVoiceFeedbackBinding by lazy {
        DataBindingUtil.setContentView<ActivityBlkVoiceFeedbackBinding>(
            this,
            R.layout.activity_blk_voice_feedback
        )
    }

    private var viewModel: BlkVoiceViewModel? = null
    private var prefs: Prefs? = null
    /**
     * Null when the intent has no extras or the extra is null. In that case Done takes the
     * close-without-sending path.
     */
    private var communityXpResponse: CommunityXpResponse? = null

    companion object {
        /**
         * This limit is used for the visible counter, the input filter and isFreeTextValid, so
         * typed text cannot go over it.
         */
        const val MAX_BLK_VOICE_FREE_TEXT_RESPONSE_LIMIT = 500
        /**
         * With a minimum of 0, an empty string is valid. Only null fails, because a null length is
         * never in the range.
         */
        const val MIN_BLK_VOICE_FREE_TEXT_RESPONSE_LIMIT = 0
        const val BLK_VOICE_KEY = "blkVoiceCommunityXpKey"

        fun createIntent(context: Context, communityXpResponse: CommunityXpResponse?): Intent {
            return Intent(context, BlkVoiceFeedbackActivity::class.java).apply {
                putExtra(BLK_VOICE_KEY, communityXpResponse)
            }
        }
    }

    /**
     * Validate that the response is between expectations
     */
    fun isFreeTextValid(freeTextResponse: String?): Boolean =
        freeTextResponse?.length in MIN_BLK_VOICE_FREE_TEXT_RESPONSE_LIMIT..MAX_BLK_VOICE_FREE_TEXT_RESPONSE_LIMIT

    override val screenName: String
        get() = TAG

    fun trackEvent(eventType: AnalyticsEvent) {
        // Logs under the opt-in dialog's TAG, not this activity's, so both screens report under
        // one tag.
        AnalyticsUtil.logEvent(BlkVoiceOptInDialogFragment.TAG, eventType)
    }

    override fun onBackPressed() {
        trackEvent(AnalyticsEvent.BLK_VOICES_FEEDBACK_CLOSE_TAPPED)
        // Set before super finishes the activity, so the caller gets RESULT_OK instead of the
        // default.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this).get(BlkVoiceViewModel::class.java)
        prefs = Prefs(this)
        // listen for app process lifecycle
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        setupClickListeners()

        // Only when extras exist. Otherwise the prompt text is not updated and binding.viewModel
        // stays unset.
        intent.extras?.let {
            communityXpResponse = it.getParcelable<CommunityXpResponse?>(BLK_VOICE_KEY)
            viewModel?.updatePromptText(communityXpResponse)
            binding.viewModel = viewModel
        }

        binding.blkVoiceWrapper.setCounterMaxLength(MAX_BLK_VOICE_FREE_TEXT_RESPONSE_LIMIT)
        val filterArray: Array<InputFilter> =
            InputFilter.LengthFilter(MAX_BLK_VOICE_FREE_TEXT_RESPONSE_LIMIT).let { arrayOf(it) }
        binding.blkVoiceCaptureTxt.filters = filterArray
    }

    private fun setupClickListeners() {
        ViewUtils.setOnClickListener(binding.blkVoiceCloseBtn) {
            // Skip
            trackEvent(AnalyticsEvent.BLK_VOICES_FEEDBACK_CLOSE_TAPPED)
            setResult(Activity.RESULT_OK)
            finish()
        }

        ViewUtils.setOnClickListener(binding.shareMyVoiceDoneBtn) {
            // Done
            val experienceId = MemberManager.blkFeedbackCommunityExperienceId
            val freeText = binding.blkVoiceCaptureTxt.text.toString()
            // All three checks must pass. For example, 120 characters with an id and a response
            // present leads to a request, while a missing experience id closes without sending.
            if (experienceId != null && communityXpResponse != null && isFreeTextValid(freeText)) {
                val promptId = communityXpResponse?.promptId!!
                CommunityXpRepository.registerCommunityXp(
                    experienceId,
                    CommunityXpVoteRequest(promptId, 0, freeText)
                ) {
                    if (it.failure != null || it.data != null) {
                        Timber.e("Error occur while recording community experience answer.")
                    } else {
                        // Only this branch stores the permanent opt-out and closes. The other
                        // branch logs and leaves the screen open.
                        prefs?.setBlkFeedbackPermanentlyOptedOut(true)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            } else {
                // Any failed check closes the screen with RESULT_OK and sends nothing.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addObserver in onCreate. The process lifecycle outlives this activity, so
        // without removal the destroyed activity would still get ON_STOP.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    /**
     * Driven by the process lifecycle, so it fires when the whole app moves to the background, not
     * just this screen. It finishes without calling setResult.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // app moved to background
        trackEvent(AnalyticsEvent.BLK_VOICES_FEEDBACK_CLOSE_TAPPED)
        finish()
    }
}
