/*
 * A compound view with a currency icon, a reward count and a main icon, filled through the
 * RewardedView setters. The constructor injects dependencies, inflates the layout into itself and
 * looks up the child views. It must run before any setter, because the setters use those fields
 * directly.
 */
package io.wondrous.sns.rewards;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import components.ComponentLocator;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.rewards.ui.RewardedView;

import javax.inject.Inject;

import com.aa.swipe.R;

public class SnsRewardsView extends LinearLayout implements RewardedView {

    @Inject
    public SnsImageLoader imageLoader;

    public ImageView currencyIcon;
    public TextView currencyCount;
    public ImageView mainIcon;

    public SnsRewardsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnsRewardsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Injection runs first, so imageLoader is set before setMainIcon(String) can use it.
        ComponentLocator.from(context).inject(this);

        // The layout is inflated with this view as its root, which is why the findViewById calls
        // below can find its children.
        LinearLayout.inflate(context, R.layout.sns_rewards_view, this);
        currencyIcon = findViewById(R.id.sns_reward_advertising_view_currency_icon);
        currencyCount = findViewById(R.id.sns_reward_advertising_view_currency_count);
        mainIcon = findViewById(R.id.sns_reward_advertising_view_icon);

        // The count text shrinks or grows on its own between 4sp and 9sp in 1sp steps to fit its
        // bounds.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(currencyCount, 4, 9, 1, TypedValue.COMPLEX_UNIT_SP);
    }

    @Override
    public void setCurrencyIcon(@DrawableRes int resId) {
        // A resource id of 0 is ignored and the current image stays.
        if (resId != 0) {
            currencyIcon.setImageResource(resId);
        }
    }

    @Override
    public void setMainIcon(@DrawableRes int resId) {
        if (resId != 0) {
            mainIcon.setImageResource(resId);
        }
    }

    @Override
    public void setMainIcon(String url) {
        // The URL image is loaded into the main icon through the injected loader.
        imageLoader.loadImage(url, mainIcon);
    }

    @Override
    public void setRewardAmount(String amount) {
        currencyCount.setText(amount);
    }
}
