package io.wondrous.sns.chat.store;

import io.wondrous.sns.data.model.Product;

public interface RechargeBottomSheetCallback {

    /**
     * Callback invoked when the recharge bottom sheet is dismissed
     */
    void onRechargeDismissed();

    /**
     * @param product the {@link Product} to check
     * @return true if the given product is enabled for recharge
     */
    @Deprecated
    default boolean isRechargeProductEnabled(Product product) {
        // Unless overridden, every product counts as enabled for recharge.
        return true;
    }
}
