package io.wondrous.sns.bonus.payout

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.aa.swipe.R
import com.meetme.util.android.bindFragmentId
import io.reactivex.rxkotlin.plusAssign
import androidx.core.content.ContextCompat
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.bonus.StreamerBonusScreenType
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.SnsStreamerBonusMonthData
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import io.wondrous.sns.tracking.TrackingEvent
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import mn.Tracker
import io.reactivex.Observable
import app.ui.res.ViewUtils
import io.reactivex.disposables.CompositeDisposable

class StreamerBonusPayoutDialog : SnsDialogDaggerFragment<StreamerBonusPayoutDialog>() {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * Uses the default locale, so 12345 diamonds may read "12,345" in one locale and "12.345" in
     * another.
     */
    private val numberFormat = NumberFormat.getInstance()

    private val dismissBtn: Button by bindFragmentId(R.id.sns_streamer_bonus_payout_dismiss)

    private val viewBonusBtn: View by bindFragmentId(R.id.sns_streamer_bonus_payout_view_bonus)

    private val contentMessageView: TextView by bindFragmentId(id = R.id.sns_streamer_bonus_payout_content_message)

    private val disposables = CompositeDisposable()

    /**
     * Clearing before super stops the config result from reaching setupButtons after the views are
     * gone.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun createInjector() = object : SnsInjector<StreamerBonusPayoutDialog> {
        override fun inject(dialog: StreamerBonusPayoutDialog) {
            liveComponent().streamerBonusComponent().inject(dialog)
        }
    }

    private fun showBonusDetails() {
        // Without arguments the body keeps its inflated text; newInstance always sets all three
        // values.
        arguments?.let { arguments ->
            val awardMonthTimestamp = arguments.getLong(ARG_STREAMER_BONUS_AWARD_MONTH_TIMESTAMP)
            val bonusAwardDiamonds = arguments.getInt(ARG_STREAMER_BONUS_DIAMONDS)
            val bonusPercentage = arguments.getFloat(ARG_STREAMER_BONUS_PERCENTAGE)
            // Read in UTC to match the helper's month checks. A timestamp at 00:00 UTC on the 1st
            // of March would show as February in a zone at UTC-5.
            val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                timeInMillis = awardMonthTimestamp
            }
            val month = utcCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            contentMessageView.text = getString(
                R.string.sns_streamer_bonus_payout_body,
                month,
                bonusPercentage.toString(),
                numberFormat.format(bonusAwardDiamonds)
            )
        }
    }

    /**
     * Runs only when history is enabled. The dismiss button is restyled gray so that view-bonus
     * reads as the main action.
     */
    private fun setupButtons() {
        dismissBtn.text = getString(R.string.sns_streamer_bonus_payout_dismiss)
        ViewCompat.setBackgroundTintList(dismissBtn, ContextCompat.getColorStateList(requireContext(), R.color.sns_button_color_gray_light))
        viewBonusBtn.visibility = View.VISIBLE
        ViewUtils.setClickListener(viewBonusBtn) {
            tracker.track(TrackingEvent.MONTHLY_BONUS_PAYOUT_DIALOG_OPENED_BONUS_HISTORY)
            // Opens the history screen, then closes this dialog so it is not left behind the new
            // activity.
            requireActivity().startActivity(appSpecifics.createStreamerBonusIntent(requireContext(), StreamerBonusScreenType.HISTORY))
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismiss is wired before any config arrives, so the dialog can always be closed.
        ViewUtils.setClickListener(dismissBtn) {
            dismiss()
        }
        // Only a true history flag reveals the view-bonus button. Config errors are ignored,
        // leaving the dialog with dismiss only.
        val disp = configRepository.liveConfig
            .G0 { it.isStreamerMonthlyBonusHistoryEnabled }
            .S0(Observable.a0())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .w1(
                {
                    if (it) {
                        setupButtons()
                    }
                },
                {
                    //ignore
                }
            )
        // Held so that onDestroyView can release it.
        disposables.plusAssign(disp)
        // The body does not depend on config and is filled straight away from the arguments.
        showBonusDetails()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_streamer_bonus_payout_dialog, container, false)
    }

    companion object {
        private const val ARG_STREAMER_BONUS_AWARD_MONTH_TIMESTAMP = "award_month_timestamp"
        private const val ARG_STREAMER_BONUS_DIAMONDS = "bonus_diamonds"
        private const val ARG_STREAMER_BONUS_PERCENTAGE = "bonus_percentage"

        @JvmStatic
        fun newInstance(streamerBonusData: SnsStreamerBonusMonthData): StreamerBonusPayoutDialog {
            return StreamerBonusPayoutDialog().apply {
                arguments = Bundle().apply {
                    // Stored as epoch millis; showBonusDetails reads it back in UTC.
                    putLong(ARG_STREAMER_BONUS_AWARD_MONTH_TIMESTAMP, streamerBonusData.awardMonth.time)
                    putInt(ARG_STREAMER_BONUS_DIAMONDS, streamerBonusData.awardBonusDiamonds)
                    putFloat(ARG_STREAMER_BONUS_PERCENTAGE, streamerBonusData.bonusPercent)
                }
            }
        }
    }
}
