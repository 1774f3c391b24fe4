/*
 * Shows the opponents the view model lists and turns a pick into a challenge. Tapping a row stores
 * that opponent and opens the tag sheet with this dialog as its target. The sheet's result comes
 * back through onActivityResult, which sends the challenge with the broadcast id from the
 * arguments. Any value on outgoingChallenge then closes the dialog. The calls must keep this
 * order, because the result is only used when an opponent was stored first.
 */
package io.wondrous.sns.battles.start

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.meetme.util.android.BundleBuilder
import io.wondrous.sns.battles.start.opponents.BattleOpponentsAdapter
import io.wondrous.sns.battles.tags.BattlesTagDialog
import io.wondrous.sns.data.model.SnsUserDetails

/**
 * The streamer's battle start dialog (no file held it; written from BattlesStartTarget, BattlesStartViewModel and
 * BattleOpponentsAdapter), opened by the streamer menu's battles button: lists the streamers one may challenge; the
 * one picked is challenged from the broadcast with the tag chosen in the battle tag sheet, and the dialog closes once
 * the challenge is sent.
 */
class BattlesStartDialog : BattlesStartTarget(), BattleOpponentsAdapter.MutualFollowersListener {

    private lateinit var model: BattlesStartViewModel

    private lateinit var adapter: BattleOpponentsAdapter

    /**
     * Set by a row tap and read when the tag result arrives; it is a plain field, so after the
     * fragment is recreated it is null and a returning tag result is ignored.
     */
    private var opponent: SnsUserDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(this, viewModelFactory)[BattlesStartViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_battles_start_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = BattleOpponentsAdapter(imageLoader, this)
        view.findViewById<RecyclerView>(R.id.sns_battles_start_opponents)!!.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // Each list the view model publishes is added to the adapter, not swapped in.
        model.opponents.observe(viewLifecycleOwner) { adapter.addItems(it) }
        // The value is not read: any emission, even a repeat, dismisses the dialog.
        model.outgoingChallenge.observe(viewLifecycleOwner) { dismiss() }
    }

    override fun onMutualFollowerSelected(details: SnsUserDetails) {
        opponent = details
        // The target fragment and REQUEST_TAG make the tag sheet's result arrive in
        // onActivityResult below, where the request code picks it out.
        BattlesTagDialog.newInstance(false).also { it.setTargetFragment(this, REQUEST_TAG) }.show(parentFragmentManager, TAG_TAGS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val tag = data?.getStringExtra(BattlesTagDialog.EXTRA_SELECTED_TAG)
        val opponent = opponent
        // A cancelled sheet, a result without a tag, another request code or no stored opponent
        // all fall through, and nothing is sent.
        if (requestCode == REQUEST_TAG && resultCode == Activity.RESULT_OK && tag != null && opponent != null) {
            // The !! throws if the dialog was built without newInstance, since only it puts the
            // broadcast id in the arguments.
            model.sendChallenge(requireArguments().getString(ARG_BROADCAST_ID)!!, opponent.tmgUserId, tag)
        }
    }

    override fun onDestroyView() {
        // Releases the adapter while its views still exist; a new one is made in the next
        // onViewCreated.
        adapter.onDestroy()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_BROADCAST_ID = "BattlesStartDialog.broadcastId"
        private const val REQUEST_TAG = 1
        private const val TAG_TAGS = "sns.battles.tags"

        @JvmStatic
        fun newInstance(broadcastId: String) = BattlesStartDialog().apply {
            arguments = BundleBuilder.of(ARG_BROADCAST_ID, broadcastId)
        }
    }
}
