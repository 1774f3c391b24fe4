/*
 * Lets a recharge screen take a provider that inflates a custom panel into a given container
 * through a fragment manager.
 */
package io.wondrous.sns.recharge

import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

interface RechargeCustomPanelView {

    fun setCustomPanelViewProvider(provider: Provider)

    interface Provider {
        fun inflateCustomPanelView(fm: FragmentManager, container: ViewGroup)
    }
}
