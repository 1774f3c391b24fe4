/*
 * Callbacks a recharge screen reports to its host; every product counts as enabled unless an
 * implementation overrides the check.
 */
package io.wondrous.sns.economy;

import io.wondrous.sns.data.model.Product;

public interface RechargeFragmentListener {
    void onRechargeFragmentDismissed(boolean purchaseSucceeded);

    void onSpecialOfferShown();

    default boolean isRechargeProductEnabled(Product product){
        return true;
    }
}
