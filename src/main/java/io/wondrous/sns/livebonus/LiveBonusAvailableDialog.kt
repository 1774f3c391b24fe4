/*
 * Shows a dialog whose title names the app's currency and whose message names a duration and a
 * credit amount, with both values in bold. Callers go through showIfNotShowing, which packs the
 * three values into arguments and shows the dialog under its class's simple name as tag. When the
 * progress-bar flag is set, the dialog starts with no way to close it; the view model's timer then
 * brings back the close button and cancelation.
 */
package io.wondrous.sns.livebonus

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.meetme.util.android.FragmentContainers
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.aa.swipe.R
import app.ui.res.ViewUtils

class LiveBonusAvailableDialog : SnsDialogDaggerFragment<LiveBonusAvailableDialog>() {

    companion object {

        /**
         * Bundle keys under which newInstance stores the values that updateViews reads back.
         */
        private const val arg_live_bonus_with_progress_bar = "arg_live_bonus_with_progress_bar"
        private const val arg_live_bonus_duration_requirement = "arg_live_bonus_duration_requirement"
        private const val arg_live_bonus_credits = "arg_live_bonus_credits"

        @JvmStatic
        fun newInstance(
            withProgress: Boolean,
            durationRequirement: Long,
            credits: Int
        ) = LiveBonusAvailableDialog().apply {
            arguments = Bundle().apply {
                putBoolean(arg_live_bonus_with_progress_bar, withProgress)
                putLong(arg_live_bonus_duration_requirement, durationRequirement)
                putInt(arg_live_bonus_credits, credits)
            }
        }

        @JvmStatic
        fun showIfNotShowing(
            withProgressBar: Boolean,
            durationRequirement: Long,
            credits: Int,
            fragmentManager: FragmentManager
        ) {
            // The check uses the same tag the dialog is shown under, so a call while one is
            // already present does nothing.
            if (!FragmentContainers.hasFragmentWithTag(fragmentManager, LiveBonusAvailableDialog::class.java.simpleName)) {
                newInstance(withProgressBar, durationRequirement, credits)
                    .show(fragmentManager, LiveBonusAvailableDialog::class.java.simpleName)
            }
        }
    }

    /**
     * Injection goes through the live bonus subcomponent, which fills appSpecifics and viewModel.
     */
    override fun createInjector() = SnsInjector<LiveBonusAvailableDialog> { buildFragmentComponent().liveBonusComponent().inject(it) }

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    @ViewModel
    lateinit var viewModel: LiveBonusAvailableViewModel

    private lateinit var closeView: View
    private lateinit var progressBar: ProgressBar
    private lateinit var messageView: TextView
    private lateinit var titleView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_live_bonus_available_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These ids must exist in the inflated layout; the !! throws if any is missing.
        closeView = view.findViewById(R.id.sns_live_bonus_dialog_close)!!
        progressBar = view.findViewById(R.id.sns_live_bonus_dialog_progress_bar)!!
        messageView = view.findViewById(R.id.sns_live_bonus_dialog_message)!!
        titleView = view.findViewById(R.id.sns_live_bonus_dialog_title)!!

        // Runs only after all four views are bound, since it touches each of them.
        updateViews()

        // Observed with the view's lifecycle, so the callback stops once the view is destroyed.
        viewModel.timerFinished.observe(viewLifecycleOwner, Observer {
            showCloseButton()
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the platform title bar so only the inflated layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set here, once the dialog exists; the transparent background leaves the layout's own
        // appearance in place of the default window background.
        requireDialog().window?.attributes?.windowAnimations = R.style.Sns_LiveBonus_PopupAnimation
        requireDialog().window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun updateViews() {
        // Comparing with == true treats a missing key as false. When set, neither back press nor
        // an outside touch closes the dialog until showCloseButton runs.
        if (requireArguments().get(arg_live_bonus_with_progress_bar) == true) {
            requireDialog().setCancelable(false)
            requireDialog().setCanceledOnTouchOutside(false)
            closeView.visibility = View.INVISIBLE
            progressBar.visibility = View.VISIBLE
        }
        // currencyName is used as a string resource id.
        val userCurrencySlang = getString(appSpecifics.economyManager.currencyName)
        val duration = formatDuration(requireArguments().getLong(arg_live_bonus_duration_requirement))
        val credits = "${requireArguments().getInt(arg_live_bonus_credits)} $userCurrencySlang"
        // The same duration and credits strings are both format arguments and the substrings to
        // bold, so the spans land exactly on those values.
        val message = applyBoldSpans(getString(R.string.sns_live_bonus_dialog_text, duration, credits), duration, credits)

        messageView.text = message
        titleView.text = getString(R.string.sns_live_bonus_dialog_headline, userCurrencySlang)
        ViewUtils.setOnClickListener(closeView, View.OnClickListener {
            dismiss()
        })
    }

    private fun applyBoldSpans(text: String, vararg bold: String): SpannableStringBuilder {
        val result = SpannableStringBuilder(text)
        bold.forEach {
            // Each bold string must occur in text; only its first occurrence gets the span.
            val start = result.indexOf(it)
            result.setSpan(StyleSpan(Typeface.BOLD), start, start + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return result
    }

    private fun formatDuration(durationMs: Long): String {
        // Under a minute the duration is shown in seconds, otherwise in whole minutes rounded
        // down: 45000 ms gives 45 seconds, 150000 ms gives 2 minutes.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs).toInt()
        return if (minutes < 1) {
            TimeUnit.MILLISECONDS.toSeconds(durationMs).toInt()
                .let { resources.getQuantityString(R.plurals.sns_duration_seconds_full, it, it) }
        } else {
            resources.getQuantityString(R.plurals.sns_duration_minutes_full, minutes, minutes)
        }
    }

    /**
     * Undoes the locked state from updateViews; GONE rather than INVISIBLE also frees the bar's
     * space.
     */
    private fun showCloseButton() {
        closeView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        requireDialog().setCancelable(true)
        requireDialog().setCanceledOnTouchOutside(true)
    }
}
