package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;

/**
 * Binding of fragment_elite_interstitial: the Elite feature rows (super like, boost, stealth
 * mode), the Elite button, "no thanks" and the close button. No variables.
 */
public abstract class BaseSwipeProfileBinding extends ViewDataBinding {
    @NonNull
    public final View boostContainer;

    @NonNull
    public final View eliteBtn;

    @NonNull
    public final View eliteNoThanks;

    @NonNull
    public final View introducingEliteCloseBtn;

    @NonNull
    public final View stealthModeContainer;

    @NonNull
    public final TextView superLikeFeatureText;

    @NonNull
    public final View superlikeContainer;

    protected BaseSwipeProfileBinding(Object bindingComponent, View root, int localFieldCount, View boostContainer,
            View eliteBtn, View eliteNoThanks, View introducingEliteCloseBtn, View stealthModeContainer,
            TextView superLikeFeatureText, View superlikeContainer) {
        super(bindingComponent, root, localFieldCount);
        this.boostContainer = boostContainer;
        this.eliteBtn = eliteBtn;
        this.eliteNoThanks = eliteNoThanks;
        this.introducingEliteCloseBtn = introducingEliteCloseBtn;
        this.stealthModeContainer = stealthModeContainer;
        this.superLikeFeatureText = superLikeFeatureText;
        this.superlikeContainer = superlikeContainer;
    }

    @NonNull
    public static BaseSwipeProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_elite_interstitial, root, attachToRoot));
    }

    @NonNull
    public static BaseSwipeProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout has folder variants with their own binding classes, so the binding is made by the
     * mapper from the root's layout tag.
     */
    @NonNull
    public static BaseSwipeProfileBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
