/*
 * Shows a bottom-sheet dialog that lists reasons for reporting a stream. Its fragment arguments
 * carry a broadcast id, a user id and an optional source. The injected view model drives it: the
 * reason list fills a RecyclerView adapter, the content-policy URL shows or hides a link, and a
 * tapped reason is passed back to the view model. The view model then either asks for a details
 * page, which opens with the same arguments before this dialog closes, or reports at once, which
 * sets a fragment result with the blocked flag and dismisses.
 */
package io.wondrous.sns.broadcast.reportStream

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.broadcast.BroadcastSource
import io.wondrous.sns.data.model.broadcast.report.ReportStreamReason
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsBottomSheetDialogDaggerFragment
import io.wondrous.sns.util.extensions.setStateExpanded
import io.wondrous.sns.util.navigation.NavigationController
import javax.inject.Inject
import app.ui.res.ViewUtils

class ReportStreamReasonsFragment : SnsBottomSheetDialogDaggerFragment<ReportStreamReasonsFragment>() {

    companion object {
        @JvmStatic
        fun newInstance(broadcastId: String, userParseId: String, @BroadcastSource broadcastSource: String? = null): ReportStreamReasonsFragment {
            return ReportStreamReasonsFragment().apply {
                arguments = ReportStreamContract.createArgumentsWithoutReason(broadcastId, userParseId, broadcastSource)
            }
        }

        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, broadcastId: String, userParseId: String, @BroadcastSource broadcastSource: String? = null) {
            // Only show the dialog when no instance with this tag is already added
            if (fragmentManager.findFragmentByTag("ReportStreamReasonsFr") == null) {
                // The tag passed to show must be the same string looked up above, or the duplicate
                // check would never find this instance.
                newInstance(broadcastId, userParseId, broadcastSource).show(fragmentManager, "ReportStreamReasonsFr")
            }
        }
    }

    @ViewModel
    @Inject
    lateinit var viewModel: ReportStreamViewModel
    @Inject
    lateinit var appSpecifics: SnsAppSpecifics
    @Inject
    lateinit var navigator: NavigationController

    /**
     * Stores the outcome on the parent fragment manager under the report-success key, with the
     * blocked flag under its own key, so whoever listens there gets it when this dialog closes.
     */
    private fun notifyResultAndDismiss(isUserBlocked: Boolean) {
        setFragmentResult("ReportStreamContract:resultKeyReportSuccess", bundleOf("ReportStreamContract:userBlocked" to isUserBlocked))
        dismiss()
    }

    /**
     * Fills the lateinit fields through the report-stream subcomponent; onViewCreated reads
     * viewModel and navigator, so injection must have run before then.
     */
    override fun createInjector(): SnsInjector<ReportStreamReasonsFragment> = object : SnsInjector<ReportStreamReasonsFragment> {
        override fun inject(fragment: ReportStreamReasonsFragment) {
            fragmentComponent().reportStreamComponent().inject(fragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(io.wondrous.sns.R.layout.sns_fragment_report_reasons, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.setOnClickListener(view.findViewById(io.wondrous.sns.R.id.sns_report_reasons_close_btn), View.OnClickListener { dismiss() })

        // The !! throws at once if the inflated layout lacks this view.
        val contentPolicyView = view.findViewById<View>(io.wondrous.sns.R.id.sns_report_reasons_content_policy)!!

        val adapter = ReasonListAdapter(object : ReasonListAdapter.OnItemClickListener {
            override fun reasonSelected(reason: ReportStreamReason) {
                viewModel.selectReason(reason)
            }
        })
        val reasonsContainer = view.findViewById<RecyclerView>(io.wondrous.sns.R.id.sns_report_reasons_container)!!
        reasonsContainer.adapter = adapter
        // Each emitted list replaces the adapter's contents as a whole.
        viewModel.reasonList.observe { adapter.submitList(it) }
        viewModel.contentPolicyUrl.observe { url ->
            contentPolicyView.visibility = if (url.isNotEmpty()) View.VISIBLE else View.GONE
            // The listener is reattached on every emission, so a click always opens the most
            // recent URL.
            ViewUtils.setOnClickListener(contentPolicyView, View.OnClickListener { navigator.openWebLink(Uri.parse(url)) })
        }
        // Reads back the keys written by createArgumentsWithoutReason; broadcast id and user id
        // are asserted non-null, while the source may be null.
        viewModel.openReportDetailsPage.observe { reason ->
            ReportStreamDetailsFragment.Companion.show(
                parentFragmentManager,
                requireArguments().getString("ReportStreamContract:broadcastId")!!,
                requireArguments().getString("ReportStreamContract:userParseId")!!,
                requireArguments().getString("ReportStreamContract:broadcastSource"),
                reason)
            // Dismissed after the details sheet is shown, so only the details sheet stays on
            // screen.
            dismiss()
        }
        // The emitted value is the blocked flag passed on in the fragment result.
        viewModel.reportBroadcasterWithReason.observe { notifyResultAndDismiss(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Expands the sheet fully as soon as the dialog is created.
        return super.onCreateDialog(savedInstanceState).apply { setStateExpanded() }
    }
}
