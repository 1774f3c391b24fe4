/*
 * Bottom sheet dialog fragment that hosts a recharge screen built by the economy manager for the
 * source screen type passed in its arguments. It reads whether in-app purchases are enabled from
 * the economy config and adds the resulting fragment into its layout. The companion's show,
 * isShowing and dismiss all locate the sheet through one fragment tag. Dependencies are injected
 * in onCreate, and the container's callback is looked up in onAttach. The callback decides which
 * products are enabled and is told when the sheet is dismissed, whether by swiping or by the
 * hosted fragment closing.
 */
package io.wondrous.sns.chat.store

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meetme.util.android.FragmentContainers
import com.meetme.util.android.FragmentTransactionBuilder
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import components.ComponentLocator
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.economy.ConsumablesScreenType
import io.wondrous.sns.economy.RechargeFragmentListener
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import io.wondrous.sns.vipprogress.panel.RechargeVipProgressPanel
import javax.inject.Inject
import com.aa.swipe.R

class RechargeBottomSheet : SnsBottomSheetDialogFragment(), RechargeFragmentListener {

    companion object {
        /**
         * Shared by show, isShowing and dismiss; a sheet added under another tag is invisible to
         * the latter two.
         */
        private const val TAG = "SnsRechargeBottomSheet"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, source: ConsumablesScreenType) {
            val fragment = RechargeBottomSheet()
            // Read back in onViewCreated; a missing or mistyped value falls back to UNKNOWN.
            fragment.arguments = bundleOf("source" to source)
            fragment.show(fragmentManager, TAG)
        }

        @JvmStatic
        fun isShowing(fragmentManager: FragmentManager): Boolean {
            return FragmentContainers.findByTag(fragmentManager, TAG) != null
        }

        @JvmStatic
        fun dismiss(fragmentManager: FragmentManager) {
            FragmentContainers.dismissDialog(fragmentManager, TAG)
        }
    }

    @Inject
    lateinit var economyManager: EconomyManager

    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * Most recently added recharge fragment; stays null until the economy config emits.
     */
    private var contentFragment: Fragment? = null

    /**
     * Null when the container supplies no RechargeBottomSheetCallback; products then count as
     * enabled and dismissal goes unreported.
     */
    private var callback: RechargeBottomSheetCallback? = null

    /**
     * Registered on the dialog's behavior in the show listener, so a swipe to hidden closes the
     * fragment, not just the sheet.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Dismiss once the sheet has been swiped away
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    override fun onDestroyView() {
        // Removes the hosted fragment before the base teardown; contentFragment is null if config
        // never emitted.
        FragmentContainers.remove(childFragmentManager, contentFragment)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or non-ConsumablesScreenType "source" makes as? yield null, giving UNKNOWN.
        val source = (requireArguments().getSerializable("source")) as? ConsumablesScreenType
            ?: ConsumablesScreenType.UNKNOWN

        // Config is read on the io scheduler and observed only while the view lifecycle is active;
        // an error is treated as IAP disabled, so a recharge fragment is still added.
        LiveDataUtils.observeObservable(
            configRepository.economyConfig
                .map { it.isIapEnabled }
                .onErrorReturnItem(false)
                .subscribeOn(Schedulers.io()),
            viewLifecycleOwner
        ) { isIapEnabledSupported ->
            contentFragment = FragmentTransactionBuilder.from(requireContext())
                .manager(childFragmentManager)
                .fragment(economyManager.createRechargeFragment(source, isIapEnabledSupported)!!)
                .add(R.id.sns_recharge_bottom_sheet_view)
        }
    }

    /**
     * For example, with no callback every product reports true (enabled).
     */
    override fun isRechargeProductEnabled(product: Product) = callback?.isRechargeProductEnabled(product) ?: true
    override fun onSpecialOfferShown() = Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { dialogInterface ->
                require(dialogInterface is BottomSheetDialog)
                val behavior = dialogInterface.behavior
                behavior.addBottomSheetCallback(bottomSheetCallback)
                // A zero peek height plus the expanded state opens the sheet fully at once;
                // isFitToContents false lets the expanded sheet use the parent's full height.
                behavior.peekHeight = 0
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isFitToContents = false
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal path, whether swipe, companion dismiss or
        // onRechargeFragmentDismissed.
        callback?.onRechargeDismissed()
        super.onDismiss(dialog)
    }

    override fun onRechargeFragmentDismissed(wasShowingSpecialOffer: Boolean) {
        // Allowing state loss avoids an exception when the hosted fragment closes after state was
        // saved.
        dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = FragmentContainers.getCallback(this, RechargeBottomSheetCallback::class.java)
        // Installed before the recharge fragment is added, so the VIP progress panel listener sees
        // that child attach.
        childFragmentManager.addFragmentOnAttachListener(RechargeVipProgressPanel.createFragmentAttachListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so economyManager and configRepository are set before
        // onViewCreated reads them.
        ComponentLocator.get(requireContext()).inject(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Sns_RechargeBottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.sns_recharge_bottom_sheet, container, false)
}
