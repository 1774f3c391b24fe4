package com.aa.swipe.tmg.domain

import androidx.fragment.app.Fragment
import com.aa.swipe.tmg.ui.recharge.view.SnsRechargeFragment
import com.aa.swipe.R
import io.wondrous.sns.be_2
import io.wondrous.sns.economy.h4_2

class SnsLiveEconomyManager : be_2() {
    override fun g(): Int {
        return R.string.currency_name
    }

    override fun f(): Int {
        return R.drawable.ic_token_24
    }

    /**
     * Both recharge hooks build SnsRechargeFragment from the source alone, whatever isIapEnabled
     * is.
     */
    override fun a(rechargeMenuSource: h4_2, isIapEnabled: Boolean): Fragment {
        return SnsRechargeFragment.newInstance(rechargeMenuSource)
    }

    override fun b(source: h4_2, isIapEnabled: Boolean): Fragment {
        return SnsRechargeFragment.newInstance(source)
    }
}
