/*
 * Declares the close button and the view model field for the intro interstitial, and leaves
 * setViewModel to the concrete binding. inflate goes through DataBindingUtil, which creates the
 * concrete binding registered for the layout.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.tmg.ui.introinterstitial.LiveStreamIntroInterstitialViewModel;

/**
 * Binding of live_stream_intro: the live streaming intro interstitial.
 */
public abstract class LiveStreamIntroBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    @Nullable
    protected LiveStreamIntroInterstitialViewModel mViewModel;

    protected LiveStreamIntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Found in the base constructor, so closeButton is already set when the subclass
        // constructor finds its own view and calls invalidateAll.
        this.closeButton = (ImageView) root.findViewById(R.id.closeButton);
    }

    public abstract void setViewModel(@Nullable LiveStreamIntroInterstitialViewModel viewModel);

    @Nullable
    public LiveStreamIntroInterstitialViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LiveStreamIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.live_stream_intro, root, attachToRoot);
    }
}
