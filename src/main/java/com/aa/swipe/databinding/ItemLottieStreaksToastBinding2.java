package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The mapper's binding of item_lottie_streaks_toast: the views and members are those of
 * ItemLottieStreaksToastBinding, which StreaksToastAdapter types its holder with.
 */
public class ItemLottieStreaksToastBinding2 extends ItemLottieStreaksToastBinding {

    public ItemLottieStreaksToastBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
