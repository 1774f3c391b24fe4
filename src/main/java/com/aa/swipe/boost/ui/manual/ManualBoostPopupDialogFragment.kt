/*
 * Shows a full-screen, undimmed dialog that hosts a Compose boost popup. The companion's show
 * skips the call if one is already present, stores the tap callback and shows the fragment under
 * its tag. onCreateDialog makes the window transparent and edge-to-edge, onStart stretches it to
 * fill the screen, and onCreateView logs a screen view and renders the popup with a duration in
 * minutes read from member balances.
 */
package com.aa.swipe.boost.ui.manual

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import com.aa.swipe.R
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.elvodex.util.AnalyticsTracker
import com.elvodex.network.id.SessionStore

class ManualBoostPopupDialogFragment : BaseBoostManualFragment() {

    /**
     * Both lateinit services must be assigned before onCreateView runs; otherwise reading them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var userIdProvider: SessionStore

    lateinit var memberManager: MemberBalanceManager

    /**
     * A no-op until show assigns it, so a fragment made any other way does nothing extra on tap.
     */
    private var onBoostMeTapped: () -> Unit = { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so each recreation logs another screen view.
        AnalyticsTracker.trackScreenView(
            userId = userIdProvider.getUserId(),
            screen = "BoostYourProfileDialogFragment"
        )
        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the view tree's lifecycle is destroyed, then
            // disposes it.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                SwipeTheme {
                    // Both actions dismiss the dialog; only the Boost Me action then invokes the
                    // stored callback.
                    ManualBoostPopup(
                        boostDurationMinutes = calculateBoostDurationMinutes(),
                        onBoostMeTapped = {
                            dismiss()
                            onBoostMeTapped.invoke()
                        },
                        onDismiss = {
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.AppTheme_ManualBoostDialog).also { dialog ->
            dialog.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // Full-screen, edge-to-edge dialog without background dimming
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // These two flags let the window extend past the screen insets, under the system
                // bars.
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)

                WindowCompat.setDecorFitsSystemWindows(this, false)
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Done in onStart, after the dialog exists, so the window fills the screen with no
            // margins, elevation or decor padding.
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.CENTER)
            attributes = attributes.apply {
                horizontalMargin = 0f
                verticalMargin = 0f
            }
            setElevation(0f)

            decorView.setPadding(0, 0, 0, 0)
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
        }
    }

    private fun calculateBoostDurationMinutes(): Int {
        val boostDurationMs = memberManager.getBalances().boostDurationInMs
        // Integer division truncates: a null duration gives 1_800_000 / 60_000 = 30 minutes, while
        // 90_000 ms gives 1.
        return ((boostDurationMs ?: DEFAULT_BOOST_DURATION_MS) / MS_PER_MINUTE).toInt()
    }

    companion object {
        private const val TAG = "ManualBoostPopupDialogFragment"
        private const val MS_PER_MINUTE = 60_000L
        private const val DEFAULT_BOOST_DURATION_MS = 1_800_000L

        fun show(fragmentManager: FragmentManager, onBoostMeTapped: () -> Unit) {
            // A fragment already registered under TAG means a popup is present, so a second call
            // returns without stacking another.
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }
            ManualBoostPopupDialogFragment().apply {
                this.onBoostMeTapped = onBoostMeTapped
            }.show(fragmentManager, TAG)
        }
    }
}
