/*
 * Supplies the app's currency name, token icon and recharge screen to the live SDK's economy.
 */
package com.aa.swipe.tmg.domain

import androidx.fragment.app.Fragment
import com.aa.swipe.tmg.ui.recharge.view.SnsRechargeFragment
import com.aa.swipe.R
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.economy.ConsumablesScreenType

class SnsLiveEconomyManager : EconomyManager() {
    override fun getNameRes(): Int {
        return R.string.currency_name
    }

    override fun getDrawableRes(): Int {
        return R.drawable.ic_token_24
    }

    /**
     * The IAP flag is not used; both factory methods build the same recharge fragment from the
     * screen type alone.
     */
    override fun createRechargeFragment(rechargeMenuSource: ConsumablesScreenType, isIapEnabled: Boolean): Fragment {
        return SnsRechargeFragment.newInstance(rechargeMenuSource)
    }

    override fun createRechargeFragmentNonNull(source: ConsumablesScreenType, isIapEnabled: Boolean): Fragment {
        return SnsRechargeFragment.newInstance(source)
    }
}
