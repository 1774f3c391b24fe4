package io.wondrous.sns;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import io.wondrous.sns.economy.ConsumablesScreenType;

/**
 * The host app's currency as the live module shows it: its name and icon, and the recharge screen
 * opened from a given place. {@link #DISABLED} stands for a host without an economy: it has no
 * recharge screen.
 */
public abstract class EconomyManager {

    public static final EconomyManager DISABLED = new EconomyManager() {
        @Override
        public int getNameRes() {
            return R.string.sns_credits;
        }

        @Override
        public int getDrawableRes() {
            return R.drawable.sns_ic_more_credit;
        }

        @Override
        public Fragment createRechargeFragment(ConsumablesScreenType source, boolean isIapEnabled) {
            return null;
        }

        @Override
        public Fragment createRechargeFragmentNonNull(ConsumablesScreenType source, boolean isIapEnabled) {
            throw new UnsupportedOperationException("SnsAppSpecifics.EconomyManager must be implemented.");
        }
    };

    @StringRes
    public abstract int getNameRes();

    @DrawableRes
    public abstract int getDrawableRes();

    @Nullable
    public abstract Fragment createRechargeFragment(ConsumablesScreenType source, boolean isIapEnabled);

    public abstract Fragment createRechargeFragmentNonNull(ConsumablesScreenType source, boolean isIapEnabled);

    @StringRes
    public int getCurrencyName() {
        return getNameRes();
    }

    @DrawableRes
    public int getCurrencyDrawableRes() {
        return getDrawableRes();
    }

    /** The balance as shown to the user: a whole number with the locale's grouping. */
    public String formatBalance(long balance) {
        return java.text.NumberFormat.getIntegerInstance().format(balance);
    }

    public boolean isUnavailable() {
        return this == DISABLED;
    }

    /** Whether the user has the host's premium tier; a host without one has no premium users. */
    public boolean isPremium() {
        return false;
    }

    /**
     * Seconds that must pass after the latest purchase before a rewarded video is offered; a host
     * that sets none offers it at once.
     */
    public int getPurchaseDelay() {
        return 0;
    }
}
