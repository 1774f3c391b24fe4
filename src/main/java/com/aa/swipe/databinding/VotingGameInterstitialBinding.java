/*
 * Abstract face of the interstitial screen's binding. Callers inflate or bind through its static
 * methods and get either the binding already on the view or a new
 * VotingGameInterstitialBindingImpl. The view model is held here in mVm and read back through
 * getVm. The single-argument inflate uses no parent and does not attach, leaving layout parameters
 * to the caller.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.voting.interstitial.viewmodel.VotingGameInterstitialViewModel;

/**
 * Binding of activity_voting_game_interstitial: the voting game interstitial, driven by its view model
 */
public abstract class VotingGameInterstitialBinding extends ViewDataBinding {
    @Nullable
    protected VotingGameInterstitialViewModel mVm;

    protected VotingGameInterstitialBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVm(@Nullable VotingGameInterstitialViewModel vm);

    @Nullable
    public VotingGameInterstitialViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static VotingGameInterstitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.activity_voting_game_interstitial, root, attachToRoot));
    }

    @NonNull
    public static VotingGameInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VotingGameInterstitialBinding bind(@NonNull View view) {
        // A view that is already bound keeps its binding, so repeated bind calls share one
        // instance and one mVm.
        VotingGameInterstitialBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new VotingGameInterstitialBindingImpl(null, view);
    }
}
