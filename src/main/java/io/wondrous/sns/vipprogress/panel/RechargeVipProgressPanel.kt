/*
 * Lets a recharge screen host the VIP progress panel: the attach listener hands a provider to each
 * attaching RechargeCustomPanelView fragment, and that provider fills the given container.
 */
package io.wondrous.sns.vipprogress.panel

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import io.wondrous.sns.recharge.RechargeCustomPanelView

class RechargeVipProgressPanel: RechargeCustomPanelView.Provider {

    override fun inflateCustomPanelView(fm: FragmentManager, container: ViewGroup) {
        val transaction = fm.beginTransaction()
        // replace drops any fragment already in the container; the new fragment gets no arguments.
        transaction.replace(container.id, VipProgressPanelFragment::class.java, null)
        transaction.commit()
    }

    companion object {

        @JvmStatic
        fun createFragmentAttachListener() = FragmentOnAttachListener { _, fragment ->
            if (fragment is RechargeCustomPanelView) {
                fragment.setCustomPanelViewProvider(RechargeVipProgressPanel())
            }
        }
    }

}
