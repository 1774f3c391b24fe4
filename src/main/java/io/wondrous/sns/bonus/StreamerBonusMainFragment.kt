/*
 * Shows the streamer's current bonus progress: earned diamonds, streamed time, expected award, a
 * progress view and a countdown to the end of the current month. Two view-model streams drive the
 * screen: the configs stream fills in the numbers and the period, and the content-state stream
 * toggles between progress, content and error views. A history stream, observed at fragment level,
 * decides whether the options menu with the history entry appears. Selecting that entry records a
 * tracking event and asks the navigator to switch to the history screen. The error view's retry
 * button and the first view creation both trigger a load.
 */
package io.wondrous.sns.bonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.meetme.util.android.bindFragmentId
import com.meetme.util.android.ui.EmptyView
import io.wondrous.sns.bonus.view.BonusTableView
import io.wondrous.sns.bonus.view.BonusView
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.util.extensions.orFalse
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import tracking.Tracker

class StreamerBonusMainFragment : SnsDaggerFragment<StreamerBonusMainFragment>() {

    companion object {

        @JvmStatic
        fun newInstance() = StreamerBonusMainFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var tracker: Tracker
    /**
     * This field is not injected. It must be assigned from outside before the history menu item is
     * selected, or accessing it throws UninitializedPropertyAccessException.
     */
    lateinit var screenNavigator: StreamerBonusScreenNavigator
    @Inject
    lateinit var bonusProgressPreference : StreamerBonusProgressPreference

    /**
     * The delegate reads viewModelFactory on first access, so injection has to happen before
     * onCreate touches viewModel.
     */
    private val viewModel: StreamerBonusViewModel by viewModels { viewModelFactory }
    /**
     * A default DecimalFormat uses the default locale's grouping, so 12345 is shown as "12,345" in
     * an English locale.
     */
    private val decimalFormat = DecimalFormat()

    private val bonusView: BonusView by bindFragmentId(this, R.id.sns_bonus_view)
    private val errorView: EmptyView by bindFragmentId(this, R.id.sns_streamer_bonus_error_view)
    private val contentView: View by bindFragmentId(this, R.id.sns_screamer_bonus_content)
    private val bonusTableView: BonusTableView by bindFragmentId(this, R.id.sns_streamer_bonus_table)
    private val bonusEarnedValue: TextView by bindFragmentId(this, R.id.sns_streamer_bonus_diamonds_earned_value)
    private val bonusStartPeriod: TextView by bindFragmentId(this, R.id.sns_streamer_bonus_start_period)
    private val bonusRemainsTime: TextView by bindFragmentId(this, R.id.sns_streamer_bonus_remains_time)
    private val bonusAwardLabel: TextView by bindFragmentId(this, R.id.sns_streamer_bonus_award_label)
    private val bonusAwardValue: TextView by bindFragmentId(this, R.id.sns_streamer_bonus_award_value)
    private val bonusStreamedHoursValue: TextView by bindFragmentId(this, R.id.sns_streamer_bonus_streamed_hours_value)
    private val progressBar: View by bindFragmentId(this, R.id.sns_streamer_bonus_progress_bar)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_streamer_bonus, container, false)
    }

    override fun onResume() {
        super.onResume()
        updateTitle()
    }

    private fun updateTitle() {
        requireActivity().setTitle(getString(R.string.sns_streamer_bonus_activity_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bonusView.setProgressPreference(bonusProgressPreference)
        viewModel.configsLiveData.observe(viewLifecycleOwner, object : Observer<StreamerBonusConfigs?> {
            override fun onChanged(streamerBonusConfigs: StreamerBonusConfigs?) {
                bindConfigs(streamerBonusConfigs)
            }
        })
        viewModel.contentStateLiveData.observe(viewLifecycleOwner, object : Observer<ContentState?> {
            override fun onChanged(contentState: ContentState?) {
                showContentState(contentState)
            }
        })
        // The view model outlives the view, so loading only when no state exists yet avoids
        // reloading when the view is recreated, for example on return from the back stack.
        if (viewModel.contentStateLiveData.value == null) {
            viewModel.load()
        }
        errorView.setButtonText(R.string.try_again)
        errorView.setButtonVisibility(View.VISIBLE)
        errorView.setButtonClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                viewModel.load()
            }
        })
    }

    private fun showContentState(contentState: ContentState?) {
        when (contentState) {
            // States not listed below leave the current visibilities unchanged.
            null -> return
            ContentState.LOADING -> {
                contentView.visibility = View.GONE
                errorView.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            }
            ContentState.CONTENT -> {
                contentView.visibility = View.VISIBLE
                errorView.visibility = View.GONE
                progressBar.visibility = View.GONE
            }
            ContentState.ERROR -> {
                contentView.visibility = View.GONE
                progressBar.visibility = View.GONE
                val genericErrorDrawable = R.drawable.sns_graphic_empty_generic
                errorView.visibility = View.VISIBLE
                errorView.setImage(genericErrorDrawable)
                errorView.setMessage(R.string.errors_generic_default_try_again)
            }
            ContentState.ERROR_NO_CONNECTION -> {
                contentView.visibility = View.GONE
                progressBar.visibility = View.GONE

                val noConnectionDrawable = R.drawable.sns_empty_no_connection
                errorView.visibility = View.VISIBLE
                errorView.setImage(noConnectionDrawable)
                errorView.setMessage(R.string.error_network_msv)
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the owner here, not the view lifecycle, because the options menu
        // belongs to the fragment and this observer is registered before any view exists. A null
        // value hides the menu.
        viewModel.historyEnabledLiveData.observe(this, object : Observer<Boolean?> {
            override fun onChanged(historyEnabled: Boolean?) {
                setHasOptionsMenu(historyEnabled.orFalse())
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.sns_streamer_bonus_history, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_bonus_history) {
            tracker.track(TrackingEvent.MONTHLY_BONUS_PROGRESS_SCREEN_OPENED_BONUS_HISTORY)
            screenNavigator.showScreen(StreamerBonusScreenType.HISTORY)
        }
        // The history item is handled but not consumed, so the superclass result is returned in
        // every case.
        return super.onOptionsItemSelected(item)
    }

    private fun bindConfigs(config: StreamerBonusConfigs?) {
        // Null configs are ignored and leave the previously bound values on screen.
        if (config == null) return
        val bonusConfig = config.bonusConfig
        bonusView.setConfig(config)
        bonusEarnedValue.setText(decimalFormat.format(bonusConfig.diamondsReceived))
        bonusStreamedHoursValue.setText(decimalFormat.format((bonusConfig.totalStreamed / 60)))
        bonusAwardLabel.setText(getString(R.string.sns_streamer_bonus_streaming_award))
        bonusAwardValue.setText(decimalFormat.format(bonusConfig.expectedBonusDiamonds))
        bonusTableView.bindConfig(bonusConfig)
        val calendar = bonusConfig.currentServerTimeUtc()
        bindPeriod(calendar)
    }

    private fun bindPeriod(calendar: Calendar) {
        // The short month name is uppercased for display, for example "JAN" in an English locale.
        val monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()).uppercase(Locale.getDefault())
        bonusStartPeriod.setText(getString(R.string.sns_streamer_bonus_start_period, monthName))
        // On the 28th of a 30-day month this gives 2 days. On the last day it gives 0, which
        // switches to the hour countdown.
        val daysLeft = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH)
        if (daysLeft > 0) {
            bonusRemainsTime.setText(resources.getQuantityString(R.plurals.sns_streamer_bonus_days_left, daysLeft, daysLeft))
        } else {
            // The maximum HOUR_OF_DAY is 23, so at 21:xx this gives 2 hours and at 22:xx it gives
            // 1. At 23:xx it gives 0, which selects the less-than-an-hour message. The calendar's
            // own time zone decides which day and hour these are.
            val hoursLeft = (calendar.getActualMaximum(Calendar.HOUR_OF_DAY) - calendar.get(Calendar.HOUR_OF_DAY))
            if (hoursLeft != 0) {
                bonusRemainsTime.setText(resources.getQuantityString(R.plurals.sns_streamer_bonus_hours_left, hoursLeft, hoursLeft))
            } else {
                bonusRemainsTime.setText(getString(R.string.sns_streamer_bonus_less_than_hour_left))
            }
        }
    }

    override fun createInjector(): SnsInjector<StreamerBonusMainFragment> {
        return object : SnsInjector<StreamerBonusMainFragment> {
            override fun inject(fragment: StreamerBonusMainFragment) {
                // This fills the @Inject fields (factory, tracker and progress preference) from
                // the streamer bonus subcomponent of the live component.
                liveComponent.streamerBonusComponent().inject(fragment)
            }
        }
    }
}
