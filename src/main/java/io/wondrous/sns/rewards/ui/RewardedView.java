package io.wondrous.sns.rewards.ui;

import androidx.annotation.DrawableRes;

/**
 * A view showing a reward: its main icon, the currency icon and the amount (SnsRewardsView).
 */
public interface RewardedView {

    void setCurrencyIcon(@DrawableRes int resId);

    void setMainIcon(@DrawableRes int resId);

    void setMainIcon(String url);

    void setRewardAmount(String amount);
}
