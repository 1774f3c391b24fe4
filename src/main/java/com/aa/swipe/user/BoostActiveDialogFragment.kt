package com.aa.swipe.user

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.R
import com.aa.swipe.databinding.FragmentBoostActiveDialogFragmentBinding
import com.app.swipe.main.MemberBalanceManager
import com.elvodex.network.id.SessionStore
import com.elvodex.util.AnalyticsTracker
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

/**
 * Represents information about the user's current boost.
 */
class BoostActiveDialogFragment : HiltComponentFragment() {

    private var balancesJob: Job? = null
    /**
     * Reading this before onCreateView assigns it throws IllegalStateException.
     */
    private var binding: FragmentBoostActiveDialogFragmentBinding by Delegates.notNull()

    @Inject
    lateinit var memberManager: MemberBalanceManager

    @Inject
    lateinit var userIdProvider: SessionStore

    /**
     * Hosts companion object that keeps private TAG key and return calling class TAG used for fragment.
     */
    companion object {
        private val TAG = "BoostActiveDialogFragment"

        /**
         * Returns calling class TAG used for given fragment.
         */
        fun getTag() = TAG

        /**
         * Creates fragment for boost active with updated circular progress bar to display time left
         * in boosts.
         */
        fun create() = BoostActiveDialogFragment()
    }

    /////////////////////////////////////////////
    // Fragment Lifecycle callbacks & helpers
    /////////////////////////////////////////////

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must come before the dialog content is set. onCreateView runs before the dialog's
        // content view is installed.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_boost_active_dialog_fragment, container, false)
        binding.lifecycleOwner = this
        binding.keepLooking.setOnClickListener { onKeepLookingClick(it) }
        // The bar works in whole seconds. For example, 1,800,000 ms gives a max of 1800. This
        // throws if the duration is null.
        binding.circularProgressbar.max = memberManager.getBalances().boostDurationInMs!!.toInt() / 1000
        binding.circularProgressbar.secondaryProgress = memberManager.getBalances().boostDurationInMs!!.toInt() / 1000
        // Fractions are truncated, so 90,500 ms remaining shows 90.
        binding.circularProgressbar.progress = (memberManager.getBalances().boostTimeRemaining / 1000).toInt()


        return binding.root
    }

    /**
     * Dismisses Boost Active dialog when "Keep looking" is clicked.
     * @param view View clicked on.
     */
    private fun onKeepLookingClick(view: View?) {
        dismiss()
    }

    override fun onPause() {
        super.onPause()
        // Collection stops and the dialog closes on pause, so updates never reach a dialog in the
        // background.
        balancesJob?.cancel()
        balancesJob = null
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenView(userIdProvider.getUserId(), TAG)

        // A fresh model is built on each resume from the current balances.
        binding.memberInfoViewModel =
            MemberSummaryItem(
                memberManager.getBalances(),
                memberManager
            )

        // Cancels any earlier collector, so only one job updates the binding.
        balancesJob?.cancel()
        balancesJob = lifecycleScope.launch {
            memberManager.balancesFlow.collect {
                // Stop handling updates once the coroutine is cancelled
                currentCoroutineContext().ensureActive()
                binding.memberInfoViewModel?.memberInfo = it
                binding.circularProgressbar.progress = (it.boostTimeRemaining / 1000).toInt()
                // Zero or negative time remaining means the boost has ended, so the dialog closes.
                if (it.boostTimeRemaining <= 0) {
                    dismiss()
                }
            }
        }
    }

    /**
     * Sets the width and height of the dialog from dimension resources.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            resources.getDimensionPixelSize(R.dimen.boost_active_width),
            resources.getDimensionPixelSize(R.dimen.boost_active_height)
        )
    }

    /**
     * Creates dialog to display boost active.
     * @param savedInstanceState A cached or previous state given to prevent problems such as orientation change.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BoostActiveDialog(requireActivity())
    }

    /**
     * Dialog used to display boost active, styled with BaseZeroPaddingDialog.
     * @param context The activity used to display the boost active dialog.
     */
    class BoostActiveDialog(context: FragmentActivity) :
        Dialog(context, R.style.BaseZeroPaddingDialog) {
        /**
         * Allow members to dismiss dialog when back button is pressed.
         */
        override fun onBackPressed() {
            // Closes only the Dialog itself, not through the fragment's dismiss.
            dismiss() // dismiss current dialog
        }
    }
}
