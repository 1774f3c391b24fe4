package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of view_streaks_rewards_toast under the name the mapper creates: StreaksRewardsToastBinding,
 * the type the nav bar holds it as.
 */
public class ViewStreaksRewardsToastBinding extends StreaksRewardsToastBinding {

    public ViewStreaksRewardsToastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
