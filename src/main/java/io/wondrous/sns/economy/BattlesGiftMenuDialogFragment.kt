package io.wondrous.sns.economy

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.aa.swipe.R
import com.meetme.util.android.FragmentContainers
import io.wondrous.sns.tracking.TrackingEvent

class BattlesGiftMenuDialogFragment : GiftMenuContent<BattlesGiftMenuViewModel>() {

    override fun getViewModelClass(): Class<BattlesGiftMenuViewModel> {
        return BattlesGiftMenuViewModel::class.java
    }

    override fun getGiftMenuSource(): ConsumablesScreenType {
        return ConsumablesScreenType.BATTLES
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was not made through newInstance, since the gradient argument is
        // mandatory.
        val backgroundGradient = requireNotNull(requireNotNull(arguments).getIntArray(ARG_BACKGROUND_GRADIENT))
        // Colors run left to right in array order; two colors give a two-stop horizontal gradient.
        view.findViewById<FrameLayout>(R.id.sns_gift_menu_bg)!!.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            backgroundGradient
        )
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only the first open.
        tracker.track(TrackingEvent.GIFT_MENU_OPENED_FROM_BATTLES)
    }

    override fun getViewModel(): BattlesGiftMenuViewModel {
        return super.getViewModel() as BattlesGiftMenuViewModel
    }

    companion object {

        private const val FRAGMENT_TAG = "BattlesGiftMenuDialogFragment"

        private const val ARG_BACKGROUND_GRADIENT = "background.gradient"

        /**
         * Attempt to dismiss the Gift Menu, if shown.
         * @param manager A [FragmentManager] to find currently attached gift menu
         * @return True when the gift menu was attached and was attempted to be dismissed.
         */
        @JvmStatic
        fun dismiss(manager: FragmentManager): Boolean {
            // Returns false when nothing is attached under the tag or it is another fragment type.
            return (manager.findFragmentByTag(FRAGMENT_TAG) as? BattlesGiftMenuDialogFragment)?.let {
                it.dismiss()
                true
            } ?: false
        }

        /**
         * Create a new instance of the Gift Menu. You must use the return instance's public API to show it.
         * It is preferable to use [show].
         * @param backgroundGradient An [IntArray] specifying the gradient colors for the fragment background
         */
        @JvmStatic
        fun newInstance(backgroundGradient: IntArray): BattlesGiftMenuDialogFragment {
            return BattlesGiftMenuDialogFragment().apply {
                // The battles menu turns off send mode, inventory access and gift stars.
                arguments = createArguments(
                    forSend = false,
                    canGoToInventory = false,
                    showStarOnGift = false
                ).apply {
                    // Stored in arguments so the gradient survives fragment recreation.
                    putIntArray(ARG_BACKGROUND_GRADIENT, backgroundGradient)
                }
            }
        }

        /**
         * Create a new instance of the [BattlesGiftMenuDialogFragment] and present it to the user.
         * @param fragmentManager A [FragmentManager] to show the dialog inside of.
         * @param backgroundGradient An [IntArray] specifying the gradient colors for the fragment background
         * @return The created and shown [BattlesGiftMenuDialogFragment]
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, backgroundGradient: IntArray): BattlesGiftMenuDialogFragment {
            return newInstance(backgroundGradient).also {
                // Remove any existing menu first so only one instance sits under FRAGMENT_TAG.
                FragmentContainers.removeFragment(fragmentManager, FRAGMENT_TAG)
                FragmentContainers.addFragment(fragmentManager, it, FRAGMENT_TAG)
            }
        }
    }
}
