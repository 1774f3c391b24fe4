package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw300dp/fragment_elite_interstitial: the same views and variables as SwipeProfileBinding (the layout's other folder variant).
 */
public class FragmentEliteInterstitialSw300dpBinding extends SwipeProfileBinding {
    public FragmentEliteInterstitialSw300dpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
