/*
 * Shows a bottom-sheet dialog that lists note packages from a rate card passed in through its
 * arguments. show() packs the rate card into a RateCardParcel and stores it with the origin, the
 * event and an optional user. onCreateView then hands these to the view model's loadRateCard. The
 * view model replies through handleState, which fills the list and an optional countdown, and
 * through handleCommand, which exits with a result, shows an error or opens another rate card.
 * Package taps go from the adapter to onGemPackageClicked, which dispatches an action back to the
 * view model.
 */
package com.aa.swipe.spotlight.notesratecard.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.ratecard.RateCard
import app.ratecard.RateCardPackage
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.alcdiscounts.interstitial.view.compose.AlcDiscountsCountdown
import com.aa.swipe.databinding.NotesRateCardBinding
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.spotlight.notesratecard.model.NoteRateCardState
import com.aa.swipe.spotlight.notesratecard.model.NotesRateCardAction
import com.aa.swipe.spotlight.notesratecard.model.NotesRateCardCommand
import parcels.RateCardParcel
import com.aa.swipe.spotlight.notesratecard.viewmodel.NotesRateCardViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Date

class NotesRateCardFragment : NotesRateCardFragmentBase() {

    private lateinit var binding: NotesRateCardBinding

    private val viewModel: NotesRateCardViewModel by viewModels()

    override fun getBindings(): List<MviViewModel<*>> = listOf(viewModel)

    /**
     * This property is declared before adapter, and Kotlin initializes properties in order. If the
     * two were swapped, the adapter would be built while this value is still null.
     */
    private val onGemClicked: (RateCardPackage) -> Unit = ::onGemPackageClicked

    private val adapter = NotesPackageAdapter(onGemClicked)

    private fun onGemPackageClicked(rateCardPackage: RateCardPackage) {
        viewModel.dispatchAction(NotesRateCardAction.GemPackageClicked(activity, rateCardPackage))
    }

    override fun handleState(state: MviState) {
        (state as? NoteRateCardState.PackagesLoaded)?.also {
            adapter.submitList(it.packages)
            it.offerEndsAt?.also { endTimestamp ->
                binding.countdown.setContent {
                    // The remaining time is worked out when the content is composed. An end 60,000
                    // ms after now gives initialMillis of 60000, and an end already passed gives a
                    // negative value.
                    val timeDiff = endTimestamp.time - Date().time
                    AlcDiscountsCountdown(initialMillis = timeDiff)
                }
            }
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is NotesRateCardCommand.Exit -> {
                // The fragment result is set only on success and carries the user from the
                // arguments, which is null if show() got none. The dialog is dismissed in both
                // cases.
                if (command.success) {
                    val keyUser = arguments?.getParcelable<User?>(KEY_USER)
                    setFragmentResult(KEY_NOTE_RATE_CARD_RESULT, bundleOf(KEY_USER to keyUser))
                }

                dismiss()
            }

            is NotesRateCardCommand.ShowError -> {
                showErrorDialog(command.title, command.message)
            }

            is NotesRateCardCommand.LaunchRateCard -> {

                val rateCard = command.rateCardType
                // Only TierBase rate cards start an activity. Any other type just closes this
                // sheet.
                if (rateCard is RateCardType2.TierBase) {

                    val origin = SourceOrigin.SWIPE_NOTES
                    startActivity(
                        rateCard.createIntent(
                            requireContext(),
                            origin,
                            rateCard.tierType.sourceEvent
                        )
                    )
                }

                // Closing is allowed even after the host's state has been saved, which can happen
                // once the new activity has started.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val KEY_EVENT = "keyEvent"
        const val KEY_NOTE_RATE_CARD_RESULT = "rateCardResult"
        private const val KEY_ORIGIN = "keyOrigin"
        const val KEY_USER = "keyUser"
        private const val RATE_CARD = "rateCard"
        private const val TAG = "GemRateCardFragment"

        fun show(
            fragmentManager: FragmentManager,
            rateCard: RateCard,
            origin: SourceOrigin,
            event: SourceEvent,
            sendNoteUser: User? = null
        ) {

            NotesRateCardFragment().apply {

                // The rate card's type name, price key fields, packages and end time are copied
                // into a parcelable so they can travel in the arguments bundle.
                val rateCardState = RateCardParcel(
                    rateCardType = rateCard.type.name,
                    refId = rateCard.priceKey.refId,
                    key = rateCard.priceKey.key,
                    packages = rateCard.rateCardPackages,
                    packageEndsAt = rateCard.packageEndsAt,
                )

                // Origin and event are stored as their value strings, and onCreateView turns them
                // back with fromValue.
                arguments = bundleOf(
                    RATE_CARD to rateCardState,
                    KEY_USER to sendNoteUser,
                    KEY_ORIGIN to origin.value,
                    KEY_EVENT to event.value,
                )
            }.show(fragmentManager, TAG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = NotesRateCardBinding.inflate(inflater, container, false).apply {
            viewModel = this@NotesRateCardFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            packages.adapter = this@NotesRateCardFragment.adapter
        }

        // If the argument is missing, null is passed on to fromValue.
        val origin = arguments?.getString(KEY_ORIGIN).let { SourceOrigin.fromValue(it) }
        val event = arguments?.getString(KEY_EVENT).let { SourceEvent.fromValue(it) }
        (arguments?.getParcelable<RateCardParcel?>(RATE_CARD))?.also { rateCardParcel ->
            viewModel.loadRateCard(
                rateCardParcel,
                origin,
                event
            )
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return super.onCreateDialog(savedInstanceState).apply {

            (this as BottomSheetDialog).also { c ->
                c.setCanceledOnTouchOutside(false)
                c.setOnShowListener {
                    // The sheet container can only be found after the dialog is shown, so
                    // hideability is turned off in the show listener.
                    disableBottomSheetHideable(c, it)
                }
            }
        }
    }

    private fun disableBottomSheetHideable(c: BottomSheetDialog, it: DialogInterface) {
        // design_bottom_sheet is the container view that the Material bottom-sheet dialog places
        // the content in.
        val sheet = c.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        sheet?.also { frameLayout ->
            BottomSheetBehavior.from(frameLayout).apply {
                isHideable = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        BottomSheetBehavior.from(view.parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun showErrorDialog(titleRes: Int, messageRes: Int) {
        val title = getString(titleRes)
        val message = getString(messageRes)
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialogInterface: DialogInterface, _: Int ->
                onErrorDialogOk(dialogInterface)
            }
            .show()
    }

    private fun onErrorDialogOk(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        // Pressing OK closes the error dialog and the rate-card sheet as well.
        dismiss()
    }
}
