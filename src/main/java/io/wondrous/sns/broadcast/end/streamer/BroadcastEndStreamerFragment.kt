/*
 * Shows the stats of an ended broadcast. The id comes from the arguments set by newInstance and
 * goes to the view model in onCreate. Each broadcast the view model emits refreshes the three stat
 * views, which get their labels once in onViewCreated. The duration is worked out from the
 * broadcast's own timestamps.
 */
package io.wondrous.sns.broadcast.end.streamer

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import io.wondrous.sns.ui.views.SnsStreamEndedStatsView

/**
 * The streamer's broadcast-end screen (no file held it; written from StreamerEndTarget and
 * BroadcastEndStreamerViewModel): the ended broadcast's viewers, diamonds and duration; the close
 * leaves the broadcast's screen.
 */
class BroadcastEndStreamerFragment : StreamerEndTarget() {

    private lateinit var viewModel: BroadcastEndStreamerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(BroadcastEndStreamerViewModel::class.java)
        // The view model gets the id before the view exists; the !! throws if the fragment was
        // made without newInstance.
        viewModel.setBroadcastId(requireArguments().getString(ARG_BROADCAST_ID)!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_broadcast_end_streamer_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewers = view.findViewById<SnsStreamEndedStatsView>(R.id.sns_end_stream_viewers)!!
        val diamonds = view.findViewById<SnsStreamEndedStatsView>(R.id.sns_end_stream_diamonds)!!
        val duration = view.findViewById<SnsStreamEndedStatsView>(R.id.sns_end_stream_duration)!!
        viewers.setStatLabel(getString(R.string.sns_end_stream_viewers_label))
        diamonds.setStatLabel(getString(R.string.sns_end_stream_diamonds_label))
        duration.setStatLabel(getString(R.string.sns_end_stream_duration_label))
        // Finishes the whole host activity, not just this fragment.
        view.findViewById<View>(R.id.sns_close_btn)!!.setOnClickListener { requireActivity().finish() }
        viewModel.broadcast.observe(viewLifecycleOwner) { broadcast ->
            viewers.setStatCount(broadcast.totalViewers)
            diamonds.setStatCount(broadcast.totalDiamonds)
            // from going live to the end, the broadcast's last update
            val start = broadcast.createdAt ?: broadcast.updatedAt
            // For example, created at 10:00:00 and last updated at 10:05:30 gives 330000 ms;
            // divided by 1000 that is 330 s, shown by formatElapsedTime as 05:30. With no
            // createdAt the start equals updatedAt, so the duration shows 00:00.
            duration.setStatCount(DateUtils.formatElapsedTime((broadcast.updatedAt.time - start.time) / 1000))
        }
    }

    companion object {
        private const val ARG_BROADCAST_ID = "arg_broadcast_id"

        @JvmStatic
        fun newInstance(broadcastId: String) = BroadcastEndStreamerFragment().apply {
            arguments = bundleOf(ARG_BROADCAST_ID to broadcastId)
        }
    }
}
