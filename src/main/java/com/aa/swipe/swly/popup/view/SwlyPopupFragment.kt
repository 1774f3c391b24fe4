/*
 * Shows a bottom-sheet popup with a cluster of popular users read from its arguments, and opens a
 * rate card from it. Commands from the popup view model drive it: NavigateToEliteCard launches the
 * rate card through an activity-result launcher registered in onAttach, and Dismiss closes the
 * sheet. The result callback navigates to the Swly nav item on RESULT_OK and dismisses the popup
 * for every result. Each time the cluster is shown, a presentation count and timestamp are written
 * to preferences. The sheet cannot be cancelled by touching outside it, and a back press goes to
 * the view model instead of closing the sheet directly.
 */
package com.aa.swipe.swly.popup.view

import com.aa.swipe.mvi.vm.MviViewModel
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.databinding.PopularLikesPopupBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.nav.NavViewModel
import com.app.swipe.nav.option.NavItemBase
import com.aa.swipe.network.domains.interactions.model.PopularUsers
import com.aa.swipe.swly.popup.model.SwlyPopupAction
import com.aa.swipe.swly.popup.model.SwlyPopupCommand
import com.aa.swipe.swly.popup.viewmodel.SwlyPopupViewModel
import com.aa.swipe.util.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.Instant
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

class SwlyPopupFragment : SwlyPopupBaseFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: PopularLikesPopupBinding

    /**
     * Must be assigned before onViewCreated, because showing the cluster writes to it through
     * incrementViewCount.
     */
    lateinit var prefs: AppPreferences

    /**
     * Filled from the arguments in onCreateView and read by launchRateCard to choose the source
     * event.
     */
    private var popularUsers: PopularUsers? = null
    private val swlyPopupViewModel: SwlyPopupViewModel by viewModels()
    private val navViewModel: NavViewModel by activityViewModels()

    private var rateCardResult: ActivityResultLauncher<Intent>? = null
    /**
     * Set when the rate card is launched, so onStop does not report a dismissal while the rate
     * card activity covers the popup.
     */
    private var swlyButtonSelected = false

    /**
     * On RESULT_OK it navigates before dismissing; any other result only dismisses.
     */
    private fun onRateCardResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            navViewModel.navigateWithDefaults(NavItemBase.SwlyNavItem.id)
        }
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The launcher is registered in onAttach because the Activity Result API requires
        // registration before the fragment reaches STARTED.
        rateCardResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onRateCardResult(result)
            }
    }

    override fun getBindings(): List<MviViewModel<*>> = listOf(swlyPopupViewModel)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PopularLikesPopupBinding.inflate(inflater, container, false)
        binding.viewModel = swlyPopupViewModel
        binding.lifecycleOwner = this@SwlyPopupFragment
        // Uses the typed lookup on API 33 and later and the untyped one below that; the result is
        // null when there are no arguments or no value under TAG.
        popularUsers =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(TAG, PopularUsers::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(TAG)
                }
            }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the launcher with the view; after this, launchRateCard passes null.
        rateCardResult?.unregister()
        rateCardResult = null
    }

    fun incrementViewCount() {
        // Increments the stored count, for example 2 becomes 3, then records the current epoch
        // millis.
        prefs.setSwlyPopupPresentationCount(prefs.getSwlyPopupPresentationCount() + 1)
        @Suppress("UNUSED_VARIABLE")
        val currentCount = prefs.getSwlyPopupPresentationCount()
        prefs.setSwlyPopupTimeStamp(Instant.now().toEpochMilli())
    }

    /**
     * Returns Unit when users were found and bound; returns null when the argument is missing, in
     * which case nothing is bound and the count stays unchanged.
     */
    fun showPopularUsersCluster(): Unit? {
        val popularUsers =
            arguments?.getParcelable<PopularUsers>(TAG)

        if (popularUsers != null) {
            incrementViewCount()
            binding.popupClusterView.bind(this@SwlyPopupFragment, popularUsers.items, true)
            return Unit
        }
        return null
    }

    fun launchRateCard() {
        swlyButtonSelected = true
        // Only users above the popularity threshold count toward the choice of source event.
        val popularUsersItems =
            popularUsers
                ?.items
                ?.filter { it.isAbovePopularityThreshold }
        val sourceEvent =
            if (popularUsersItems != null && popularUsersItems.size < 3) {
                SourceEvent.SWLY_POPUP_TAPPED_BLURRED
            } else {
                SourceEvent.SWLY_POPUP_TAPPED_UNBLURRED
            }
        // The launcher is passed so that the result comes back to onRateCardResult.
        RateCardType2.TierTwo.launch(
            requireContext(),
            SourceOrigin.SWLY_POPUP,
            sourceEvent,
            rateCardResult,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Binding happens here because the cluster view exists only after onCreateView.
        showPopularUsersCluster()
    }

    override fun onStop() {
        // When the fragment stops while the sheet is still showing and the rate card was not
        // chosen, the dismissal is reported to the view model and the sheet closes.
        if (dialog != null && dialog?.isShowing == true && !swlyButtonSelected) {
            swlyPopupViewModel.dispatchAction(SwlyPopupAction.DismissSelected)
            dismiss()
        }
        super.onStop()
    }

    // The popup has a single static state, so there is nothing to render on a state change.
    override fun handleState(state: MviState) {}

    override fun handleCommand(command: MviCommand) {
        // Commands other than these two are ignored.
        when (command) {
            SwlyPopupCommand.NavigateToEliteCard -> launchRateCard()
            SwlyPopupCommand.Dismiss -> dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : BottomSheetDialog(requireActivity(), theme) {
            // A back press does not close the sheet itself; it dispatches DismissSelected to the
            // view model.
            override fun onBackPressed() {
                swlyPopupViewModel
                    .dispatchAction(SwlyPopupAction.DismissSelected)
            }

            override fun setCancelable(cancelable: Boolean) {
                // Always passes false, so any request to make the dialog cancelable is ignored.
                super.setCancelable(false)
            }
        }.apply {
            setCanceledOnTouchOutside(false)
            // The sheet opens fully expanded instead of peeking.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    companion object {
        const val TAG = "SwlyPopupFragment"

        /**
         * Stores the users under TAG, the key that onCreateView and showPopularUsersCluster read
         * back.
         */
        fun newInstance(popularLikes: PopularUsers): SwlyPopupFragment =
            SwlyPopupFragment().apply {
                arguments =
                    Bundle().apply {
                        putParcelable(TAG, popularLikes)
                    }
            }
    }
}
