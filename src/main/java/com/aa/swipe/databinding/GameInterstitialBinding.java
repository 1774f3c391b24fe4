/*
 * Exposes the play button and a GameInterstitialViewModel whose setter the concrete subclass
 * supplies. Both inflate overloads lead to bind. bind returns the binding DataBindingUtil already
 * has for the view, or else builds a GameInterstitialBindingImpl.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.game.interstitial.viewmodel.GameInterstitialViewModel;

/**
 * Binding of activity_game_interstitial: the game interstitial's play button.
 */
public abstract class GameInterstitialBinding extends ViewDataBinding {
    @NonNull
    public final Button playButton;

    @Nullable
    protected GameInterstitialViewModel mViewModel;

    /**
     * Takes the button already found, so each subclass decides how the view is located.
     */
    protected GameInterstitialBinding(Object bindingComponent, View root, int localFieldCount, Button playButton) {
        super(bindingComponent, root, localFieldCount);
        this.playButton = playButton;
    }

    public abstract void setViewModel(@Nullable GameInterstitialViewModel viewModel);

    @Nullable
    public GameInterstitialViewModel getViewModel() {
        // Null until a subclass setter stores a model.
        return mViewModel;
    }

    @NonNull
    public static GameInterstitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.activity_game_interstitial, root, attachToRoot));
    }

    @NonNull
    public static GameInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment; the caller must add the returned root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameInterstitialBinding bind(@NonNull View view) {
        GameInterstitialBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new GameInterstitialBindingImpl(null, view);
    }
}
