/*
 * Supplies the currency name and icon resources, defaulting to credits, and builds the recharge
 * screen for a given menu source.
 */
package io.wondrous.sns.tmg.payments

import androidx.fragment.app.Fragment

import io.wondrous.sns.EconomyManager
import io.wondrous.sns.R
import io.wondrous.sns.economy.RechargeMenuSource

import io.wondrous.sns.payments.google.TmgRechargeFragment

@Deprecated("This class is deprecated and will be deleted.")
open class TmgEconomyManager @JvmOverloads constructor(
    private val currencyName: Int = R.string.sns_credits,
    private val currencyDrawable: Int = R.drawable.sns_ic_more_credit
) : EconomyManager() {

    override fun getNameRes(): Int {
        return currencyName
    }

    override fun getDrawableRes(): Int {
        return currencyDrawable
    }

    /**
     * isIapEnabled is ignored here, so the fragment depends only on the source.
     */
    override fun createRechargeFragment(source: RechargeMenuSource, isIapEnabled: Boolean): Fragment? {
        return TmgRechargeFragment.newInstance(source)
    }

    /**
     * Builds the same fragment as the nullable variant, typed as non-null for callers.
     */
    override fun createRechargeFragmentNonNull(source: RechargeMenuSource, isIapEnabled: Boolean): Fragment {
        return TmgRechargeFragment.newInstance(source)
    }
}
