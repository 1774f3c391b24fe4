/*
 * Abstract binding of the voting game's web page: it exposes the page's WebView as a final field
 * and holds the view model set by the subclass. Callers inflate or bind through the static
 * methods, which reuse a binding already on the view or build a VotingGameWebBindingImpl. The
 * one-argument inflate passes no parent and does not attach.
 */
package com.aa.swipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aa.swipe.R;
import com.aa.swipe.voting.web.viewmodel.VotingGameWebViewModel;

/**
 * Binding of activity_voting_game_web: the voting game's web page
 */
public abstract class VotingGameWebBinding extends ViewDataBinding {
    @NonNull
    public final WebView votingGameWebview;

    @Nullable
    protected VotingGameWebViewModel mViewModel;

    /**
     * The WebView comes from the subclass because the field is final and has to be assigned in
     * this constructor.
     */
    protected VotingGameWebBinding(Object bindingComponent, View root, int localFieldCount, WebView votingGameWebview) {
        super(bindingComponent, root, localFieldCount);
        this.votingGameWebview = votingGameWebview;
    }

    public abstract void setViewModel(@Nullable VotingGameWebViewModel viewModel);

    @Nullable
    public VotingGameWebViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static VotingGameWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.activity_voting_game_web, root, attachToRoot));
    }

    @NonNull
    public static VotingGameWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VotingGameWebBinding bind(@NonNull View view) {
        // A view that is already bound returns its existing binding, keeping one WebView field and
        // one view model per view.
        VotingGameWebBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new VotingGameWebBindingImpl(null, view);
    }
}
