/*
 * Supplies the live-stream currency icon and name resources and builds recharge screens for the
 * economy base type. Both fragment factories return the same SnsRechargeFragment.
 */
package com.aa.swipe.tmg.domain

import androidx.fragment.app.Fragment
import com.aa.swipe.tmg.ui.recharge.view.SnsRechargeFragment
import com.aa.swipe.R
import h.d.a.od
import h.d.a.oe.o4

class BlkSnsEconomyManager : od() {
    override fun f(): Int = R.drawable.live_stream_currency_icon
    override fun g(): Int = R.string.currency_name

    /**
     * isIapEnabled is ignored here and in b, so either flag gives the same fragment.
     */
    override fun a(rechargeMenuSource: o4, isIapEnabled: Boolean): Fragment =
        SnsRechargeFragment.newInstance(rechargeMenuSource)

    override fun b(source: o4, isIapEnabled: Boolean): Fragment =
        SnsRechargeFragment.newInstance(source)
}
