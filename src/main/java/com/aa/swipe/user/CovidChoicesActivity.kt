/*
 * Shows a community-experience prompt passed in as a parcelable CommunityXpResponse. The member
 * picks one of up to five options and submits the vote. Leaving without answering, whether by back
 * press, the close button or the app going to the background, stamps the two-day timestamp with
 * the current time, clears the seven-day one and increments the opt-out counter. A successful
 * submission does the reverse: it sets the seven-day timestamp, clears the two-day one, marks the
 * prompt answered and resets the counter to 0. Every exit path sets RESULT_OK. The activity
 * observes the process lifecycle from onCreate until onDestroy.
 */
package com.aa.swipe.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.data.repo.CommunityXpRepository
import com.aa.swipe.data.request.CommunityXpVoteRequest
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.main.MemberManager
import com.aa.swipe.util.Prefs
import com.aa.swipe.R
import com.aa.swipe.databinding.CovidChoicesBinding
import java.util.Date
import logging.Logger
import app.ui.res.ViewUtils

class CovidChoicesActivity : BaseActivity(), LifecycleObserver {
    private val TAG = "CovidChoicesActivity"
    /**
     * First accessed in onCreate, which sets the activity's content to the bound layout.
     */
    val binding by lazy { DataBindingUtil.setContentView<CovidChoicesBinding>(this, R.layout.activity_covid_choices) }
    private var viewModel: CovidViewModel? = null
    private var communityXpResponse: CommunityXpResponse? = null
    private var prefs: Prefs? = null
    /**
     * The option id of the last choice tapped. If no choice is tapped, Done submits 0.
     */
    private var selectedOptionid = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_covid_choices)
        prefs = Prefs(this)
        viewModel = ViewModelProvider(this).get(CovidViewModel::class.java)
        binding.setLifecycleOwner(this)
        // Observes the whole process rather than this activity, so ON_STOP arrives only when the
        // app as a whole goes to the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        setupClickListeners()

        // Without extras, the response stays null and the view model is never bound.
        intent.extras?.let { bundle ->
            communityXpResponse = bundle.getParcelable(COVID_KEY)
            viewModel?.populateFromResponse(communityXpResponse)
            binding.setViewModel(viewModel)
        }
    }

    override val screenName: String
        get() = TAG

    override fun onBackPressed() {
        // Counts as declining. For example, an opt-out count of 2 becomes 3, and the two-day
        // timestamp becomes now.
        prefs!!.run {
            setCovidTwoDayTimeStamp(Date().time)
            setCovidSevenDayTimeStamp(0L)
            setCovidPermanentlyOptedOut(prefs?.getCovidPermanentlyOptedOut()!! + 1)
        }
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    /**
     * Treats the app being backgrounded as declining and closes the screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        prefs!!.run {
            setCovidTwoDayTimeStamp(Date().time)
            setCovidSevenDayTimeStamp(0L)
            setCovidPermanentlyOptedOut(prefs?.getCovidPermanentlyOptedOut()!! + 1)
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun setupClickListeners() {
        ViewUtils.setOnClickListener(binding.covidChoicesDoneButton) {
            val memberId = MemberManager.covidCommunityExperienceId
            // Without a community experience id, Done does nothing.
            memberId?.let {
                CommunityXpRepository.registerCommunityXp(
                    it, CommunityXpVoteRequest(
                        communityXpResponse?.promptId!!,
                        selectedOptionid
                    )
                ) { repositoryResponse ->
                    if (repositoryResponse.failure == null && repositoryResponse.data == null) {
                        // Success here means the response carries neither a failure nor data.
                        prefs?.run {
                            setCovidTwoDayTimeStamp(0L)
                            setCovidSevenDayTimeStamp(Date().time)
                            isCovidChoiceAnswered = true
                            setCovidPermanentlyOptedOut(0)
                        }
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        // On error the screen stays open, so Done can be tapped again.
                        Logger.error("Error occur while recording community experience answer.")
                    }
                }
            }
        }
        ViewUtils.setOnClickListener(binding.choiceOne) {
            // Each choice reads the option at its zero-based index, but passes its one-based
            // position to the view model. For example, choiceOne uses index 0 and selectAnswer(1).
            selectedOptionid = communityXpResponse?.options?.get(0)?.optionId!!
            viewModel?.selectAnswer(1)
        }
        ViewUtils.setOnClickListener(binding.choiceTwo) {
            selectedOptionid = communityXpResponse?.options?.get(1)?.optionId!!
            viewModel?.selectAnswer(2)
        }
        ViewUtils.setOnClickListener(binding.choiceThree) {
            selectedOptionid = communityXpResponse?.options?.get(2)?.optionId!!
            viewModel?.selectAnswer(3)
        }
        ViewUtils.setOnClickListener(binding.choiceFour) {
            selectedOptionid = communityXpResponse?.options?.get(3)?.optionId!!
            viewModel?.selectAnswer(4)
        }
        ViewUtils.setOnClickListener(binding.choiceFive) {
            selectedOptionid = communityXpResponse?.options?.get(4)?.optionId!!
            viewModel?.selectAnswer(5)
        }
        ViewUtils.setOnClickListener(binding.covidCloseBtn) {
            // Same bookkeeping as back press, before closing.
            prefs!!.run {
                setCovidTwoDayTimeStamp(Date().time)
                setCovidSevenDayTimeStamp(0L)
                setCovidPermanentlyOptedOut(prefs?.getCovidPermanentlyOptedOut()!! + 1)
            }
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {

        const val COVID_KEY = "covidCommunityXpKey"
        /**
         * Packs the response under COVID_KEY, which onCreate reads back with getParcelable.
         */
        fun createIntent(context: Context, communityXpResponse: CommunityXpResponse?): Intent {
            return Intent(context, CovidChoicesActivity::class.java).let {
                it.putExtra(COVID_KEY, communityXpResponse)
                it
            }
        }
    }

}
