package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-sw400dp/fragment_elite_interstitial: the same views and variables as SwipeProfileBinding (the layout's other folder variant).
 */
public class FragmentEliteInterstitialSw400dpBinding extends SwipeProfileBinding {
    public FragmentEliteInterstitialSw400dpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
