/*
 * Shows incoming battle challenges in a bottom sheet where the user can accept one, reject one or
 * all, stop accepting challenges, or cancel their own pending battle search. newInstance packs the
 * challenges and pending state into the argument bundle. onViewCreated reads them into the adapter
 * and the view model. The LiveData observers registered in onCreate then fill the list, close on
 * error, or finish the sheet. Each outcome is handed back through setResultAndFinish as an Intent
 * with one of the EXTRA_ keys, and injection in onCreate must run before the view model is first
 * read.
 */
package io.wondrous.sns.battles.challenges

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import com.meetme.util.android.ToastUtils

import com.aa.swipe.R as DesignR

import components.ComponentLocator

import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.battles.BattleChallengeMessage
import io.wondrous.sns.data.model.battles.BattleChallengerProfile
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import io.wondrous.sns.util.AnimatedEllipseTextView
import io.wondrous.sns.util.MiniProfileViewManager

import com.aa.swipe.R

import util.StringUtils

import app.ui.res.ViewUtils

import javax.inject.Inject

class BattlesChallengesFragment : SnsBottomSheetDialogFragment(),
    BattlesChallengesAdapter.BattlesChallengeCallback {

    companion object {

        /**
         * Holds viewModel.unavailableChallengeIds, sent both when the list runs empty and together
         * with an accepted challenge id.
         */
        const val EXTRA_REJECTED_CHALLENGES =
            "BattlesChallengesFragment.EXTRA_REJECTED_CHALLENGES"
        const val RESULT_EXTRA_ACCEPTED_CHALLENGE =
            "BattlesChallengesFragment.EXTRA_ACCEPTED_CHALLENGE"
        /**
         * Set to true by the reject button and by unchecking the accept checkbox.
         */
        const val EXTRA_REJECT_ALL = "BattlesChallengesFragment.EXTRA_REJECT_ALL"
        /**
         * Sent from onDismiss only after cancelPendingChallenge has set outgoingCancelled.
         */
        const val EXTRA_OUTGOING_CHALLENGE_CANCELLED =
            "BattlesChallengesFragment.EXTRA_OUTGOING_CHALLENGE_CANCELLED"

        private const val ARG_CHALLENGERS = "BattlesChallengesFragment.ARG_CHALLENGERS"
        private const val ARG_SUPRESS_ACCEPTS = "BattlesChallengesFragment.ARG_SUPRESS_ACCEPTS"
        private const val OUTGOING_CHALLENGE_ID = "OUTGOING_CHALLENGE_ID"
        private const val BATTLE_PENDING_STATUS = "BATTLE_PENDING_STATUS"

        /**
         * Finds the sheet only if it was shown under the class's simple name as its tag. Returns
         * true when one was found and dismissed; dismissAllowingStateLoss lets this run even after
         * state has been saved.
         */
        @JvmStatic
        fun dismissIfShowing(manager: FragmentManager): Boolean {
            val prev = manager.findFragmentByTag(BattlesChallengesFragment::class.java.simpleName)
            return if (prev is BattlesChallengesFragment) {
                prev.dismissAllowingStateLoss()
                true
            } else {
                false
            }
        }

        @JvmStatic
        fun newInstance(
            broadcastId: String,
            receivedChallenges: List<BattleChallengeMessage>,
            suppressAccepts: Boolean,
            outgoingChallengeType: Int?,
            outgoingChallengeId: String?
        ): BattlesChallengesFragment {
            // Only ids, tag and wins count per challenge go into the arguments; the challenger
            // profiles are fetched later by the view model from these extras.
            return BattlesChallengesFragment().also {
                // Store the information need to fetch the challengers in the arguments
                val arguments = Bundle()
                val extras = ArrayList<BattlesChallengesExtra>(receivedChallenges.size)
                for (challenger in receivedChallenges) {
                    extras.add(
                        BattlesChallengesExtra(
                            broadcastId,
                            challenger.userId,
                            challenger.challengeId,
                            challenger.tag,
                            challenger.winsCount
                        )
                    )
                }
                arguments.putParcelableArrayList(ARG_CHALLENGERS, extras)
                // The key is left out when the type is null, so later getInt reads 0 and the sheet
                // treats the battle as not pending.
                outgoingChallengeType?.also { arguments.putInt(BATTLE_PENDING_STATUS, it) }
                arguments.putString(OUTGOING_CHALLENGE_ID, outgoingChallengeId)
                arguments.putBoolean(ARG_SUPRESS_ACCEPTS, suppressAccepts)
                it.arguments = arguments
            }
        }
    }

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var profileManager: MiniProfileViewManager

    /**
     * The factory lambda runs on first access, so the injected factory must be set before anything
     * reads viewModel.
     */
    private val viewModel: BattlesChallengesViewModel by viewModels { factory }

    /**
     * The pending views below are assigned only in the pending branch of onViewCreated, so they
     * may be used only when isPendingBattle is true.
     */
    private lateinit var loader: ProgressBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var cancelButton: Button
    private lateinit var acceptChallengesCheckbox: CheckBox
    private lateinit var pendingBattleMessage: AnimatedEllipseTextView
    private lateinit var canceledOutgoingChallengeMessage: TextView
    private lateinit var pendingBattleContainer: View

    /**
     * Assigned only when arguments are present; onDestroyView and the list callbacks use it
     * unconditionally.
     */
    private lateinit var adapter: BattlesChallengesAdapter

    private var isPendingBattle: Boolean? = false
    /**
     * Selects the branch in cancelPendingChallenge; it stays 0 unless the battle is pending.
     */
    private var pendingStatus: Int = 0

    private var outgoingChallengeId: String? = null
    /**
     * Set by cancelPendingChallenge and read in onDismiss to pick which result is sent.
     */
    private var outgoingCancelled: Boolean? = false

    override fun onDestroyView() {
        // Releases the adapter before the view hierarchy is torn down.
        adapter.onDestroy()
        super.onDestroyView()
    }

    /**
     * Status 1 cancels matchmaking and status 2 cancels the outgoing challenge by id. Any other
     * status makes no view-model call, but both flags still change, so a later dismissal reports
     * EXTRA_OUTGOING_CHALLENGE_CANCELLED.
     */
    private fun cancelPendingChallenge() {
        when (pendingStatus) {
            1 -> {
                if (appSpecifics.isDebugging()) {
                    Log.i("BattlesChallengesFrag", "Cancelling outgoing instant match")
                }
                viewModel.cancelMatchmaking()
            }
            2 -> {
                if (appSpecifics.isDebugging()) {
                    Log.i("BattlesChallengesFrag", "Cancelling outgoing challenge")
                }
                // A missing id becomes an empty string, so one emptiness check skips the cancel
                // call for both absent and empty ids.
                val challengeId = arguments?.getString(OUTGOING_CHALLENGE_ID) ?: ""
                if (!StringUtils.isEmpty(challengeId)) {
                    viewModel.cancelOutgoingChallenge(challengeId)
                }
            }
        }
        isPendingBattle = false
        outgoingCancelled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loader = view.findViewById<ProgressBar>(R.id.sns_battles_challenges_loader)!!

        recyclerView = view.findViewById<RecyclerView>(R.id.sns_battles_challenges_rv)!!
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        val rejectButton = view.findViewById<Button>(R.id.sns_battles_challenges_reject)
        // Rejects every challenge at once, whatever state the checkbox is in.
        ViewUtils.setClickListener(rejectButton, View.OnClickListener {
            val result = Intent()
                .putExtra(EXTRA_REJECT_ALL, true)
            setResultAndFinish(Activity.RESULT_OK, result)
        })

        acceptChallengesCheckbox = view.findViewById<CheckBox>(R.id.sns_accept_challenges_checkbox)!!
        ViewUtils.setClickListener(acceptChallengesCheckbox, View.OnClickListener { checkBox ->
            val isChecked = (checkBox as CheckBox).isChecked
            viewModel.setAcceptingChallenges(isChecked)
            if (!isChecked) {
                val result = Intent()
                    .putExtra(EXTRA_REJECT_ALL, true)
                setResultAndFinish(Activity.RESULT_OK, result)
            }
        })

        val args = arguments
        if (args == null) {
            // With no arguments the adapter is never created and isPendingBattle stays false, so
            // the pending block below is skipped and the sheet closes with a toast.
            onChallengersError(NullPointerException("arguments == null"))
        } else {
            val supressAccepts = args.getBoolean(ARG_SUPRESS_ACCEPTS, false)
            // The adapter pads its last row when the arguments hold a pending status, as
            // isPendingBattle is assigned from them only below.
            adapter =
                    BattlesChallengesAdapter(
                        imageLoader,
                        this,
                        args.getInt(BATTLE_PENDING_STATUS) > 0,
                        supressAccepts
                    )
            recyclerView.adapter = adapter
            // This local shadows the pendingStatus field. The field is only assigned further down,
            // and only when the battle is pending. An absent key reads as 0, so the battle is then
            // treated as not pending.
            val pendingStatus = args.getInt(BATTLE_PENDING_STATUS)
            isPendingBattle = pendingStatus > 0
            // The view model loads profiles for these extras and delivers them through its
            // challengers LiveData.
            viewModel.setChallengers(args.getParcelableArrayList<BattlesChallengesExtra>(ARG_CHALLENGERS)!!)
        }

        if (isPendingBattle == true) {
            pendingBattleContainer = view.findViewById<View>(R.id.battles_pending_view)!!
            pendingBattleContainer.setVisibility(View.VISIBLE)
            canceledOutgoingChallengeMessage = view.findViewById<TextView>(R.id.sns_battles_challenge_rejected_message)!!
            pendingBattleMessage = view.findViewById<AnimatedEllipseTextView>(R.id.sns_battles_pending_message)!!
            // Reread from arguments to fill the field, since the earlier value lived only in a
            // local.
            pendingStatus = arguments?.getInt(BATTLE_PENDING_STATUS) ?: 0
            // 1: finding an opponent for an instant match, 2: waiting on an outgoing challenge
            if (pendingStatus == 1) {
                pendingBattleMessage.setPrecedingText(getString(R.string.sns_battles_pending_dialog_finding_opponent))
            } else if (pendingStatus == 2) {
                pendingBattleMessage.setPrecedingText(getString(R.string.sns_battles_pending_dialog_waiting_opponent))
                outgoingChallengeId = arguments?.getString(OUTGOING_CHALLENGE_ID)
            }

            cancelButton = view.findViewById<Button>(R.id.sns_battles_pending_cancel_button)!!
            ViewUtils.setClickListener(cancelButton, View.OnClickListener { cancelPendingChallenge() })
            // The ellipsis animation runs until the pending message is hidden.
            pendingBattleMessage.startAnimation()
        }
    }

    // ---- view model callbacks
    private fun onAcceptChallenges(accept: Boolean) {
        // Setting isChecked in code does not fire the click listener, so syncing from the view
        // model cannot finish the sheet.
        acceptChallengesCheckbox.isChecked = accept
    }

    /**
     * Shared by the missing-arguments case and view-model errors; the throwable is logged only in
     * debug builds.
     */
    private fun onChallengersError(throwable: Throwable) {
        if (appSpecifics.isDebugging()) {
            Log.e("BattlesChallenges", "Error fetching challengers", throwable)
        }
        ToastUtils.show(requireContext(), R.string.errors_generic_default_try_again)
        dismiss()
    }

    private fun onChallengersLoaded(challengers: List<BattleChallengerProfile>) {
        // The loader is hidden once the first list arrives, even when that list is empty.
        adapter.submitList(challengers)
        loader.setVisibility(View.GONE)
    }

    private fun finishWithRejectedChallenges() {
        // Finishes only when no rows remain. For example, when the last challenge is cancelled,
        // itemCount drops to 0 and the unavailable ids are returned.
        if (adapter.itemCount == 0) {
            val result = Intent()
                .putExtra(EXTRA_REJECTED_CHALLENGES, viewModel.unavailableChallengeIds)
            setResultAndFinish(Activity.RESULT_OK, result)
        }
    }

    private fun showOutgoingChallengeCancelled() {
        if (appSpecifics.isDebugging()) {
            Log.i("BattlesChallengesFrag", "Outgoing challenge cancelled")
        }
        canceledOutgoingChallengeMessage.setText(R.string.sns_battles_outgoing_challenge_cancelled)
        // INVISIBLE keeps the message's space so the cancelled text replaces it without a layout
        // jump.
        pendingBattleMessage.setVisibility(View.INVISIBLE)
        canceledOutgoingChallengeMessage.setVisibility(View.VISIBLE)
        // If view is null, the callback is never posted and the pending container stays
        // visible. Otherwise the cancel message shows for 2000 ms before the container is hidden.
        view?.postDelayed({
            pendingBattleContainer.setVisibility(View.GONE)
        }, 2000)
    }

    /**
     * Shows the fragment with the given request code for its result.
     *
     * @param manager     The fragment manager to use to show the fragment
     * @param requestCode The request code for the result
     * @param tag         The fragment tag
     */
    fun showForResult(manager: FragmentManager, requestCode: Int, tag: String?) {
        // Stores the request code with no target fragment before showing.
        setTargetFragment(null, requestCode)
        super.show(manager, tag)
    }

    // ---- SnsBottomSheetDialogFragment

    override fun getTheme(): Int {
        return R.style.Theme_Sns_BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Forces the sheet fully expanded each time it is shown instead of the default peeking
        // height.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                    bottomSheetDialog.findViewById<View>(DesignR.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    // ---- BattlesChallengeCallback implementation
    override fun onChallengerAccepted(profile: BattleChallengerProfile) {
        // Accepting also returns the unavailable ids, so the caller can drop those challenges.
        val result = Intent()
            .putExtra(RESULT_EXTRA_ACCEPTED_CHALLENGE, profile.challengeId)
            .putExtra(
                EXTRA_REJECTED_CHALLENGES,
                viewModel.unavailableChallengeIds
            )
        setResultAndFinish(Activity.RESULT_OK, result)
    }

    override fun onChallengerRejected(position: Int) {
        // NO_POSITION comes back when the row is no longer bound, so that click is ignored.
        if (position != RecyclerView.NO_POSITION) {
            val challenger = adapter.getItem(position) as BattleChallengerProfile
            // The rejection is recorded in the view model before the row is removed, while the
            // item at this position can still be read.
            viewModel.rejectChallenge(challenger.challengeId)
            adapter.removeItem(position)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // After a cancelled pending battle the cancellation result is sent instead of calling
        // through to super.onDismiss.
        if (outgoingCancelled == true) {
            val result = Intent()
                .putExtra(EXTRA_OUTGOING_CHALLENGE_CANCELLED, true)
            setResultAndFinish(Activity.RESULT_OK, result)
        } else {
            super.onDismiss(dialog)
        }
    }

    override fun onItemClicked(view: View) {
        // A view not attached to the list yields NO_POSITION and is ignored.
        val position = recyclerView.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION) {
            val stub = adapter.getItem(position) as BattleChallengerProfile
            // The mini profile opens only when the user's object id is present along the whole
            // chain.
            stub.miniProfile.userDetails?.user?.objectId?.also {
                profileManager.create(
                    it,
                    "battle",
                    null, null, true, false, false, false, null, null, false, false, null
                ).show(requireActivity())
            }
        }
    }

    // ---- Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must precede the observers below, because they read viewModel, whose factory
        // lambda needs the injected factory.
        ComponentLocator.getComponent(requireContext()).inject(this)

        // Observers are tied to the fragment's lifecycle and registered before the view exists.
        // LiveData delivers only once the owner is started, which is after onViewCreated has set
        // up the views these callbacks touch.
        viewModel.challengers.observe(
            this,
            Observer<List<BattleChallengerProfile>> { if (it != null) this.onChallengersLoaded(it) })
        // Error values are passed on without a null check, unlike the challengers and accepting
        // observers.
        viewModel.errors.observe(this, Observer<Throwable> { this.onChallengersError(it) })
        // A challenge cancelled elsewhere may empty the list, which then finishes the sheet.
        viewModel.challengeCancelEvent.observe(
            this,
            Observer { this.finishWithRejectedChallenges() })
        viewModel.acceptingChallenges.observe(
            this,
            Observer<Boolean> { if (it != null) this.onAcceptChallenges(it) })
        // Reports a confirmed cancellation of the user's own pending battle by switching the
        // pending banner to the cancelled message.
        viewModel.cancelEvent
            .observe(this, Observer { this.showOutgoingChallengeCancelled() })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, as the dialog fragment adds the view itself.
        return inflater.inflate(R.layout.sns_battles_challenges_fragment, container, false)
    }

}
