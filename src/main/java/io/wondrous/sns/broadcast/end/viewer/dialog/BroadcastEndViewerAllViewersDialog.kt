/*
 * Bottom-sheet dialog that shows the viewer list for an ended broadcast. show builds the fragment
 * with both ids in its arguments. onAttach then injects it, which reads those arguments into the
 * view model. Once the view exists, the view model's single data item causes the list fragment to
 * be added into the sheet's container.
 */
package io.wondrous.sns.broadcast.end.viewer.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.aa.swipe.R

import com.meetme.util.android.BundleBuilder
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import io.wondrous.sns.ui.UiTarget

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class BroadcastEndViewerAllViewersDialog : SnsBottomSheetDialogFragment() {

    @ViewModel
    @Inject
    lateinit var viewModel: BroadcastEndViewerAllViewersViewModel

    override fun onAttach(context: Context) {
        // Injection happens here, before onViewCreated reads viewModel; reading the lateinit field
        // before it is assigned throws.
        fragmentComponent().broadcastEndViewerAllViewersComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_broadcast_end_viewer_all_viewers_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.data.observe { addViewersFragment(it) }
    }

    private fun addViewersFragment(data: AllViewersData) {
        // The tag check stops a second list fragment from being added, for example when data
        // arrives again after the view is recreated while the child fragment still exists.
        if (childFragmentManager.findFragmentByTag("fragments:all_viewers") == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.sns_all_viewers_container,
                    UiTarget.newInstance(
                        null,
                        data.streamerId,
                        "miniprofile_via_streamer_profile_top_fans",
                        0,
                        0L,
                        0L,
                        data.broadcastId,
                        false,
                        true,
                        false
                    ),
                    "fragments:all_viewers"
                ).commit()
        }
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, broadcastId: String, streamerId: String) {
            newInstance(broadcastId, streamerId)
                .show(fragmentManager, BroadcastEndViewerAllViewersDialog::class.java.simpleName)
        }

        @JvmStatic
        private fun newInstance(broadcastId: String, streamerId: String): BroadcastEndViewerAllViewersDialog {
            return BroadcastEndViewerAllViewersDialog().apply {
                // The Dagger module reads back these two keys, so both must be present or
                // injection fails.
                arguments = BundleBuilder.newBuilder()
                    .putString(ARG_BROADCAST_ID, broadcastId)
                    .putString(ARG_STREAMER_ID, streamerId)
                    .build()
            }
        }

        internal const val ARG_BROADCAST_ID = "arg_broadcast_id"
        internal const val ARG_STREAMER_ID = "arg_streamer_id"
    }
}
